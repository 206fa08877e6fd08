// Stand-in for the Google Mobile Ads SDK's executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor SECOND = Executors.newSingleThreadExecutor();
}
