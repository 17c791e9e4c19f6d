// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served in a version that fits
// play-services-basement 16): nothing to set up, since no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
