/*
 * Stores one circular stamp zone with a display title and address. The values are set once,
 * through the full constructor or by deserialization, and only read afterwards.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for a place where a stamp can be collected: a circle of radius metres around the
 * coordinates.
 */
public class RealmStampLocation extends RealmObject {

    private int radius;
    /**
     * Boxed Double, so a location without coordinates keeps null rather than 0, which is a real
     * point on the map. Callers must check for null before unboxing.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    private String title;

    public RealmStampLocation() {
    }

    public RealmStampLocation(int radius, Double latitude, Double longitude, String address, String title) {
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.title = title;
    }

    public int getRadius() {
        return radius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }
}
