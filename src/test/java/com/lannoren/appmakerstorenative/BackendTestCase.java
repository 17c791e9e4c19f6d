/*
 * Base class for the Robolectric tests. Before each test it starts a new backend server, points
 * the app's API domain property at it and binds the three RoboSpice services in-process. Helpers
 * then drive the app: waitFor repeatedly runs started services and the main looper until a
 * condition holds, runStartedServices stands in for the system on startService and stopService,
 * and the view helpers search the view tree for texts. The static running map is shared by these
 * helpers and cleared at each start.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceHttpsService;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceSingleThreadService;
import com.octo.android.robospice.SpiceService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

/**
 * Runs the app against a fresh backend replacement on a free loopback port, as the host would: the API
 * setting points at it, the RoboSpice services answer the app's bindService calls and started
 * services are run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendTestCase.PostingResultReceiver.class)
public abstract class BackendTestCase {

    /**
     * Delivers a ResultReceiver's result through its Handler, as Android does; Robolectric's own
     * shadow calls onReceiveResult on the sender's thread (a service's worker thread then touched views).
     */
    @Implements(ResultReceiver.class)
    public static class PostingResultReceiver {
        /**
         * Robolectric injects the real ResultReceiver this shadow stands in for, so send can reach
         * its private handler and callback.
         */
        @RealObject
        private ResultReceiver receiver;

        @Implementation
        protected void send(int resultCode, Bundle resultData) {
            // mHandler is the handler the receiver was created with; it is read by reflection
            // because the field is private.
            Handler handler = ReflectionHelpers.getField(receiver, "mHandler");
            // onReceiveResult is protected, so it is called reflectively with explicit parameter
            // types that pick the int, Bundle overload.
            Runnable deliver = () -> ReflectionHelpers.callInstanceMethod(receiver, "onReceiveResult",
                    ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                    ReflectionHelpers.ClassParameter.from(Bundle.class, resultData));
            // A receiver created without a handler gets its result at once, on the sending thread.
            if (handler == null) {
                deliver.run();
            } else {
                // Posting defers delivery to the handler's looper; for the main looper that
                // happens when a test idles it, as waitFor does each round.
                handler.post(deliver);
            }
        }
    }

    /** The action of the system's permission request screen. */
    protected static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * A new server for each test and stopped after it, so data changes made by one test never
     * reach the next.
     */
    protected BackendServer backend;

    /** The started services that run, one instance per class, as Android keeps them until stopped. */
    private static final Map<Class<?>, ServiceController<? extends Service>> running = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        // The map is static, so controllers from the previous test are dropped here before any
        // service starts.
        running.clear();
        // Port 0 asks for any free port, so the URL has to be read from the server afterwards.
        backend = new BackendServer().start(0);
        // Must be set before any activity is built, since the app takes its API domain from this
        // property.
        System.setProperty("ams.api.domain", backend.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Each RoboSpice service is created once and its binder is registered for its explicit
        // intent, so the app's bindService for that class connects to this instance.
        for (Class<? extends SpiceService> service : new Class[]{ApiSpiceService.class,
                ApiSpiceSingleThreadService.class, ApiSpiceHttpsService.class}) {
            Intent intent = new Intent(app, service);
            SpiceService instance = Robolectric.setupService(service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, service), instance.onBind(intent));
        }
    }

    @After
    public void stopBackend() {
        // Only the server is stopped here; started service controllers stay in the map until the
        // next test clears it.
        backend.stop();
    }

    /** The backend's live state of the gadget. */
    protected com.google.gson.JsonObject gadget(long id) {
        // Linear scan by id over the backend's gadgets array; the first match wins.
        for (com.google.gson.JsonElement gadget : backend.data().getAsJsonArray("gadgets")) {
            if (gadget.getAsJsonObject().get("id").getAsLong() == id) {
                return gadget.getAsJsonObject();
            }
        }
        // A missing id fails the test with an AssertionError instead of returning null.
        throw new AssertionError("no gadget " + id);
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE or GONE cuts off the whole subtree, children included; only this view's own
        // flag is checked, not its parents'.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped. For example, a layout holding a visible "A", an empty text view
        // and a GONE "B" yields ["A"].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked in index order, depth first, which gives the layout order of the
            // result.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text view under the view that shows exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        // Hidden views count here, and contentEquals compares characters, so a styled text matches
        // its plain string.
        return findTextView(view, false, textView -> text.contentEquals(textView.getText()));
    }

    /**
     * The first text view under the view, in layout order, that the condition accepts, or null;
     * with visibleOnly, subtrees that are not visible are skipped.
     */
    protected static TextView findTextView(View view, boolean visibleOnly, java.util.function.Predicate<TextView> accepted) {
        // With visibleOnly false, a hidden subtree is still searched.
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view is tested before its children, so the first match in pre-order is returned.
        if (view instanceof TextView && accepted.test((TextView) view)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findTextView(((ViewGroup) view).getChildAt(i), visibleOnly, accepted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app, taps the gadget titled so in its list and answers the intent the app started for it. */
    protected static Intent tapGadgetInList(String title) throws Exception {
        // A fresh MainActivity is built on every call, and its content root is searched.
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        waitFor(() -> findText(root, title) != null);
        ((View) findText(root, title).getParent()).performClick();
        // Idling runs whatever the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the tap started no screen besides permission requests and ads.
        return nextStartedActivity();
    }

    /**
     * The next screen the app started, past the permission requests (they go to the system) and the interstitial
     * ad (the ad SDK's own screen, which a main screen opens whenever the app has an ad unit).
     */
    protected static Intent nextStartedActivity() {
        Intent started;
        do {
            // Drains the queue one intent at a time, discarding permission requests and AdActivity
            // starts; it stops at the first other intent, or at null once the queue is empty. &&
            // binds tighter than ||, so the component null check guards the class name read.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && (REQUEST_PERMISSIONS.equals(started.getAction())
                || started.getComponent() != null && AdActivity.class.getName().equals(started.getComponent().getClassName())));
        return started;
    }

    /**
     * The next screen an activity asked a result of, past the permission requests (the main screen's gadget list
     * asks for location once its gadgets are updated, which can come at any later step).
     */
    protected static ShadowActivity.IntentForResult nextStartedActivityForResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            // Same draining as nextStartedActivity, but only permission requests are skipped, and
            // the queue is this activity's for-result starts.
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        return started;
    }

    /** Starts the services the app asked for, as Android would. */
    protected static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Stops are handled before starts, so a service that is stopped and started again in one
        // pass gets a new instance below.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = running.remove(Class.forName(intent.getComponent().getClassName()));
            if (stopped != null) {
                // destroy runs the service's onDestroy; a stop for a class never started here is
                // ignored.
                stopped.destroy();
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists bound services here too; an implicit one (a library binding another
            // app's service, e.g. the store's billing) has no service on this host.
            if (intent.getComponent() == null) {
                continue;
            }
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Service.class);
            ServiceController<? extends Service> controller = running.get(service);
            // An existing instance is reused unless it stopped itself, so there is one live
            // instance per class.
            if (controller == null || shadowOf(controller.get()).isStoppedBySelf()) {
                // create runs onCreate before the first command is delivered.
                controller = Robolectric.buildService(service, intent).create();
                running.put(service, controller);
            }
            // Every start is delivered with flags 0 and start id 1.
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    /** The running instance of a started service (Android keeps one per class until it stops). */
    protected static <T extends Service> T runningService(Class<T> service) throws ClassNotFoundException {
        // Pending starts run first, so a service the app just asked for is in the map; the app
        // must have asked to start it, otherwise the lookup finds nothing and get fails.
        runStartedServices();
        return service.cast(running.get(service).get());
    }

    /**
     * Runs the main looper and the started services until the condition holds (the app's requests
     * answer on the main looper).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 20 second wall-clock limit; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round lets started services handle their intents, then runs queued main-looper
            // work such as posted results, then sleeps 10 ms so the backend and worker threads can
            // progress.
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle after the condition holds flushes the work it triggered, so callers see a
        // settled UI. If the condition is already true on entry, only this idle runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
