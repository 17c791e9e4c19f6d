// Stand-in for Play services maps' MapsInitializer: nothing to load here, so it always succeeds (0 = SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
