/*
 * Checks push registration and push messages end to end against the BackendTestCase backend,
 * reading registrations and content fetches from its request log. Launches of MainActivity start
 * the registration, and runRegistration runs any queued RegistrationIntentService start inline so
 * its result is known at once. Other waits poll until DeviceRegister stores the token. A push is
 * delivered by starting GcmIntentService with the Firebase messaging action, and receive returns
 * the intent stack of the notification it posts. Each test waits for its launches' content fetches
 * before ending, because the backend stops afterwards.
 */
package com.lannoren.appmakerstorenative.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.gadgets.events.EventsDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch registers the device for push once per app version; a received message posts a
 * notification that opens the screen of its kind; a token refresh registers again.
 */
public class PushTest extends BackendTestCase {

    /**
     * The current test's Robolectric application. Its settings, package manager, services and
     * notifications are what the code under test sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fixed id, so that the launch test can check the udid the backend stored.
     */
    @Before
    public void setAndroidId() {
        // A device has an Android id; the backend knows the device by it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void launchRegistersTheDeviceOncePerAppVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The token Firebase gives under test. The registration must store and send this same
        // value.
        String token = FirebaseInstanceId.getInstance().getToken();
        // The stored id equal to the token marks that the registration has finished.
        waitFor(() -> token.equals(DeviceRegister.getRegistrationId(app)));
        JsonObject device = devices().get(0).getAsJsonObject();
        assertEquals(token, device.get("registration_id").getAsString());
        assertEquals("radiotrassa", device.get("viewuid").getAsString());
        assertEquals("a1b2c3d4e5f60718", device.get("udid").getAsString());

        // A second launch with the same version must not post again. The queued registration is
        // run inline so that a second POST would already be counted by the assert.
        Robolectric.buildActivity(MainActivity.class).setup();
        runRegistration();
        assertEquals(1, registrations());

        // An update of the app registers again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode++;
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> registrations() == 2);
        waitFor(() -> token.equals(DeviceRegister.getRegistrationId(app)));
        // Three launches give three content fetches. Waiting for all of them keeps the backend's
        // stop from cutting one (see contentFetches).
        waitFor(() -> contentFetches() == 3);
    }

    @Test
    public void aFailedRegistrationIsNotKept() throws Exception {
        // With the backend down the POST fails, and the stored id must stay the empty string.
        backend.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        runRegistration();
        assertEquals("", DeviceRegister.getRegistrationId(app));
        // The start's content fetch fails too, and says so.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void tokenRefreshRegistersTheNewToken() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> token.equals(DeviceRegister.getRegistrationId(app)));

        // Starting the instance-id listener service plays a token refresh. The waits that follow
        // show the token changing under test.
        app.startService(new Intent(app, MyInstanceIDListenerService.class));
        waitFor(() -> !token.equals(DeviceRegister.getRegistrationId(app)));
        String refreshed = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(token, refreshed);
        waitFor(() -> refreshed.equals(DeviceRegister.getRegistrationId(app)));
        // The refresh replaces the device's registration_id rather than adding a second device
        // record.
        assertEquals(1, devices().size());
        assertEquals(refreshed, devices().get(0).getAsJsonObject().get("registration_id").getAsString());
        // One launch gives one fetch to wait for before the test ends.
        waitFor(() -> contentFetches() == 1);
    }

    @Test
    public void aReceivedMessageNotifiesAndOpensTheScreenOfItsKind() throws Exception {
        // A message without routing extras opens only MainActivity, the first intent of the stack.
        Intent[] plain = receive("message", "Hello");
        assertEquals(MainActivity.class.getName(), plain[0].getComponent().getClassName());

        // calendar_data_id together with added_widget_id routes to the program step. The last
        // intent carries the fragment name and both ids, sent as strings and read as longs (1017
        // and 5).
        Intent[] step = receive("message", "Next step", "calendar_data_id", "5", "added_widget_id", "1017");
        Intent stepIntent = step[step.length - 1];
        assertEquals(ProgramStepFragment.class.getName(), stepIntent.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        assertEquals(1017, stepIntent.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong(GadgetParamBundle.GADGET_ID));
        assertEquals(5, stepIntent.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong(ProgramStepFragment.CALENDAR_DATA_ID_ARG));

        // Event messages carry their ids as JSON in data. The stack ends with the events list and
        // then the detail, and the detail gets event_id 7 as PARENT_ID.
        Intent[] event = receive("message", "Party", "data", "{\"event_id\": 7, \"added_widget_id\": 1022}");
        assertEquals(EventsMainFragment.class.getName(), event[event.length - 2].getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        Intent detail = event[event.length - 1];
        assertEquals(EventsDetailFragment.class.getName(), detail.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        assertEquals(7, detail.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong(GadgetParamBundle.PARENT_ID));
    }

    @Test
    public void aCalendarMessageWithoutItsGadgetOpensTheMainScreen() throws Exception {
        // Without added_widget_id the step has no gadget to open in, so the notification falls
        // back to MainActivity.
        Intent[] intents = receive("message", "Next step", "calendar_data_id", "5");
        assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
    }

    /** Delivers a push with the data as Firebase does; returns the intents its one notification opens. */
    private Intent[] receive(String... data) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes get(0) below the one this push posted.
        manager.cancelAll();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, GcmIntentService.class);
        // data alternates key and value, so it must have an even length; ("message", "Hello")
        // becomes one extra.
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        app.startService(push);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // data[1] is the value of the first pair, and every caller passes the message there. It
        // must appear as the notification's text.
        assertEquals(data[1], shadowOf(notification).getContentText());
        // The saved intents are the stack the notification opens. Callers treat the last one as
        // the screen shown.
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    /** Runs the registration the app started to its end (an IntentService would run it on its own thread). */
    private void runRegistration() {
        Intent intent;
        // Drains the queue of started services and runs only the registration ones. Other entries
        // are taken off the queue without running.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (RegistrationIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // onHandleIntent is called directly on the test thread, so the registration has
                // finished when this returns.
                Robolectric.buildService(RegistrationIntentService.class, intent).create().get().onHandleIntent(intent);
            }
        }
    }

    private JsonArray devices() {
        JsonArray devices = backend.data().getAsJsonArray("push_devices");
        // Before the first registration the backend data has no push_devices list, and that reads
        // as empty.
        return devices == null ? new JsonArray() : devices;
    }

    /**
     * The content fetches the backend answered. A test waits for its starts' fetches, so that the backend's stop
     * at its end cuts none of them: the failure a cut fetch toasts would come after the test, when Robolectric
     * sets up the next one and runs the main looper before there is an application (its toast shadow fails then).
     */
    private long contentFetches() {
        // Counts logged requests by their method and path prefix.
        return backend.requests().stream().filter(r -> r.startsWith("GET /native/api/v1/apps/radiotrassa.json")).count();
    }

    private long registrations() {
        return backend.requests().stream().filter(r -> r.startsWith("POST /pm_api/gcm_registration")).count();
    }
}
