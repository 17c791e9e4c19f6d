/*
 * Runs on the IntentService worker thread, one intent at a time. A caller starts it with a
 * ResultReceiver under RECEIVER and a Location under LOCATION_DATA_EXTRA; onHandleIntent asks the
 * Geocoder for at most one address and answers through the receiver with a result code and an
 * optional Bundle. Any failure on the way, including a missing location, ends up as FAILURE_RESULT
 * with no data.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a location with the platform Geocoder and sends it to the caller's
 * ResultReceiver: SUCCESS_RESULT with the Address under RESULT_DATA_KEY, or FAILURE_RESULT when
 * none was found.
 */
public class ReverseGeocodeService extends IntentService {

    private static final String PACKAGE_NAME = "com.lannoren.appmakerstorenative.utils";
    /**
     * Extra keys carry the package name as a prefix so they do not clash with other extras on the
     * same intent.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public ReverseGeocodeService() {
        super("ReverseGeocodeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        // Without a receiver there is no one to answer, so the lookup is skipped entirely.
        if (receiver == null) {
            return;
        }

        Address address = null;
        // Geocoder.isPresent() is false when the device has no geocoding backend; both that and a
        // missing location fall through to FAILURE_RESULT.
        if (location != null && Geocoder.isPresent()) {
            try {
                // getFromLocation blocks on the network, which is acceptable because
                // onHandleIntent runs off the main thread; the 1 caps the list at one address.
                List<Address> addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // I/O errors and out-of-range coordinates are logged and treated as no address
                // found.
                e.printStackTrace();
            }
        }

        if (address == null) {
            // Failure sends no Bundle, so the receiver must check the result code before reading
            // RESULT_DATA_KEY.
            receiver.send(FAILURE_RESULT, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(RESULT_DATA_KEY, address);
            receiver.send(SUCCESS_RESULT, bundle);
        }
    }
}
