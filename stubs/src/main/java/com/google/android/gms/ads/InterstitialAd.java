// Stand-in for Google Mobile Ads' InterstitialAd: a request for a set unit id is filled (as with a test ad unit),
// reported to the listener on the main thread; show() opens the full-screen AdActivity for it, as the real one does.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty unit id counts as filled without a request; the real
                // InterstitialAd asks the ad server and can report no fill or a network error.
                mLoaded = mAdUnitId != null && !mAdUnitId.isEmpty();
                if (mAdListener == null) {
                    return;
                }
                if (mLoaded) {
                    mAdListener.onAdLoaded();
                } else {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /** Shows the loaded ad once; without one nothing happens. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        Intent intent = new Intent(mContext, AdActivity.class).putExtra(AdActivity.EXTRA_AD_UNIT_ID, mAdUnitId);
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
