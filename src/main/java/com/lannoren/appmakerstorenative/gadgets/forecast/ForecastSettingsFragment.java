/*
 * Lets the user pick a temperature scale and a forecast city for one gadget, saves the choice to
 * that gadget's Realm ForecastSettings, then reports it to the target fragment through
 * onActivityResult and dismisses itself. A city can come from the spinner of saved cities, from
 * search suggestions, or from a location fix. The location path runs onClick, then getCoordinates
 * (which may detour through GPS settings), then requestSingleUpdate (which may detour through a
 * permission request), then the listener callback. Every path that picks a city ends in
 * sendNewCity. The Realm instance is opened in onCreate and closed in onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

public class ForecastSettingsFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1";
    public static final String COUNTRY = "country";
    public static final String LOCALITY = "locality";
    public static final String ESTABLISHMENT = "establishment";
    public static final String HTTP_MAPS_GOOGLEAPIS_COM = "http://maps.googleapis.com";
    public static final String OK = "OK";
    public static final String EN = "en";

    /**
     * Request code for the system location-settings screen; onActivityResult uses it to retry
     * getCoordinates once the user returns.
     */
    public static final int REQUEST_CODE_GPS_SETTINGS = 100;

    private RadioGroup rgTemperatureScale;
    private Spinner spinnerPlaces;
    private AutoCompleteTextView actvSearch;

    /**
     * Holds the suggestion list; the click listener below indexes into its data by the clicked
     * position.
     */
    private AutoCompleteAdapter mAutoCompleteAdapter;
    private String mLanguage;

    private long mGadgetId;

    private Realm mRealm;

    /**
     * Shared by both provider requests, so one removeUpdates call cancels whichever request is
     * still pending.
     */
    private MyLocationListener mLocationListener;
    /**
     * Stays null until the user taps the location button, so removeUpdates calls elsewhere guard
     * against null.
     */
    private LocationManager mLocationManager;

    private AdapterView.OnItemClickListener mOnAutoCompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RealmForecastItem selectedForecastItem = mAutoCompleteAdapter.getData().get(position);
            sendNewCity(selectedForecastItem);
        }
    };

    public static ForecastSettingsFragment newInstance(Bundle bundle) {
        ForecastSettingsFragment fragment = new ForecastSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ForecastSettingsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLanguage();
        mRealm = Realm.getDefaultInstance();
        mLocationListener = new MyLocationListener(new MyLocationListener.ForecastLocationCallback() {
            @Override
            public void onForecastItemReady(RealmForecastItem forecastItem) {
                // onDestroy closes the Realm, so a fix that arrives after the fragment is gone is
                // dropped instead of writing to a closed Realm.
                if (mRealm.isClosed()) return;
                if (mLocationManager != null) {
                    // Up to two single updates (GPS and network) may be pending, and removing the
                    // listener here makes only the first fix choose the city.
                    mLocationManager.removeUpdates(mLocationListener);
                }
                sendNewCity(forecastItem);
            }
        });
        mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_forecast_settings, container, false);
        // Resizes the dialog for the soft keyboard but keeps the keyboard hidden until the search
        // field is touched.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        rgTemperatureScale = (RadioGroup) view.findViewById(R.id.radio_group);
        spinnerPlaces = (Spinner) view.findViewById(R.id.spinner);
        actvSearch = (AutoCompleteTextView) view.findViewById(R.id.edit_text_find);
        view.findViewById(R.id.button_apply).setOnClickListener(this);
        view.findViewById(R.id.button_use_my_location).setOnClickListener(this);
        mAutoCompleteAdapter = new AutoCompleteAdapter(getActivity(), mLanguage);
        actvSearch.setAdapter(mAutoCompleteAdapter);
        actvSearch.setOnItemClickListener(mOnAutoCompleteClickListener);
        CheckInternetConnection.isConnected(getActivity());
        initData();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_apply:
                applyTemperatureScale();
                break;
            case R.id.button_use_my_location:
                boolean isConnected = CheckInternetConnection.isConnected(getActivity());
                // Without a connection the location flow is not started at all.
                if (!isConnected)  return;
                mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                getCoordinates();
                break;
        }
    }

    /**
     * Any checked id other than the Celsius button, including no selection, is saved as
     * Fahrenheit; the change is reported with result code 11 and an empty intent.
     */
    private void applyTemperatureScale() {
        Intent intent = new Intent();
        boolean isCelsius = rgTemperatureScale.getCheckedRadioButtonId() == R.id.radio_button_celsius;
        ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);
        mRealm.beginTransaction();
        forecastSettings.setCelsius(isCelsius);
        mRealm.commitTransaction();
        // The target fragment's onActivityResult is called directly, so setTargetFragment must
        // have been called before the dialog was shown.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 11, intent);
        dismiss();
    }

    private void initData() {
        final ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);

        final boolean isCelsius = forecastSettings.isCelsius();
        // Restores the saved scale, so opening and then applying without changes keeps it as it
        // was.
        rgTemperatureScale.check(isCelsius ? R.id.radio_button_celsius : R.id.radio_button_fahrenheit);

        RealmResults<RealmForecastItem> realmForecastItemList = mRealm.where(RealmForecastItem.class)
                .equalTo("gadgetId", mGadgetId).findAll();

        final ArrayList<RealmForecastItem> forecastCities = new ArrayList<>();
        final long currentItemId = forecastSettings.getId();
        // An id of 0 means no stored city is selected yet, so the city built from the settings'
        // own fields is put first and the spinner's default position 0 shows it.
        if (currentItemId == 0) {
            //Add default dirty(not saved to Realm yet) forecast-city.
            forecastCities.add(forecastSettings.getForecastItemFromFields());
        }
        // Copies are detached from Realm, so the adapter's items stay usable after the Realm is
        // closed.
        forecastCities.addAll(mRealm.copyFromRealm(realmForecastItemList));
        ForecastSpinnerAdapter forecastArrayAdapter = new ForecastSpinnerAdapter(getActivity(), forecastCities);
        spinnerPlaces.setAdapter(forecastArrayAdapter);

        // Finds the saved city's position by id, for example saved id 7 at index 2 selects row 2;
        // if no item matches, the spinner stays on row 0.
        if (currentItemId > 0) {
            for (int index = 0; index < forecastCities.size(); index++) {
                if (forecastCities.get(index).getId() == currentItemId) {
                    spinnerPlaces.setSelection(index);
                    break;
                }
            }
        }

        spinnerPlaces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner fires this for its initial selection as well, so a city is sent only
                // when the adapter's row id differs from the id already saved.
                if (id != currentItemId) {
                    RealmForecastItem forecastItem = forecastCities.get(position);
                    sendNewCity(forecastItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Copies the chosen item's fields into the settings inside a transaction, then reports result
     * code 12 with the item under the extra "forecast_city".
     */
    private void sendNewCity(final RealmForecastItem forecastItem) {
        final ForecastSettings forecastSettings = ForecastSettings.getInstance(mRealm, mGadgetId);
        mRealm.beginTransaction();
        forecastSettings.setFieldsFromForecastItem(forecastItem);
        mRealm.commitTransaction();

        // The keyboard is hidden first and the result is delivered 200 ms later on the search
        // field's message queue, after which the dialog is dismissed.
        KeyboardUtil.hide(actvSearch);

        actvSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("forecast_city", forecastItem);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 12, intent);
                dismiss();
            }
        }, 200);
    }

    private void initLanguage() {
        mLanguage = Locale.getDefault().getLanguage();
        // Falls back to "en" when the default locale reports no language code, so the suggestion
        // adapter always receives a language.
        if (mLanguage.equals("")) {
            mLanguage = EN;
        }
    }

    private void getCoordinates() {
        if (mLocationManager != null) {
            // With GPS off, the user either opens location settings (we come back through
            // onActivityResult and check again) or cancels and uses only the network provider.
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.setting))
                        .setMessage(getString(R.string.now_gps_off_enable_it))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestSingleUpdate(false);
                            }
                        })
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_GPS_SETTINGS);
                            }
                        })
                        .show();
            } else {
                requestSingleUpdate(true);
            }
        }
    }

    private void requestSingleUpdate(boolean isGpsEnable) {
        // The permission request is made only when neither permission is held; afterwards
        // onRequestPermissionsResult starts again from getCoordinates.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            // GPS needs fine location, so with only coarse permission granted the GPS request is
            // skipped even when GPS is on.
            if (isGpsEnable && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mLocationListener, null);
            }
            // If GPS and network are both enabled, two single updates are requested; the first
            // fix removes the listener from both.
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only when PermissionUtils accepts the grant results for the two requested
        // permissions; a denial leaves the dialog unchanged.
        if (PermissionUtils.allPermissionsGranted(grantResults, 2)) {
            getCoordinates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GPS_SETTINGS) {
            getCoordinates();
        }
    }

    @Override
    public void onDestroy() {
        // Pending location requests are removed before the Realm is closed, which narrows the
        // window in which the callback above could fire.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mRealm.close();
        super.onDestroy();
    }
}
