package app.settings;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.o_2;

import appupdate.UpdateManager;

import com.google.android.gms.internal.measurement.U1_2;

import compat.PackageFlags;

import contracts.ResultContract;

import java.util.concurrent.atomic.AtomicReference;

import tabs.TabsIntentBuilder;

import tasks.MainExecutors;
import tasks.PendingTask;

public class AboutFragment extends Fragment {
    public static final int NO_FLAGS = 0;

    /**
     * Null until the update button is clicked, and null again after M(); while null, Q() skips the
     * resume check.
     */
    public UpdateManager reviewManager = null;

    public final androidx.activity.result.d_2 updateLauncher;
    public final U1_2 customTabsIntent;

    public AboutFragment() {
        TabsIntentBuilder tabsBuilder = new TabsIntentBuilder();
        // Value 1 asks the custom tab to show the page title.
        tabsBuilder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent = tabsBuilder.build();

        // Register the callback for the result of the update flow
        ResultContract contract = new ResultContract();
        UpdateResultHandler callback = new UpdateResultHandler(this, 1);
        n_2 registryProvider = new n_2(this);
        // Throws once z exceeds 1, so this registration must stay in the constructor or another
        // point before creation.
        if (z > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        o_2 preAttachListener = new o_2(this, registryProvider, reference, contract, callback);
        // When z is not negative the listener runs at once; otherwise it is queued in s0.
        if (z >= 0) {
            preAttachListener.a();
        } else {
            s0.add(preAttachListener);
        }
        // The launcher shares reference with the listener above and relies on what that listener
        // stores there.
        updateLauncher = new androidx.activity.result.d_2(this, reference, contract, 2);
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.about_view, container, false);
    }

    @Override
    public final void U(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.rate).setOnClickListener(new ButtonClickHandler(
                this, 0));
        view.findViewById(R.id.share).setOnClickListener(new ButtonClickHandler(
                this, 1));

        TextView versionNameView = view.findViewById(R.id.version_name);
        try {
            // From TIRAMISU the flags overload is used; older versions pass 0.
            String versionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? E(R.string.version) + " " + a0().getPackageManager().
                    getPackageInfo(a0().getPackageName(), PackageFlags.defaultFlags()).versionName
                    : E(R.string.version) + " " + a0().getPackageManager().
                    getPackageInfo(a0().getPackageName(), 0).versionName;

            versionNameView.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionNameView.setText(E(R.string.version) + " ");
        }

        view.findViewById(R.id.check_updates).
                setOnClickListener(new ButtonClickHandler(this, 2));
    }

    @Override
    public final void Q() {
        b0 = true;
        if (reviewManager != null) {
            PendingTask appUpdateInfoTask = reviewManager.getUpdateInfo();
            appUpdateInfoTask.addSuccessListener(MainExecutors.MAIN_THREAD,
                    new UpdateResultHandler(this, 0));
        }
    }

    @Override
    public final void M() {
        b0 = true;
        // With the manager dropped, Q() does not resume an update until the button is clicked
        // again.
        this.reviewManager = null;
    }
}
