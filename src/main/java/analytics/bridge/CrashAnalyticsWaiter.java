/*
 * Logs an app-exception event through an AnalyticsConnector and then blocks until the connector
 * reports a matching "_ae" event back, or until a wait runs out. logEvent creates a one-shot
 * latch, forwards the bundle and waits. onEvent receives incoming events and counts the latch down
 * when it sees "_ae". The shared latch is non-null only while logEvent waits, and the lock lets
 * only one logEvent wait at a time.
 */
package analytics.bridge;

import connector.AnalyticsConnector;
import logging.CrashLogger;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashAnalyticsWaiter implements AnalyticsEventHandler, AnalyticsEventListener {
    public final AnalyticsConnector analytics;
    public CountDownLatch pendingLatch;
    public final TimeUnit timeout;
    public final Object lock = new Object();

    public CrashAnalyticsWaiter(AnalyticsConnector analyticsConnector, TimeUnit timeUnit) {
        this.analytics = analyticsConnector;
        this.timeout = timeUnit;
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        CountDownLatch countDownLatch = this.pendingLatch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public final void logEvent(Bundle bundle) {
        synchronized (this.lock) {
            CrashLogger logger = CrashLogger.logger;
            logger.info("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is created before the bundle is forwarded, so a callback that arrives
            // during analytics.logEvent is still counted.
            this.pendingLatch = new CountDownLatch(1);
            this.analytics.logEvent(bundle);
            logger.info("Awaiting app exception callback from Analytics...");
            try {
                // Waits 500 of the constructor's unit, for example half a second when the unit is
                // milliseconds; false means the wait ran out.
                if (this.pendingLatch.await(500L, this.timeout)) {
                    logger.info("App exception callback received from Analytics listener.");
                } else {
                    logger.warning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that onEvent ignores any "_ae" events that arrive later.
            this.pendingLatch = null;
        }
    }
}
