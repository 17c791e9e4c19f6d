package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm wrapper of one string (Realm lists hold objects only), e.g. a tag or a field key.
 */
public class RealmString extends RealmObject {

    private String value;

    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
