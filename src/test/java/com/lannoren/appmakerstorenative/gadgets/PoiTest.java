/*
 * Robolectric tests for the places gadget, run against the seeded points "Main cafe" and "Harbour
 * kiosk". Each test starts in openList, which grants both location permissions, taps "Places",
 * checks that the started intent names PoiMainFragment, and builds the GadgetActivity until both
 * points are listed. Each tap starts another activity, and the test reads that activity's intent
 * through nextStartedActivity; the detail activity is also built and driven. openMap opens the map
 * screen from the list's menu and waits until the GoogleMap holds both markers. The permission
 * test revokes location after the list opens and before the map opens.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiMainFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiMapFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.QrcodeDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The points of interest (key poi, "Places"). */
public class PoiTest extends GadgetListTestCase {

    /**
     * Permissions are granted before the list activity is built, so every test starts from the
     * granted state; the denied case revokes them only later.
     */
    private GadgetActivity openList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent started = tapGadgetInList("Places");
        assertEquals(PoiMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        // Both names must be present before the list is returned, so callers can click either
        // point or rely on two markers later.
        waitFor(() -> findText(root, "Main cafe") != null && findText(root, "Harbour kiosk") != null);
        return gadget;
    }

    /** A point opens its detail screen; its call button dials, its QR button shows the code. */
    @Test
    public void pointDetail() throws Exception {
        GadgetActivity list = openList();
        click(list.findViewById(android.R.id.content), "Main cafe");
        // The detail opens in GadgetActivityNoActionBar, not GadgetActivity, so the intent's
        // component is checked as well as the fragment name.
        Intent started = nextStartedActivity();
        assertEquals(GadgetActivityNoActionBar.class.getName(), started.getComponent().getClassName());
        assertEquals(PoiDetailFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));

        GadgetActivityNoActionBar detail = Robolectric.buildActivity(GadgetActivityNoActionBar.class, started).setup().get();
        waitFor(() -> detail.findViewById(R.id.call) != null);
        // The button's visible text contains "555", part of the number that the click then dials
        // as "tel:+15550100".
        assertTrue(visibleTexts(detail.findViewById(R.id.call)).toString().contains("555"));
        detail.findViewById(R.id.call).performClick();
        assertEquals("tel:+15550100", nextStartedActivity().getDataString());

        detail.findViewById(R.id.qrcode).performClick();
        // The QR code shows as a dialog fragment tagged "QrcodeDialog", which is polled for
        // because it appears only after the click's work is done.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("QrcodeDialog") instanceof QrcodeDialogFragment);
    }

    /** The map shows every point; an info-window tap opens that point's detail. */
    @Test
    public void pointsOnTheMap() throws Exception {
        GoogleMap map = openMap(openList());
        assertTrue(map.isMyLocationEnabled());
        // The camera target must lie within 0.01 of latitude 52.51, that is between 52.50 and
        // 52.52.
        assertEquals(52.51, map.getCameraPosition().target.latitude, 0.01);

        // The marker order is not assumed: index 0 is taken if its title is "Harbour kiosk",
        // otherwise index 1, which relies on openMap having waited for exactly two markers.
        Marker kiosk = map.getMarkers().get(0).getTitle().equals("Harbour kiosk") ? map.getMarkers().get(0) : map.getMarkers().get(1);
        map.performInfoWindowClick(kiosk);
        Intent detail = nextStartedActivity();
        assertEquals(PoiDetailFragment.class.getName(), detail.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        // The started intent carries the kiosk's id 10202 as "param_id" inside the
        // BaseGadgetActivity.BUNDLE bundle.
        assertEquals(10202L, detail.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong("param_id"));
    }

    /** Without a location permission the map still fits the points and a tapped one opens. */
    @Test
    public void pointsOnTheMapWithoutLocationPermission() throws Exception {
        GadgetActivity list = openList();
        // The denial comes after the list is open but before the map screen is built, so only the
        // map sees the missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        GoogleMap map = openMap(list);
        assertFalse(map.isMyLocationEnabled());
        assertEquals(52.51, map.getCameraPosition().target.latitude, 0.01);

        // Any marker will do here, because only the fragment name of the started intent is
        // checked.
        map.performInfoWindowClick(map.getMarkers().get(0));
        assertEquals(PoiDetailFragment.class.getName(), nextStartedActivity().getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
    }

    private static GoogleMap openMap(GadgetActivity list) throws Exception {
        shadowOf(list).clickMenuItem(R.id.open_on_map);
        Intent started = nextStartedActivity();
        assertEquals(PoiMapFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));

        GadgetActivity mapScreen = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        // A one-element array lets the getMapAsync lambda store the map, since a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        // The map view is awaited first, because getMapAsync can only be called once findMap finds
        // it.
        waitFor(() -> findMap(mapScreen.findViewById(android.R.id.content)) != null);
        findMap(mapScreen.findViewById(android.R.id.content)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);
        return map[0];
    }
}
