/*
 * Tests a second start of the app. relaunch starts MainActivity once and waits until Realm holds
 * as many RealmGadget rows as the backend's gadget array. It then starts a fresh MainActivity,
 * which works from those stored gadgets. The tests check that the promo panel slides open with a
 * call button that dials, that the like view shows in the footer, and where ads go: an
 * interstitial AdActivity from the main screen and a banner AdView on a gadget screen.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.news.NewsMainFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import io.realm.Realm;

/**
 * On a later start: the gadgets a first start stored (promo settings, the fblike gadget, the
 * AdMob item) shape the main screen and the gadget screens.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class MainScreenRelaunchTest extends BackendTestCase {

    /** Starts the app once to store its gadgets, then starts it again. */
    private MainActivity relaunch() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The size is read outside the lambda, so each poll compares the Realm count with a fixed
        // number.
        int gadgets = backend.data().getAsJsonArray("gadgets").size();
        waitFor(() -> {
            // Each poll opens its own default Realm and closes it in finally, even when the count
            // throws, so instances don't pile up across polls.
            Realm realm = Realm.getDefaultInstance();
            try {
                return realm.where(RealmGadget.class).count() == gadgets;
            } finally {
                realm.close();
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the second start shows the stamp card title before the caller looks at the
        // screen.
        waitFor(() -> visibleTexts(activity.findViewById(android.R.id.content)).contains("Stamp card"));
        return activity;
    }

    /** Runs the frames the display would draw, so the panel's slide runs its course. */
    private static void drawFrames(View panel) {
        // 60 steps of 16 ms give about one second of frames. computeScroll advances the panel's
        // scroller on each step, and idleFor runs the callbacks posted in that time.
        for (int i = 0; i < 60; i++) {
            panel.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void promoPopupSlidesInWithACallButton() throws Exception {
        MainActivity activity = relaunch();
        // Two seconds of main-looper time let a delayed show of the popup fire before any frames
        // are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        drawFrames(panel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());

        // The lookup is scoped to bookingPopup, so the generic button id resolves to the popup's
        // own button.
        View call = activity.findViewById(R.id.bookingPopup).findViewById(R.id.button);
        call.performClick();
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());
    }

    @Test
    public void facebookLikeShowsInTheFooter() throws Exception {
        MainActivity activity = relaunch();
        // Polled because the like view can be added after the list already shows.
        waitFor(() -> activity.findViewById(R.id.likeView) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.likeView).getVisibility());
    }

    @Test
    public void adsShowAnInterstitialOnMainAndABannerOnGadgetScreens() throws Exception {
        relaunch();
        Intent interstitial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities can start before the ad does, so started intents are drained until one
        // targets AdActivity. If the queue runs dry, getNextStartedActivity returns null and the
        // loop throws NullPointerException.
        while (interstitial.getComponent() == null
                || !AdActivity.class.getName().equals(interstitial.getComponent().getClassName())) {
            interstitial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("ca-app-pub-0000000000000000/2222222222", interstitial.getStringExtra(AdActivity.EXTRA_AD_UNIT_ID));

        // Opens gadget 1001 in a GadgetActivity with the news fragment directly, without a tap.
        // The banner is read as the first child of the ad container.
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(1001);
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, GadgetActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), NewsMainFragment.class.getName(), params.getBundle())).setup().get();
        FrameLayout container = gadget.findViewById(R.id.flAdViewContainer);
        assertEquals("ca-app-pub-0000000000000000/1111111111", ((AdView) container.getChildAt(0)).getAdUnitId());
    }
}
