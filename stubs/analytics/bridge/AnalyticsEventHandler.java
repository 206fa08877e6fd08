// Stand-in for Firebase Crashlytics' receiver of the events Firebase Analytics reports back.
package analytics.bridge;

import android.os.Bundle;

/** Told of each event Analytics has logged, by name, with its parameters. */
public interface AnalyticsEventHandler {
    void onEvent(String name, Bundle params);
}
