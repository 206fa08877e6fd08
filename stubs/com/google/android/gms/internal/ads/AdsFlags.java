// Stand-in for the Google Mobile Ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    /** Whether start-up may leave the calling thread. */
    public static final AdsFlag BACKGROUND_INIT_ALLOWED = new AdsFlag(false);

    /** Loads the flags; the stand-in's flags are fixed, so there is nothing to read. */
    public static void load(Context context) {
    }
}
