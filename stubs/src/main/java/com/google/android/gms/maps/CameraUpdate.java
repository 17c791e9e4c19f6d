// Stand-in for Play services maps' CameraUpdate: a camera move, to a point and zoom or to fit bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The position this move leads to: bounds are shown by their centre at the largest zoom that holds them. */
    CameraPosition apply(CameraPosition from) {
        if (bounds == null) return new CameraPosition(target, zoom);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        // Only the span sets the zoom, so a 90-degree span gives zoom 2; Play services also fits
        // the view size and padding.
        float fit = span <= 0 ? 21f : (float) Math.min(21, Math.max(0, Math.log(360 / span) / Math.log(2)));
        return new CameraPosition(bounds.getCenter(), fit);
    }
}
