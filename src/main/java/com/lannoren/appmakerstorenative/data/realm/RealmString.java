/*
 * Boxes one string so that string lists can be stored in Realm. The value is stored under the
 * field name stringValue but read through getValue.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm wrapper of one string (Realm lists hold objects only), e.g. a tag or a field key.
 */
public class RealmString extends RealmObject {

    // Named as InformationMainFragment's tag query names it ("tags.stringValue").
    private String stringValue;

    public RealmString() {
    }

    public RealmString(String value) {
        this.stringValue = value;
    }

    public String getValue() {
        return stringValue;
    }
}
