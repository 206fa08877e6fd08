// Stand-in for Play services' GoogleApiAvailabilityLight (availability check of the compass).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    /** The location service is always there, so SUCCESS (0). */
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // Fixed here; the real check can report Play services missing.
        return 0;
    }
}
