/*
 * Callback contract that receives a Bundle of event parameters to be logged.
 */
package analytics.bridge;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logEvent(Bundle bundle);
}
