/*
 * Robolectric tests for the main activity. It has an outer ViewPager2 with a calculator page and a
 * toolbox page, a switch icon between them, an options menu whose items follow the current page,
 * the floating mini calculator launch, and reactions to preference changes. Tests write the shared
 * preferences before calling start when the activity must see them on creation, and after it when
 * the activity must react to a change. Helpers call the menu handler directly and idle the main
 * looper after each action, because the pagers and fragment transactions finish their work in
 * posted tasks.
 */
package com.brisatia.scientificcalculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.Menu;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.features.FloatingWindow;
import com.brisatia.scientificcalculator.main.toolbox.ToolBoxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.settings.BottomSheetFragment;
import calculator.CalculatorFragment;
import calculator.ScientificFragment;
import preference.PreferenceKeys;
import themes.ThemeColors;
import util.NumberUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * The same named preferences file the activity reads, so values written here reach it.
     */
    private SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(PreferenceKeys.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    /**
     * setup runs the activity up to resumed; idling then lets ViewPager2 attach its page
     * fragments.
     */
    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads visibility from the menu the activity keeps in optionsMenu, which reflects the current
     * page.
     */
    private boolean visible(int item) {
        return activity.optionsMenu.findItem(item).isVisible();
    }

    /**
     * Calls the handler directly with the activity's own menu item, as a tap on that item would.
     */
    private void select(int item) {
        activity.onOptionsItemSelected(activity.optionsMenu.findItem(item));
        ShadowLooper.idleMainLooper();
    }

    private void switchPage() {
        activity.switchButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The start: outer pager, its two pages, switch icon. */
    @Test
    public void startsOnCalculatorPageAndSwitchIconMovesToToolboxAndBack() {
        start();
        // The status bar takes theme colour 1.
        assertEquals(ThemeColors.getColor(1, activity), activity.getWindow().getStatusBarColor());
        assertNotNull(activity.getSupportActionBar());
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        // ViewPager2's adapter tags each page fragment with "f" and its item id, so "f0" is the
        // calculator page and "f1" the toolbox.
        MainFragment calculatorPage = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(calculatorPage.isResumed());
        // The inner pager holds the scientific keypad at index 0 and the basic one at index 1, and
        // the basic one is resumed at start.
        assertTrue(calculatorPage.screenPagerAdapter.fragments.get(0) instanceof ScientificFragment);
        assertTrue(calculatorPage.screenPagerAdapter.fragments.get(1) instanceof CalculatorFragment);
        assertTrue(calculatorPage.screenPagerAdapter.fragments.get(1).isResumed());

        // The switch icon moves the outer pager and records the page in currentPage; a second
        // press returns to page 0.
        switchPage();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, activity.currentPage);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof ToolBoxFragment);
        assertNotNull(activity.findViewById(R.id.toolbox_recyclerview));
        switchPage();
        assertEquals(0, activity.currentPage);
    }

    @Test
    public void menuFollowsPageAndChangeLayoutFlipsTheToolbox() {
        start();
        // On the calculator page only the mode item shows. It flips the inner pager between its
        // two pages, from 1 to 0 or from 0 to 1.
        assertTrue(visible(R.id.change_calc_mode));
        assertFalse(visible(R.id.change_layout));
        ViewPager2 inner = activity.findViewById(R.id.mainviewpager);
        int mode = inner.getCurrentItem();
        select(R.id.change_calc_mode);
        assertEquals(1 - mode, inner.getCurrentItem());

        // On the toolbox page the visible items swap. Change layout stores GridLayout as false,
        // grid being the default, and the list drops its GridLayoutManager.
        switchPage();
        assertFalse(visible(R.id.change_calc_mode));
        assertTrue(visible(R.id.change_layout));
        select(R.id.change_layout);
        assertFalse(prefs().getBoolean("GridLayout", true));
        RecyclerView tools = activity.findViewById(R.id.toolbox_recyclerview);
        assertFalse(tools.getLayoutManager() instanceof GridLayoutManager);

        // Settings opens the bottom sheet under the tag "dialog".
        select(R.id.action_settings);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BottomSheetFragment);
    }

    @Test
    public void miniCalcAsksForOverlayPermissionThenStartsFloatingWindow() {
        // Without overlay permission, the mini calculator item first shows a dialog; its negative
        // button only dismisses it.
        ShadowSettings.setCanDrawOverlays(false);
        start();
        select(R.id.mini_calc);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // The positive button asks for the overlay permission screen for a result. When that
        // result comes back with the permission granted, the floating window service is started.
        select(R.id.mini_calc);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(FloatingWindow.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void miniCalcWithPermissionStartsFloatingWindowAndFinishes() {
        // With permission already granted, the service starts at once and the activity finishes.
        ShadowSettings.setCanDrawOverlays(true);
        start();
        select(R.id.mini_calc);
        assertEquals(FloatingWindow.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferenceChangesVibrateToastAndKeepScreenOn() {
        // Keep screen on is set before start, so it is applied on creation.
        prefs().edit().putBoolean("screen", true).apply();
        start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The vibration and split preferences change while the activity runs, so it must react to
        // each change itself: it vibrates through NumberUtils.vibrator and shows a toast for
        // split.
        prefs().edit().putBoolean("vib", true).apply();
        assertTrue(shadowOf(NumberUtils.vibrator).isVibrating());
        prefs().edit().putBoolean("split", true).apply();
        assertEquals(activity.getString(R.string.split_supported), ShadowToast.getTextOfLatestToast());
    }
}
