/*
 * Checks the main screen of a first start with no user signed in. launch() builds MainActivity,
 * waits for the stamp card title, and keeps the activity and its GadgetListFragment in fields that
 * every test then uses. Tests click views or menu items and read the next started intent. They
 * cover where each rotating banner leads, the share text, the powered-by link, and the profile
 * screen's mode. They also cover the location permission flow: granting adds the POI and stamp
 * geofence fragments, and denying leaves them out.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LocationSettingsApiResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The main screen of a first launch (no user signed in). */
@Config(qualifiers = "w360dp-h3000dp")
public class MainScreenTest extends BackendTestCase {

    /**
     * Set by launch() and null until it runs, so each test calls launch() first.
     */
    private MainActivity activity;
    private GadgetListFragment list;

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> visibleTexts(activity.findViewById(android.R.id.content)).contains("Stamp card"));
        // The container's fragment is cast directly, so this throws if login or any other fragment
        // is shown instead.
        list = (GadgetListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void bannerTapOpensItsLinkOrGadget() throws Exception {
        launch();
        // The list can show before this start's content is stored (the content an earlier test of the class
        // loaded is still in memory); the banners start over when it is, so the taps wait for it.
        waitFor(() -> activity.getRealm().where(RealmAppContent.class).count() > 0);
        View banner = activity.findViewById(R.id.free_banner);
        banner.performClick();
        Intent link = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offer", link.getDataString());

        // Five seconds of looper time let the banner rotate, so the same view opens the next
        // target. The order is a link, then a take-away gadget, then a take-away item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        banner.performClick();
        Intent gadget = nextStartedActivity();
        assertEquals(TakeAwayActivity.class.getName(), gadget.getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        banner.performClick();
        Intent item = nextStartedActivity();
        assertEquals(TakeAwayActivity.class.getName(), item.getComponent().getClassName());
        // The third banner targets an item, which arrives as PARENT_ID 20102 in the gadget bundle.
        assertEquals(20102, item.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong(GadgetParamBundle.PARENT_ID));
    }

    @Test
    public void shareSendsTheSharingTextWithTheStoreAddress() throws Exception {
        launch();
        // clickMenuItem calls the options-item handling for the share item directly, without
        // opening the menu.
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the sharing text followed by the store URL, which is built from the
        // running package name.
        assertEquals("Try the Demo Cafe app! https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void poweredByLinkOpensTheBuilderSite() throws Exception {
        launch();
        View poweredBy = activity.findViewById(R.id.llContainerPoweredByAms);
        // Visibility is asserted before the click because performClick fires the listener even on
        // a hidden view.
        assertEquals(View.VISIBLE, poweredBy.getVisibility());
        poweredBy.performClick();
        assertEquals("https://builderhub.example", nextStartedActivity().getDataString());
    }

    @Test
    public void profileWithoutTokenOpensLogin() throws Exception {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_item_profile);
        Intent started = nextStartedActivity();
        assertEquals(ShowUserActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so expecting 1 also proves the
        // mode was set.
        assertEquals(1, started.getIntExtra(ShowUserActivity.ARG_MODE, 0));
    }

    @Test
    public void locationFeaturesStartOnceThePermissionIsGranted() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both providers are off, so once permission is granted the settings check finds location
        // disabled and asks for the settings screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        launch();
        // The stamp and POI items came with the gadget update: the app asks for the location permissions.
        waitFor(() -> REQUEST_PERMISSIONS.equals(
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? null
                        : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction()));
        // The permissions are granted on the shadow application before the callback runs, so
        // permission checks made inside onRequestPermissionsResult see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Calls the fragment's callback directly, with request code 0 and both results granted, as
        // the permission dialog would deliver them.
        list.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        // Idling runs the fragment transactions and posted work that the callback queued, before
        // the fragments are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PoiGeofencesFragment"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("StampGeofencesFragment"));
        // Location is off: the settings check asks the user to turn it on.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The request code links the settings answer back to LocationSettingsApiResolver's check.
        assertEquals(LocationSettingsApiResolver.REQUEST_CHECK_SETTINGS, settings.requestCode);
    }

    @Test
    public void deniedPermissionLeavesLocationFeaturesOff() throws Exception {
        launch();
        // Waits only until some activity start is queued (the permission request) and then answers
        // it as denied.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        list.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // A denial must leave both geofence fragments out, so their lookups by tag return null.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PoiGeofencesFragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StampGeofencesFragment"));
    }
}
