/*
 * Read-only Realm row pairing a status id with its display name; both values come from
 * deserialization and are only read.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for a named status the server sends.
 */
public class Status extends RealmObject {

    private long id;
    private String name;

    public Status() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
