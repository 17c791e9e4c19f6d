// Stand-in for Google Mobile Ads' AdListener: callbacks with empty default bodies.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
