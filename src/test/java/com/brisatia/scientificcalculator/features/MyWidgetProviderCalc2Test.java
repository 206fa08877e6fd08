package com.brisatia.scientificcalculator.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.brisatia.scientificcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyWidgetProviderCalc2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    private int widgetId;

    private String press(int... ids) {
        for (int id : ids) {
            // The launcher's view of the widget, rebuilt by each update: its key fires its PendingIntent.
            widgets.getViewFor(widgetId).findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Robolectric does not apply updateAppWidget(ComponentName, ...) to the launcher's view, so the
        // text the widget shows is read where onReceive keeps it.
        return context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE).getString("text", null);
    }

    @Test
    public void keysBuildAndEvaluateTheStoredExpression() {
        widgetId = widgets.createWidget(MyWidgetProviderCalc2.class, R.layout.widget_calc);
        assertEquals("12+3", press(R.id.widget_button_1, R.id.widget_button_2, R.id.widget_plus, R.id.widget_button_3));
        assertEquals("15", press(R.id.widget_equals));
        assertEquals("", press(R.id.widget_clear));
        assertEquals("0.5", press(R.id.widget_button_5, R.id.widget_button_0, R.id.widget_percent, R.id.widget_equals));
        assertEquals("0.5", press(R.id.widget_point, R.id.widget_delete));
        assertEquals(context.getString(R.string.error), press(R.id.widget_plus, R.id.widget_equals));
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(context, MyWidgetProviderCalc2.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        ShadowLooper.idleMainLooper();
        assertEquals(null, context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE).getString("text", null));
    }
}
