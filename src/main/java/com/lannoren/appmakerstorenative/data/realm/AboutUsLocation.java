/*
 * A Realm model holding an address and optional coordinates, exposed read-only through getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for one place listed by an about-us gadget item.
 */
public class AboutUsLocation extends RealmObject {

    private String address;
    /**
     * Boxed Double, so a missing coordinate stays null instead of 0; check for null before using
     * it.
     */
    private Double latitude;
    private Double longitude;

    public AboutUsLocation() {
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
