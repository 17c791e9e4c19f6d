/*
 * A Realm-stored location for form editor fields, kept in public fields and read through
 * realmGet$-prefixed accessors. The four-argument constructor gives a full place, and the
 * two-argument one gives an id and title only.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class FormEditorLocation extends RealmObject {

    public String title;
    public String latitude;
    public String longitude;
    public String address;
    public int id;

    public FormEditorLocation() {}

    /**
     * Sets title, address and coordinates; id stays 0.
     */
    public FormEditorLocation(String title, String address, String latitude, String longitude) {
        this.title = title;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    /**
     * Sets only id and title, leaving address and coordinates null.
     */
    public FormEditorLocation(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int realmGet$id() {
        return id;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$latitude() {
        return latitude;
    }

    public String realmGet$longitude() {
        return longitude;
    }

    public String realmGet$address() {
        return address;
    }

    /**
     * Gives the title alone, so a location with no title prints as null.
     */
    @Override
    public String toString() {
        return this.title;
    }
}
