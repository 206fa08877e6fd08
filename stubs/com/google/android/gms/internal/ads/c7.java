// Stand-in for the Google Mobile Ads SDK's flag registry (w9: background start-up allowed).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class c7 {
    public static final z7 w9 = new z7(false);

    /** Loads the flags; the stand-in's flags are fixed, so there is nothing to read. */
    public static void a(Context context) {
    }
}
