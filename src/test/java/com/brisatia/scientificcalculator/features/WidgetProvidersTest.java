/*
 * Robolectric tests for the app's two home-screen widget providers, with Robolectric's widget
 * manager shadow playing the launcher. The launcher widget's buttons and broadcasts must start the
 * matching screens. The calculator widget's keys send broadcasts; the provider handles them by
 * editing an expression kept in shared preferences and pushing a fresh view. ProviderUpdates
 * routes provider-wide updates to the widget ids the shadow knows, press reads the stored text
 * after each key, and started pops the activities that were launched.
 */
package com.brisatia.scientificcalculator.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.brisatia.scientificcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** Both widgets, driven as a launcher drives them: onUpdate, then the keys' PendingIntents. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetProvidersTest.ProviderUpdates.class)
public class WidgetProvidersTest {
    /** A launcher applies an update by provider to each of its widgets, as it does one by id. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * Looks up the ids created for this provider and hands them to the id-based update, so the
         * views the test reads from getViewFor reflect each update.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Shadow that creates widgets, inflates their layouts and returns their current views.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    /**
     * Set only by the calculator test; press clicks keys on this widget.
     */
    private int widgetId;

    /**
     * Clicks each key on the widget's latest view and idles the main looper after each one, so the
     * broadcast behind a key is handled before the next key. Returns the stored expression, or
     * null once none is stored.
     */
    private String press(int... ids) {
        for (int id : ids) {
            widgets.getViewFor(widgetId).findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        return context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE).getString("text", null);
    }

    /**
     * Pops the next started activity and returns its class name relative to the package, or null
     * if nothing was started.
     */
    private String started() {
        Intent intent = shadowOf(context).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void launcherButtonsOpenTheirScreens() {
        // The eight buttons must start these screens in the same order. The replace call strips
        // the toolbox package segment so the table can list short names, and it leaves the main
        // activity's name unchanged.
        View view = widgets.getViewFor(widgets.createWidget(MyWidgetProvider.class, R.layout.widget_launcher));
        int[] buttons = {R.id.widget_main, R.id.widget_button_1, R.id.widget_button_2, R.id.widget_button_3,
                R.id.widget_button_4, R.id.widget_button_5, R.id.widget_button_6, R.id.widget_button_7};
        String[] screens = {".main.MainActivity", ".algebra.StatisticsActivity", ".converter.UnitActivity",
                ".currency.CurrencyActivity", ".time.DateRangeActivity", ".shopping.ShoppingActivity",
                ".compass.Compass", ".finance.FinanceActivity"};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], started().replace(".main.toolbox.functions", ""));
        }
        // A broadcast carrying the currency action must also open the currency screen, while an
        // unknown action must start nothing.
        context.sendBroadcast(new Intent("com.brisatia.scientificcalculator.exchange.CurrencyActivity").setClass(context, MyWidgetProvider.class));
        ShadowLooper.idleMainLooper();
        assertEquals(".main.toolbox.functions.currency.CurrencyActivity", started());
        context.sendBroadcast(new Intent("other").setClass(context, MyWidgetProvider.class));
        ShadowLooper.idleMainLooper();
        assertNull(started());
    }

    @Test
    public void calculatorKeysBuildAndEvaluateTheStoredExpression() {
        widgetId = widgets.createWidget(MyWidgetProviderCalc2.class, R.layout.widget_calc);
        // Each key's update rebuilds the widget's view, so every key after the first needs its intent again.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Digits and operators append to the stored text. Equals replaces it with the value, and
        // clear leaves an empty string rather than removing it.
        assertEquals("12+3", press(R.id.widget_button_1, R.id.widget_button_2, R.id.widget_plus, R.id.widget_button_3));
        assertEquals("15", press(R.id.widget_equals));
        assertEquals("", press(R.id.widget_clear));
        // 50% evaluates to 0.5; a point followed by delete then brings the text back to "0.5".
        assertEquals("0.5", press(R.id.widget_button_5, R.id.widget_button_0, R.id.widget_percent, R.id.widget_equals));
        assertEquals("0.5", press(R.id.widget_point, R.id.widget_delete));
        // Evaluating a dangling "+" after 0.5 stores the error string itself.
        assertEquals(context.getString(R.string.error), press(R.id.widget_plus, R.id.widget_equals));
        // Deleting the widget must drop its stored text, so a press of no keys returns null.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(context, MyWidgetProviderCalc2.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        ShadowLooper.idleMainLooper();
        assertNull(press());
    }
}
