// Stand-in for Firebase Analytics' connector as Crashlytics uses it.
package connector;

import analytics.bridge.AnalyticsEventHandler;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Logs Crashlytics' app-exception events ("_ae") and, like Analytics, reports each logged event
 * back to the registered handler on its own thread.
 */
public final class AnalyticsConnector {
    public final List<Bundle> loggedEvents = new ArrayList<>();
    public AnalyticsEventHandler handler;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public void logEvent(Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(params);
        }
        AnalyticsEventHandler target = handler;
        if (target != null) {
            executor.execute(() -> target.onEvent("_ae", params));
        }
    }
}
