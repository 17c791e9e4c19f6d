/*
 * Shows information items on a map in a MapView built in code, with an empty container on top for
 * popups. Once the map is ready, each matching item gets a marker tagged with its id. That tag
 * links marker taps to MapPopupFragment and lets onItemRemove find a marker to remove. The camera
 * is then fitted to all the points. The activity's lifecycle calls are passed on to the MapView,
 * as MapView requires.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of information items: one item, or all items and categories of a level that have
 * coordinates. A marker tap shows the item's MapPopupFragment, which can start a route to it,
 * call it, open it or (for team members) delete it, which also takes its marker away.
 */
public class RouteActivity extends BaseAppActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        MapPopupFragment.MapPopupCallback {

    private static final String ARG_GADGET_ID = "gadget_id";
    private static final String ARG_PARENT_ID = "param_id";
    private static final String ARG_IS_ITEM = "is_item";
    /**
     * Passed to MapUtils when fitting the camera around the markers.
     */
    private static final int MAP_PADDING = 100;

    private MapView mMapView;
    /**
     * Set in onMapReady and null before it.
     */
    private GoogleMap mMap;
    /**
     * The markers now on the map. onItemRemove takes a marker out of both the map and this list.
     */
    private final List<Marker> mMarkers = new ArrayList<>();

    /**
     * isItem: parentId is the one item to show; otherwise the level (0 = root) whose items are
     * shown.
     */
    public static void start(Activity activity, long gadgetId, long parentId, boolean isItem) {
        // The three values go as extras and are read back in getItemsQuery, where a missing one
        // becomes 0 or false.
        Intent intent = new Intent(activity, RouteActivity.class);
        intent.putExtra(ARG_GADGET_ID, gadgetId);
        intent.putExtra(ARG_PARENT_ID, parentId);
        intent.putExtra(ARG_IS_ITEM, isItem);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prepares the maps library before the MapView and its camera helpers are used.
        MapsInitializer.initialize(this);
        FrameLayout root = new FrameLayout(this);
        mMapView = new MapView(this);
        // MapView needs the activity's lifecycle passed on, starting here with the saved state.
        mMapView.onCreate(savedInstanceState);
        root.addView(mMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout container = new FrameLayout(this);
        // Sits above the map, so a popup added here covers it.
        container.setId(R.id.container);
        root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        ArrayList<LatLng> points = new ArrayList<>();
        // Only items that have both coordinates get a marker, so an item without a position is
        // left out quietly.
        for (RealmInformationItem item : getItemsQuery().isNotNull("latitude").isNotNull("longitude").findAll()) {
            LatLng position = new LatLng(item.getLatitude(), item.getLongitude());
            Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(item.getTitle()).snippet(item.getAddress()));
            // The tag is the boxed item id. onMarkerClick casts it back to Long and onItemRemove
            // compares against it.
            marker.setTag(item.getId());
            mMarkers.add(marker);
            points.add(position);
        }
        CameraUpdate cameraUpdate = MapUtils.getCameraUpdateToFitAllMarkers(MAP_PADDING, points);
        // The fit is skipped when MapUtils returns null, and the camera then stays where it is.
        if (cameraUpdate != null) {
            mMap.moveCamera(cameraUpdate);
        }
    }

    private RealmQuery<RealmInformationItem> getItemsQuery() {
        long gadgetId = getIntent().getLongExtra(ARG_GADGET_ID, 0);
        long parentId = getIntent().getLongExtra(ARG_PARENT_ID, 0);
        RealmQuery<RealmInformationItem> query = getRealm().where(RealmInformationItem.class).equalTo("gadgetId", gadgetId);
        if (getIntent().getBooleanExtra(ARG_IS_ITEM, false)) {
            // Item mode matches one id inside this gadget.
            return query.equalTo("id", parentId);
        }
        // The group keeps the or inside the gadgetId condition. For parentId 0 it matches items
        // with categoryId 0 and categories with parentId 0, which is the root level.
        return query.beginGroup()
                .equalTo("type", "item").equalTo("categoryId", parentId)
                .or()
                .equalTo("type", "category").equalTo("parentId", parentId)
                .endGroup();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Removes a popup that is already open, so only one is shown at a time.
        getSupportFragmentManager().popBackStackImmediate();
        // Added to the back stack, so Back closes the popup before leaving the map.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, MapPopupFragment.Companion.newInstance((Long) marker.getTag()))
                .addToBackStack(null)
                .commit();
        // Returning true consumes the tap, so the map does not move the camera or open its own
        // info window.
        return true;
    }

    /**
     * Opens the way to the point in a maps or browser app.
     */
    public void route(double latitude, double longitude) {
        // The destination coordinates go in the daddr parameter. Double concatenation always uses
        // a decimal point, whatever the locale.
        IntentUtils.startIntent(this, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://maps.google.com/maps?daddr=" + latitude + "," + longitude)));
    }

    @Override
    public void onItemRemove(long itemId) {
        // Loops over a copy because markers are taken out of mMarkers during the loop. Removing
        // from the list being looped over would throw ConcurrentModificationException.
        for (Marker marker : new ArrayList<>(mMarkers)) {
            // Compares as boxed Long values, so the match goes by value and not by reference.
            if (Long.valueOf(itemId).equals(marker.getTag())) {
                marker.remove();
                mMarkers.remove(marker);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity's own onPause.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
}
