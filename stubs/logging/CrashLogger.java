// Stand-in for Firebase Crashlytics' logger.
package logging;

import android.util.Log;

/** Writes Crashlytics' messages to the Android log under its tag. */
public final class CrashLogger {
    public static final CrashLogger logger = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warning(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
