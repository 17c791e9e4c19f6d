// Stand-in for Play services' Api token (what GoogleApiClient.Builder.addApi takes).
package com.google.android.gms.common.api;

public final class Api {
    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
