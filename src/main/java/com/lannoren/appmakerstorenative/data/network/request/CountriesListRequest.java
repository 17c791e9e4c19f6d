/*
 * Downloads the country list and replaces each country's name with the device locale's display
 * name for its ISO code. The list is then saved to Realm and returned.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.util.Locale;

public class CountriesListRequest extends RetrofitSpiceRequest<Country.CountryList, LannorenApi> {

    private String apiVersion;
    private Context context;

    public CountriesListRequest(Context context) {
        super(Country.CountryList.class, LannorenApi.class);

        this.context = context;

        apiVersion = context.getString(R.string.api_version);

    }

    @Override
    public Country.CountryList loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        Country.CountryList countryItems = getService().getCountryItems(apiVersion);

        for (Country country : countryItems) {
            String iso2 = country.getIso2();
            // Empty codes and the literal "--" are skipped, so those countries keep the name the
            // server sent.
            if(!TextUtils.isEmpty(iso2) && !iso2.equals("--")){
                // A Locale with an empty language and only a country code gives that country's
                // name in the default locale. For example, "DE" yields "Germany" on an
                // English-language device.
                Locale myLocale = new Locale("", iso2);
                String countryDisplayName = myLocale.getDisplayCountry();
                // When Java has no name for the code, getDisplayCountry returns an empty string or
                // the code itself, and only a non-empty result replaces the server name.
                if(!TextUtils.isEmpty(countryDisplayName)) {
                    country.setName(countryDisplayName);
                    // The upper-cased copy is set together with the display name, so both fields
                    // change or neither does.
                    country.setNameSearch(countryDisplayName.toUpperCase());
                }
            }
        }

        Realm realm = Realm.getDefaultInstance();

        // Saved after every name has been localized, so the stored rows hold the localized names,
        // all written in one transaction.
        realm.executeTransaction(realm1 -> realm1.insertOrUpdate(countryItems));
        realm.close();
        return countryItems;
    }
}
