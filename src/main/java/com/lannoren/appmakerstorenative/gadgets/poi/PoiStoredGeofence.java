/*
 * A Realm record that holds only a unique string primary key; the no-argument constructor lets
 * Realm create instances.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PoiStoredGeofence extends RealmObject {

    @PrimaryKey
    private String id;

    public PoiStoredGeofence(){}

    public PoiStoredGeofence(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
