/*
 * Home-screen widget whose eight buttons each open one app screen. onUpdate builds the layout for
 * every widget instance and, through bindLaunchButton, gives each button an activity PendingIntent
 * carrying that screen's action string. onReceive maps the same action strings back to activity
 * classes and starts the matching one through launchActivity; a broadcast with any other action
 * starts nothing.
 */
package com.brisatia.scientificcalculator.features;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.brisatia.scientificcalculator.main.MainActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;
import com.brisatia.scientificcalculator.main.toolbox.functions.converter.UnitActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.currency.CurrencyActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.finance.FinanceActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.shopping.ShoppingActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.time.DateRangeActivity;

public class MyWidgetProvider extends AppWidgetProvider {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context a receiver gets is not an activity.
     */
    public static void launchActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling super first lets AppWidgetProvider dispatch the standard widget broadcasts to
        // onUpdate and its other callbacks before the action check.
        super.onReceive(context, intent);

        Class<?> activityClass = null;
        String action = intent.getAction();

        // Each string must equal the action passed to bindLaunchButton for the same class; an
        // unknown or null action leaves activityClass null, and the literal-first equals never
        // throws on null.
        if ("com.brisatia.scientificcalculator.main.MainActivity".equals(action)) {
            activityClass = MainActivity.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity".equals(action)) {
            activityClass = StatisticsActivity.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.converter.UnitActivity".equals(action)) {
            activityClass = UnitActivity.class;
        } else if ("com.brisatia.scientificcalculator.exchange.CurrencyActivity".equals(action)) {
            activityClass = CurrencyActivity.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.time.DateRangeActivity".equals(action)) {
            activityClass = DateRangeActivity.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.shopping.ShoppingActivity".equals(action)) {
            activityClass = ShoppingActivity.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass".equals(action)) {
            activityClass = Compass.class;
        } else if ("com.brisatia.scientificcalculator.main.toolbox.functions.finance.FinanceActivity".equals(action)) {
            activityClass = FinanceActivity.class;
        }

        if (activityClass != null) {
            launchActivity(context, activityClass);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews per widget id, with all eight buttons bound before the single
            // updateAppWidget call for that id.
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131493055);

            bindLaunchButton(context, views, 2131296465, MainActivity.class,
                    "com.brisatia.scientificcalculator.main.MainActivity");
            bindLaunchButton(context, views, 2131296443, StatisticsActivity.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity");
            bindLaunchButton(context, views, 2131296444, UnitActivity.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.converter.UnitActivity");
            bindLaunchButton(context, views, 2131296445, CurrencyActivity.class,
                    "com.brisatia.scientificcalculator.exchange.CurrencyActivity");
            bindLaunchButton(context, views, 2131296446, DateRangeActivity.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.time.DateRangeActivity");
            bindLaunchButton(context, views, 2131296447, ShoppingActivity.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.shopping.ShoppingActivity");
            bindLaunchButton(context, views, 2131296448, Compass.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass");
            bindLaunchButton(context, views, 2131296449, FinanceActivity.class,
                    "com.brisatia.scientificcalculator.main.toolbox.functions.finance.FinanceActivity");

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public static void bindLaunchButton(Context context, RemoteViews views, int viewId,
                                        Class<?> activityClass, String action) {
        // All buttons use request code 0 yet keep separate PendingIntents, because intents with
        // different actions or target classes do not match. A click starts the activity directly
        // rather than through onReceive, and FLAG_IMMUTABLE stops the sender from filling in the
        // intent's fields.
        Intent intent = new Intent(context, activityClass);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        );
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
