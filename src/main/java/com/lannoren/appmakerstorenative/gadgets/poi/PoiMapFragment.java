/*
 * Shows the current gadget's POI items as markers on a Google map, and either zooms to a target
 * position passed in the arguments or fits the camera to all markers. onCreate builds the MapView
 * and reads the target; onCreateView wraps the view in a frame; onViewCreated asks for the map
 * asynchronously. onMapReady then installs the location layer and listeners, adds the markers and
 * stores a camera update, which the map-loaded callback later animates to. mPoiList maps each
 * marker position back to its item so that an info-window click can open the detail screen, and
 * every lifecycle call is forwarded to the MapView.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiMapFragment extends BaseRealmGadgetFragment implements OnMapReadyCallback {

    /**
     * Argument keys written by addLatLonParamsToBundle and read back in onCreate.
     */
    private final static String ARG_LAT = "lat";
    private final static String ARG_LON = "lon";

    private MapView mMapView;
    private GoogleMap mMap;

    /**
     * Keyed by marker position; items with exactly the same coordinates keep only the last one
     * put.
     */
    private HashMap<LatLng, RealmPoiItem> mPoiList;
    private double mPositionLat;
    private double mPositionLon;
    private CameraUpdate mCameraUpdate;

    /**
     * Writes the target position into the caller's bundle and returns that same bundle, so the
     * call can be chained.
     */
    public static Bundle addLatLonParamsToBundle(Bundle bundle, double lat, double lon){
        bundle.putDouble(ARG_LAT, lat);
        bundle.putDouble(ARG_LON, lon);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView is created here rather than in onCreateView so that its own onCreate
        // receives the saved state, and so that it exists before the view is built.
        mMapView = new MapView(getActivity());
        mMapView.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments both coordinates stay 0.0, which initAndAddMapPoints reads as "no
        // target".
        if (bundle != null) {
            mPositionLat = bundle.getDouble(ARG_LAT);
            mPositionLon = bundle.getDouble(ARG_LON);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map arrives later through onMapReady, which is where all map setup happens.
        mMapView.getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialised here so that factory classes such as BitmapDescriptorFactory and
        // CameraUpdateFactory can be used once the map is ready.
        MapsInitializer.initialize(getActivity());
        FrameLayout frameLayout = new FrameLayout(getActivity());

        frameLayout.addView(mMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        CheckInternetConnection.isConnected(getActivity());
        return frameLayout;
    }

    /**
     * Does nothing when the map is not ready or the gadget has no items, so mCameraUpdate keeps
     * its earlier value, which starts as null.
     */
    private void initAndAddMapPoints() {
        List<RealmPoiItem> poiReasultList = getRealm().where(RealmPoiItem.class).equalTo("gadgetId", getGadgetId()).findAll();
        if (mMap != null && !poiReasultList.isEmpty()) {
            // Detached copies are stored so they can still be read in the info-window listener
            // after the query.
            List<RealmPoiItem> poiList = getRealm().copyFromRealm(poiReasultList);

            int poiArraySize = poiList.size();
            mPoiList = new HashMap<>(poiArraySize);
            // Points are collected only when no target position was given, to fit all markers
            ArrayList<LatLng> points = null;
            // A target of exactly (0, 0) is treated the same as no target.
            if (mPositionLat == 0 && mPositionLon == 0) {
                points = new ArrayList<>(poiArraySize);
            }
            LatLng mTargetLatLng = null;
            for (RealmPoiItem poiItem : poiList) {
                Double lat = poiItem.getLatitude();
                Double lon = poiItem.getLongitude();
                LatLng latLng = new LatLng(lat, lon);
                mPoiList.put(latLng, poiItem);

                mMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(poiItem.getName())
                        .snippet(poiItem.getAddress())
                        .icon(BitmapDescriptorFactory.defaultMarker()));

                // The stored values are unboxed and compared exactly; if several items share the
                // target, the last one wins.
                if (mPositionLat == lat && mPositionLon == lon) {
                    mTargetLatLng = latLng;
                }

                if (points != null) {
                    points.add(latLng);
                }
            }

            mCameraUpdate = null;
            if (mTargetLatLng != null) {
                // Zooms to level 10 on the matched item.
                mCameraUpdate = CameraUpdateFactory.newLatLngZoom(mTargetLatLng, 10);
            } else {
                // Otherwise the camera is fitted through MapUtils, using the points collected
                // above.
                mCameraUpdate = MapUtils.getCameraUpdateToFitAllMarkers(0, points);
            }
        }
    }

    /**
     * Turns on the my-location layer once a location permission is held, and installs the click
     * and load listeners either way.
     */
    private void setUpMapIfNeeded() {
        if (mMap != null) {
            // If neither fine nor coarse location is held, both are requested with request code 0
            // and the layer stays off; holding either one enables the layer.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            } else {
                mMap.setMyLocationEnabled(true);
            }

            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (mPoiList != null) {
                        // The marker position equals the LatLng key used when the marker was
                        // added, so the same item is found.
                        RealmPoiItem poiItem = mPoiList.get(marker.getPosition());
                        GadgetParamBundle paramBundle = new GadgetParamBundle();
                        paramBundle.setGadgetId(getGadgetId());
                        // The item id travels to PoiDetailFragment as the parent id.
                        paramBundle.setParentId(poiItem.getId());
                        GadgetActivityNoActionBar.start(getActivity(), PoiDetailFragment.class.getCanonicalName(), paramBundle.getBundle());
                    }
                }
            });

            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback(){
                @Override
                public void onMapLoaded() {
                    // mCameraUpdate is set by initAndAddMapPoints after this listener is
                    // installed, and it is read only when the map has finished loading.
                    if (mCameraUpdate != null) {
                        mMap.animateCamera(mCameraUpdate);
                    }
                }
            });
        }
    }

    /**
     * MapView needs each of its host's lifecycle calls forwarded to it; the same pattern repeats
     * in the callbacks below.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) mMapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The listeners are installed first, so the loaded callback is already in place when the
        // markers and camera update are created.
        mMap = googleMap;
        setUpMapIfNeeded();
        initAndAddMapPoints();
    }
}
