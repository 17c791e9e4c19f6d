/*
 * Adapts the platform LocationListener into a one-method callback. Each fix becomes a new
 * RealmForecastItem and goes to the callback.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import java.util.Locale;

/**
 * Turns a location fix into a forecast city for the settings' "use my location": the place is
 * named by its coordinates, e.g. "52.5200, 13.4050".
 */
public class MyLocationListener implements LocationListener {

    /**
     * Gets a new city each time a location fix arrives.
     */
    public interface ForecastLocationCallback {
        void onForecastItemReady(RealmForecastItem forecastItem);
    }

    private final ForecastLocationCallback mCallback;

    public MyLocationListener(ForecastLocationCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Locale.US keeps a decimal point in the numbers. With a comma locale, the decimal comma
        // would clash with the comma between the two values.
        String name = String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
        // The name and title are rounded to four places, while the stored coordinates keep the
        // full precision of String.valueOf.
        mCallback.onForecastItemReady(new RealmForecastItem(name, name,
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())));
    }

    /**
     * The interface requires these methods, and nothing here depends on provider status.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
