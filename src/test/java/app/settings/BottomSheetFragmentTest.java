/*
 * Drives the settings bottom sheet opened from MainActivity's settings menu item. It covers
 * switching pages with the chips, the peek height, and closing by icon or by dragging to hidden.
 * It also covers each settings row and about button, checked through stored preferences, night
 * mode, toasts and started intents. UpdateManager's store answer and the default night mode are
 * static, so each test resets them afterwards.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest {
    private MainActivity activity;
    private BottomSheetFragment sheet;

    @Before
    public void openSheet() {
        // Idling the main looper after setup and again after the menu click lets posted work and
        // the sheet's fragment transaction finish before the sheet is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_settings);
        ShadowLooper.idleMainLooper();
        sheet = (BottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @After
    public void resetStatics() {
        // Restores the store answer that the no-update check depends on, and the night mode that
        // the theme test changes.
        UpdateManager.setStoreAnswer(new UpdateInfo(1, null));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The page the sheet shows. */
    private Fragment page() {
        // The child fragment manager can hold several pages at once; only the visible one counts,
        // and null means none is shown.
        for (Fragment page : sheet.getChildFragmentManager().getFragments()) {
            if (page.isVisible()) {
                return page;
            }
        }
        return null;
    }

    private void click(int id) {
        sheet.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row of the settings list that shows the given title. */
    private void clickPreference(int title) {
        RecyclerView list = ((SettingsFragment) page()).getListView();
        String text = activity.getString(title);
        // Only rows currently laid out as RecyclerView children are searched, so a title scrolled
        // out of view ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView titleView = row.findViewById(android.R.id.title);
            if (titleView != null && text.contentEquals(titleView.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void sheetSwitchesPagesPeeksAndCloses() {
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(page() instanceof SettingsFragment);
        click(R.id.chip_about);
        assertTrue(page() instanceof AboutFragment);
        click(R.id.chip_settings);
        assertTrue(page() instanceof SettingsFragment);

        View bottom = sheet.getDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottom);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The peek height is ten twenty-firsts of the screen height in integer arithmetic; a 2100
        // px screen gives 10 × 2100 / 21 = 1000.
        assertEquals(10 * height / 21, behavior.getPeekHeight());

        click(R.id.close_icon);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void sheetDraggedToHiddenGoesAway() {
        BottomSheetBehavior<View> behavior =
                BottomSheetBehavior.from(sheet.getDialog().findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void settingsThemeDialogSavesPickAndAppliesNightMode() {
        clickPreference(R.string.theme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(3, items.getCount());
        // The dialog lists three choices and starts checked on index 2 while nothing is saved yet.
        assertEquals(2, items.getCheckedItemPosition());
        // Picking index 1 and confirming stores 1 and switches the app to MODE_NIGHT_YES.
        items.performItemClick(items.getChildAt(1), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Settings are kept in the default preferences file, named from the package name plus
        // "_preferences".
        SharedPreferences prefs = activity.getSharedPreferences(
                activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("themeSetting", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void settingsModeSwitchTurnsDegreesOn() {
        SharedPreferences prefs = activity.getSharedPreferences(
                activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("mode", false));
        clickPreference(R.string.pref_mode);
        assertTrue(prefs.getBoolean("mode", false));
    }

    @Test
    public void settingsCleansHistoryAndOpensLanguageScreen() {
        SharedPreferences history = activity.getSharedPreferences("history", Context.MODE_PRIVATE);
        // commit writes synchronously, so the entry is stored before the clean row is clicked.
        history.edit().putString("newHistory", "1+1=2").commit();
        clickPreference(R.string.clean);
        // Cleaning leaves an empty string under newHistory rather than removing the key, and it
        // confirms with a toast.
        assertEquals("", history.getString("newHistory", null));
        assertEquals(activity.getString(R.string.cleaned), ShadowToast.getTextOfLatestToast());

        clickPreference(R.string.language);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, started.getAction());
    }

    @Test
    public void aboutShowsVersionRatesSharesAndChecksUpdates() {
        click(R.id.chip_about);
        TextView version = sheet.getDialog().findViewById(R.id.version_name);
        assertEquals("Version 1.0", version.getText().toString());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        click(R.id.rate);
        Intent rate = shadow.getNextStartedActivity();
        // Rating opens this package's store listing as a plain view intent.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id="
                + activity.getPackageName()), rate.getData());

        click(R.id.share);
        // Sharing wraps a send intent that carries the share text in a chooser.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.check_updates);
        // Under the store answer restored after each test, the update check reports that no update
        // is available.
        assertEquals(activity.getString(R.string.no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void availableUpdateStartsFlowAndReportsFailureAfterPageSwitches() {
        PendingIntent update = PendingIntent.getActivity(activity, 0,
                new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        // A store answer that carries a PendingIntent makes an update available.
        UpdateManager.setStoreAnswer(new UpdateInfo(2, update));
        // Leaving the About page and showing it again before the check makes sure the update flow
        // still works after a page switch.
        click(R.id.chip_about);
        click(R.id.chip_settings);
        click(R.id.chip_about);
        click(R.id.check_updates);
        ShadowActivity.IntentSenderRequest request =
                Shadows.shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        assertEquals(update.getIntentSender(), request.intentSender);

        // Delivering RESULT_CANCELED through the activity's result registry must end in the
        // failure toast.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode,
                Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }
}
