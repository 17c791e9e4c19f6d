/*
 * Shows a plain list of "name (code)" rows built from the countries stored in Realm, fetching them
 * from the server first when none are stored. Two lists stay aligned: mPhoneCodes holds the bare
 * code at each row position, so a tap maps its position back to the code returned as the activity
 * result. getDeviceCountryIso is a separate static helper that guesses the device's country.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the countries with their dialling codes; a tap finishes the hosting activity with
 * RESULT_OK and the chosen code in "arg_phone_code" (the callers use request code 12).
 */
public class PhoneCodeChooserFragment extends BaseAppFragment {

    /**
     * Key of the result extra; callers read the chosen code under it.
     */
    public static final String ARG_PHONE_CODE = "arg_phone_code";

    /**
     * Kept in the same order as the adapter's rows, so a tapped row's position indexes its code
     * here.
     */
    private final List<String> mPhoneCodes = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean(BaseGadgetActivity.NOT_SHOW_MENU_EXTRA, true);
        PhoneCodeChooserFragment fragment = new PhoneCodeChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The country of the SIM card, else of the mobile network, else of the device locale, as an
     * ISO 3166 code in whatever case the source gives; empty when none is known.
     */
    public static String getDeviceCountryIso(Activity activity) {
        // Each source is tried only when the earlier one gave null or empty, and a missing
        // TelephonyManager skips straight to the locale. For example, an empty SIM country and a
        // network country of "de" give "de".
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if (TextUtils.isEmpty(iso) && telephonyManager != null) {
            iso = telephonyManager.getNetworkCountryIso();
        }
        // The locale's country can itself be an empty string, which is then what is returned.
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Starts empty; showCountries fills it once countries are stored.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // The position indexes mPhoneCodes, not the row text, so the country name and brackets
            // never reach the caller.
            data.putExtra(ARG_PHONE_CODE, mPhoneCodes.get(position));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });

        // The login screen normally has the countries cached already; otherwise they are loaded.
        if (!showCountries()) {
            // On failure the list simply stays empty and no retry is made.
            getSpiceManager().execute(new CountriesListRequest(getActivity()), new RequestListener<Country.CountryList>() {
                @Override
                public void onRequestFailure(SpiceException e) {
                }

                @Override
                public void onRequestSuccess(Country.CountryList countries) {
                    // The response can arrive after the fragment is gone, so the list is refilled
                    // only while it is attached. The returned object is not used; showCountries
                    // rereads Realm, which relies on the request having stored the countries.
                    if (isAdded()) {
                        showCountries();
                    }
                }
            });
        }
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.choose_phone_code));
    }

    /**
     * Fills the list from Realm by country name, leaving out countries without a code; false when
     * no country is stored.
     */
    private boolean showCountries() {
        // The Realm query sorts by Country.FIELD_NAME, so the rows appear in name order.
        List<Country> countries = getRealm().where(Country.class).findAllSorted(Country.FIELD_NAME);
        // Both lists are cleared together, so a refill never leaves stale rows or shifts positions
        // between them.
        mPhoneCodes.clear();
        mAdapter.clear();
        for (Country country : countries) {
            if (!TextUtils.isEmpty(country.getPhoneCode())) {
                mPhoneCodes.add(country.getPhoneCode());
                mAdapter.add(country.getName() + " (" + country.getPhoneCode() + ")");
            }
        }
        // Counts every stored country, so when none has a code this still returns true: the list
        // is empty and no fetch is made.
        return !countries.isEmpty();
    }
}
