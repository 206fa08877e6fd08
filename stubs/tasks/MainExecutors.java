// Stand-in for Play's TaskExecutors: MAIN_THREAD runs listeners on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

    private MainExecutors() {
    }
}
