// Stand-in for the Google Mobile Ads SDK's boolean start-up flags (a: start on a background
// thread, b: start on the second executor); both are off, so start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class z7 {
    public static final z7 a = new z7(false);
    public static final z7 b = new z7(false);

    private final Object value;

    public z7(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
