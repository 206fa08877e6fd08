// Stand-in for the Google Mobile Ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
