/*
 * Checks that CrashAnalyticsWaiter.logEvent hands its bundle to AnalyticsConnector and then blocks
 * until the connector's handler reports the awaited event back, or until its timeout, counted in
 * the TimeUnit given, runs out.
 */
package analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import connector.AnalyticsConnector;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashAnalyticsWaiterTest {
    private final AnalyticsConnector connector = new AnalyticsConnector();
    private final Bundle params = new Bundle();

    /**
     * Times one blocking logEvent call on the monotonic nanosecond clock, truncated to whole
     * milliseconds.
     */
    private long logMillis(CrashAnalyticsWaiter waiter) {
        long start = System.nanoTime();
        waiter.logEvent(params);
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
    }

    @Test
    public void logEvent_returns_once_analytics_reports_the_ae_event() {
        CrashAnalyticsWaiter waiter = new CrashAnalyticsWaiter(connector, TimeUnit.SECONDS);
        // With the waiter as its own handler, the connector's report releases it; under SECONDS a
        // timeout would take far longer than the 5000 ms bound.
        connector.handler = waiter;

        assertTrue(logMillis(waiter) < 5000);
        assertEquals(params, connector.loggedEvents.get(0));
    }

    @Test
    public void other_events_do_not_release_it_and_it_gives_up_after_the_timeout() {
        CrashAnalyticsWaiter waiter = new CrashAnalyticsWaiter(connector, TimeUnit.MILLISECONDS);
        // Every report reaches the waiter renamed "_e", which must not release it, so the call
        // lasts the whole timeout, at least 500 ms here.
        connector.handler = (name, bundle) -> waiter.onEvent("_e", bundle);

        assertTrue(logMillis(waiter) >= 500);
        assertEquals(1, connector.loggedEvents.size());
    }
}
