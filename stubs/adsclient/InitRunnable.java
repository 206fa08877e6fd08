// Stand-in for the Google Mobile Ads SDK's background start-up task (kind 0: background thread,
// kind 1: the SDK's second executor); both run the manager's start-up.
package adsclient;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeNow(context);
    }
}
