/*
 * Shows the About screen: two buttons open the store page and a share chooser, a third starts an
 * in-app update check, and a label shows the installed version name. Clicks go to
 * ButtonClickHandler, whose update mode stores an UpdateManager in reviewManager and passes the
 * update info to UpdateResultHandler, which may start the flow through updateLauncher. onResume
 * reuses the stored manager to pick up an update already in progress, and onDestroy drops it.
 */
package app.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import appupdate.UpdateManager;

import androidx.browser.customtabs.CustomTabsIntent;

import com.brisatia.scientificcalculator.R;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;


import tasks.MainExecutors;
import tasks.PendingTask;

public class AboutFragment extends Fragment {
    public static final int NO_FLAGS = 0;

    /**
     * Null until the update button is clicked, and null again after onDestroy(); while null, onResume() skips the
     * resume check.
     */
    public UpdateManager reviewManager = null;

    /**
     * Registered in the constructor because a result launcher has to be registered before the
     * fragment is created; results arrive in UpdateResultHandler mode 1.
     */
    public final ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    /**
     * Built once per fragment with the page title shown; the rate button opens the store page
     * through it.
     */
    public final CustomTabsIntent customTabsIntent;

    public AboutFragment() {
        CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
        tabsBuilder.setShowTitle(true);
        customTabsIntent = tabsBuilder.build();

        // Register the callback for the result of the update flow
        ActivityResultContracts.StartIntentSenderForResult contract =
                new ActivityResultContracts.StartIntentSenderForResult();
        // Mode 1 makes the handler act as the activity result callback, so it toasts a failure
        // when the update screen does not return RESULT_OK.
        UpdateResultHandler callback = new UpdateResultHandler(this, 1);
        updateLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_view, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.rate).setOnClickListener(new ButtonClickHandler(
                this, 0));
        view.findViewById(R.id.share).setOnClickListener(new ButtonClickHandler(
                this, 1));

        TextView versionNameView = view.findViewById(R.id.version_name);
        try {
            // API 33 and later need the PackageInfoFlags overload, while older releases use the
            // int-flags overload, both with no flags. Either way the text is the version label, a
            // space, then versionName.
            String versionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? getString(R.string.version) + " " + requireContext().getPackageManager().
                    getPackageInfo(requireContext().getPackageName(), PackageManager.PackageInfoFlags.of(NO_FLAGS)).versionName
                    : getString(R.string.version) + " " + requireContext().getPackageManager().
                    getPackageInfo(requireContext().getPackageName(), 0).versionName;

            versionNameView.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label still shows, with its trailing space and no
            // number after it.
            versionNameView.setText(getString(R.string.version) + " ");
        }

        view.findViewById(R.id.check_updates).
                setOnClickListener(new ButtonClickHandler(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Non-null only after the update button has been used in this fragment's life; mode 0
        // restarts the flow only when the info reports an update already in progress.
        if (reviewManager != null) {
            PendingTask appUpdateInfoTask = reviewManager.getUpdateInfo();
            appUpdateInfoTask.addSuccessListener(MainExecutors.MAIN_THREAD,
                    new UpdateResultHandler(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With the manager dropped, onResume() does not resume an update until the button is clicked
        // again.
        this.reviewManager = null;
    }
}
