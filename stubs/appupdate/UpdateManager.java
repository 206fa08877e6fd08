// Stand-in for Play Core's in-app update manager (AppUpdateManager and its flow starter): the
// store is not reachable here, so it answers "no update available" unless a test sets an answer.
package appupdate;

import android.app.PendingIntent;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import tasks.PendingTask;

public class UpdateManager {
    /** What the store answers; availability 1 is "no update available". */
    private static UpdateInfo storeAnswer = new UpdateInfo(1, null);

    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /** Sets the store's answer, as a test does to offer an update. */
    public static void setStoreAnswer(UpdateInfo info) {
        storeAnswer = info;
    }

    public PendingTask getUpdateInfo() {
        return new PendingTask(storeAnswer);
    }

    /** Launches the update's intent through the launcher; false when the options allow none. */
    public static boolean startUpdateFlow(UpdateInfo info,
            ActivityResultLauncher<IntentSenderRequest> launcher, UpdateOptions options) {
        PendingIntent intent = info.intentFor(options);
        if (intent == null) {
            return false;
        }
        launcher.launch(new IntentSenderRequest.Builder(intent.getIntentSender()).build());
        return true;
    }
}
