// Stand-in for the Google Mobile Ads SDK's boolean start-up flags; both are off, so start-up runs
// on the calling thread.
package com.google.android.gms.internal.ads;

public final class AdsFlag {
    /** Start on a background thread. */
    public static final AdsFlag INIT_ON_BACKGROUND_THREAD = new AdsFlag(false);
    /** Start on the SDK's second executor. */
    public static final AdsFlag INIT_ON_SECOND_EXECUTOR = new AdsFlag(false);

    private final Boolean value;

    public AdsFlag(Boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
