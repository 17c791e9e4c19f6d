/*
 * A Realm model of two image URL strings, original and large, filled by Gson and read through
 * getters; either one is null if the JSON omits it.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for the picture of a banner, in the sizes the server sends.
 */
public class BannerImage extends RealmObject {

    private String original;
    private String large;

    public BannerImage() {
    }

    public String getOriginal() {
        return original;
    }

    public String getLarge() {
        return large;
    }
}
