// Stand-in for the measurement SDK's log at one level.
package measurement;

import android.util.Log;

/** Writes measurement messages to the Android log at one priority. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String label) {
        Log.println(priority, "FA", label + ": " + value);
    }
}
