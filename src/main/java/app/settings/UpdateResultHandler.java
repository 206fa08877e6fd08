/*
 * Handles the in-app update flow in modes set by the caller. As an activity result callback (mode
 * 1) it toasts a failure when the update screen returns anything but RESULT_OK. As a success
 * listener on update info, mode 0 restarts a flow already in progress, while mode 2 starts one
 * when an update is offered and otherwise toasts the outcome.
 */
package app.settings;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.brisatia.scientificcalculator.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import appupdate.UpdateOptionsBuilder;

import tasks.SuccessListener;

public final class UpdateResultHandler implements SuccessListener, ActivityResultCallback {

    // 0 : resume an update that is already in progress
    // 1 : result of the update flow
    // 2 : start an available update
    public final int mode;

    public final AboutFragment fragment;

    public UpdateResultHandler(AboutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is RESULT_OK, so any other code, including a user cancel, counts as failed and is
        // logged with its code.
        if (result.getResultCode() != -1) {
            Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show();
            Log.e("update", "Update flow failed! Result code: " + result.getResultCode());
        }
    }

    @Override
    public final void onSuccess(Object o) {
        UpdateInfo appUpdateInfo = (UpdateInfo) o;
        switch (mode) {
            case 0: {
                // Resume an update that is already in progress
                if (appUpdateInfo.availability == 3) {
                    // The options get optionEnabled set and 2 ORed into setBits, keeping any bits
                    // already set; mode 2 builds the same options.
                    UpdateOptionsBuilder options = UpdateOptions.newBuilder();
                    options.optionEnabled = true;
                    options.setBits = (byte) (2 | options.setBits);
                    UpdateManager.startUpdateFlow(appUpdateInfo, fragment.updateLauncher,
                            options.build());
                }
                break;
            }

            default: {
                // Covers mode 2 and any other mode; the flow starts only when availability is 2
                // and the info gives an intent for default options, so a null intent falls through
                // to the messages.
                if (appUpdateInfo.availability == 2 &&
                        appUpdateInfo.intentFor(UpdateOptions.newBuilder().build()) != null) {
                    UpdateOptionsBuilder options = UpdateOptions.newBuilder();
                    options.optionEnabled = true;
                    options.setBits = (byte) (2 | options.setBits);
                    UpdateManager.startUpdateFlow(appUpdateInfo, fragment.updateLauncher,
                            options.build());
                } else {
                    int availability = appUpdateInfo.availability;
                    Context context;
                    int msg;
                    // Availability 1 shows one message, 0 shows the failed message, and any other
                    // value returns with no toast.
                    if (availability == 1) {
                        context = fragment.requireContext();
                        msg = 2131886417;
                    } else {
                        if (availability != 0)
                            return; // Execute only above conditions
                        context = fragment.requireContext();
                        msg = R.string.failed;
                    }
                    Toast.makeText(context, fragment.getString(msg), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
