// Stand-in for Google Mobile Ads' AdActivity, the full-screen activity an interstitial opens: an empty screen for
// the ad unit in its extra; Back closes it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {

    public static final String EXTRA_AD_UNIT_ID = "com.google.android.gms.ads.AD_UNIT_ID";
}
