/*
 * Static helpers that measure the distance in metres between a fix and a stamp place with
 * Location.distanceBetween and compare it with a radius in metres.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.location.Location;

/**
 * Distance checks between the user's location and a stamp location.
 */
public class StampGeoServiceDelegate {

    /**
     * False when a coordinate is missing.
     */
    public static boolean isLocationInRadius(Location userLocation, Double latitude, Double longitude, int radius) {
        Float distance = getDistanceToUserLocation(userLocation, latitude, longitude);
        // The edge counts as inside: a distance of 100.0 m with a radius of 100 gives true, and
        // 100.4 m gives false.
        return distance != null && distance <= radius;
    }

    /**
     * Metres, or null when a coordinate is missing.
     */
    public static Float getDistanceToUserLocation(Location userLocation, Double latitude, Double longitude) {
        // A null user location also yields null, which isLocationInRadius turns into false.
        if (userLocation == null || latitude == null || longitude == null) {
            return null;
        }
        // distanceBetween writes the distance into results[0]; a one-element array is enough
        // because bearings are written only into longer arrays.
        float[] results = new float[1];
        Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), latitude, longitude, results);
        return results[0];
    }
}
