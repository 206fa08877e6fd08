/*
 * Handles the three About-screen buttons by mode: 0 opens the app's store page in a custom tab, 1
 * opens a share chooser with the share text, and any other value checks for an update. The update
 * path lazily builds one process-wide UpdateComponent under a lock, takes an UpdateManager from
 * it, stores it on the fragment and asks for update info, whose success is handled by
 * UpdateResultHandler in mode 2.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisatia.scientificcalculator.R;

import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;

import builder.ComponentBuilder;

import inject.UpdateComponent;

import module.ContextModule;

import tasks.MainExecutors;
import tasks.PendingTask;

public final class ButtonClickHandler implements View.OnClickListener {

    // 0 : Rate us click listener
    // 1 : Share click listener
    // 2 : Check for updates
    public final int mode;

    public final AboutFragment fragment;

    public ButtonClickHandler(AboutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                String packageName = fragment.requireContext().getPackageName();
                // The package name is appended as the id query, so the link always points at this
                // installed app's listing.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" +
                        packageName);
                fragment.customTabsIntent.launchUrl(fragment.requireContext(), uri);
                break;
            }


            case 1: {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(
                        R.string.share_text));
                Intent chooser = Intent.createChooser(sharingIntent,
                        fragment.getString(R.string.share));
                fragment.startActivity(chooser);
                break;
            }


            // Covers mode 2 and every other value that is not 0 or 1.
            default: {
                Context context = fragment.requireContext();
                UpdateComponent component;
                // Lazily create the shared update component
                synchronized (UpdateManagerFactory.class) {
                    if (UpdateManagerFactory.component == null) {
                        ComponentBuilder componentBuilder = new ComponentBuilder(0, 0);
                        Context applicationContext = context.getApplicationContext();
                        // The component is static and outlives the fragment, so it gets the
                        // application context when there is one and falls back to the fragment's
                        // context otherwise.
                        componentBuilder.contextModule = new ContextModule(
                                applicationContext != null ? applicationContext : context);
                        UpdateManagerFactory.component = componentBuilder.build();
                    }
                    component = UpdateManagerFactory.component;
                }
                // Stored on the fragment so onResume() can query update info again later.
                fragment.reviewManager =
                        (UpdateManager) component.managerProvider.get();
                PendingTask appUpdateInfoTask = fragment.reviewManager.getUpdateInfo();

                // The listener runs on the main thread because its result may show a toast or
                // launch the update screen.
                appUpdateInfoTask.addSuccessListener(MainExecutors.MAIN_THREAD,
                        new UpdateResultHandler(fragment, 2));
                break;
            }
        }
    }
}
