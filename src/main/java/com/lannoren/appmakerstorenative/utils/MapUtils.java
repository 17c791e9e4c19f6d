/*
 * Turns a list of map points into one camera move: no move for no points, a fixed zoom centred on
 * a lone point, and otherwise a bounds box grown until it holds every point.
 */
package com.lannoren.appmakerstorenative.utils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Map camera helpers.
 */
public class MapUtils {

    private static final float SINGLE_POINT_ZOOM = 10;

    /**
     * A move that shows every point with the given padding in pixels; a single point is shown at
     * a city zoom, and no points give null.
     */
    public static CameraUpdate getCameraUpdateToFitAllMarkers(int padding, List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        // A single point gives bounds with no area, so it is centred at a fixed zoom instead.
        if (points.size() == 1) {
            return CameraUpdateFactory.newLatLngZoom(points.get(0), SINGLE_POINT_ZOOM);
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The padding is kept clear inside the map on every side of the bounds.
        return CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
    }
}
