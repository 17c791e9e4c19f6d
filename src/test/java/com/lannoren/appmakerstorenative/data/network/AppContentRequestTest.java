/*
 * Runs AppContentRequest through an AppSpiceManager bound to a plain Activity and records what its
 * listener gets in outcome. load() starts the manager and executes the request with a
 * BaseErrorRequestListener subclass. That listener stores the result, the no-network marker, or
 * the status code and error body, then hands on to the default handling. load() polls until
 * outcome[0] is set. The tests check that Realm holds status and content, that a blocked app gives
 * a 403 with its error code and toast, and that no network and no answer are told apart.
 */
package com.lannoren.appmakerstorenative.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** The app content load: status, credentials, publish data and content from the backend, into Realm. */
public class AppContentRequestTest extends BackendTestCase {

    /**
     * outcome[0] holds the success result, the string "no network" or the Integer status code.
     * outcome[1] holds only a failure's ErrorResponse. Both slots are reused across loads in one
     * test, so outcome[0] must be reset to null before another load, or that load's wait ends at
     * once.
     */
    private final Object[] outcome = new Object[2];

    private AppSpiceManager load(Activity activity) throws Exception {
        AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);
        // The manager is started on the activity before execute. Callers stop it with shouldStop
        // once the load is done.
        spiceManager.start(activity);
        spiceManager.execute(new AppContentRequest(activity), new BaseErrorRequestListener<RealmAppContent>(activity) {
            @Override
            public void onRequestSuccess(RealmAppContent result) {
                outcome[0] = result;
                // Each override records first and then calls super, so the default handling still
                // runs, and with it the failure toasts the tests assert.
                super.onRequestSuccess(result);
            }

            @Override
            public void onNoNetwork() {
                outcome[0] = "no network";
                super.onNoNetwork();
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse response) {
                outcome[0] = statusCode;
                outcome[1] = response;
                super.onRequestFailure(statusCode, response);
            }
        });
        // Only outcome[0] is polled, because every callback sets it, so any of the three outcomes
        // ends the wait.
        waitFor(() -> outcome[0] != null);
        return spiceManager;
    }

    @Test
    public void loadsStatusAndContentIntoRealm() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        load(activity).shouldStop();

        assertTrue(outcome[0] instanceof RealmAppContent);
        Realm realm = Realm.getDefaultInstance();
        // After a single load, both a status row and the content are expected in Realm.
        assertNotNull(realm.where(RealmAppStatus.class).findFirst());
        RealmAppContent content = realm.where(RealmAppContent.class).findFirst();
        assertEquals("Demo Cafe", content.getName());
        assertEquals(3, content.getBanners().size());
        realm.close();
    }

    @Test
    public void blockedAppFailsWithItsCodeAndStoresNothing() throws Exception {
        // Blocking is set before the activity is built and the load runs, so the backend's first
        // answer is already the 403.
        backend.setAppBlocked(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        load(activity).shouldStop();

        assertEquals(403, outcome[0]);
        assertEquals("app_blocked", ((ErrorResponse) outcome[1]).error.code);
        // The toast must show the backend's own error message, which the default failure handling
        // displays.
        assertEquals(((ErrorResponse) outcome[1]).error.message, ShadowToast.getTextOfLatestToast());
        Realm realm = Realm.getDefaultInstance();
        // A failed request must leave no content in Realm.
        assertNull(realm.where(RealmAppContent.class).findFirst());
        realm.close();
    }

    /** Failures come sorted into no network, an HTTP status (above) or none (status 0). */
    @Test
    public void noNetworkAndNoAnswerAreToldApart() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is saved so it can be restored for the second load.
        Object network = connectivity.getActiveNetworkInfo();
        // A null active network makes the listener take the no-network path instead of sending the
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        load(activity).shouldStop();
        assertEquals("no network", outcome[0]);
        assertEquals(activity.getString(R.string.error_no_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo((android.net.NetworkInfo) network);
        // With the network back but the backend stopped, no server answers, so the failure carries
        // no HTTP status.
        backend.stop();
        // Reset so that the wait in load() waits for this second outcome instead of returning on
        // the first one.
        outcome[0] = null;
        load(activity).shouldStop();
        // Compared with the boxed Integer that onRequestFailure stored.
        assertEquals(0, outcome[0]);
    }
}
