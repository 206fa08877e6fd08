/*
 * Home-screen calculator widget whose keys send broadcasts back to this provider. bindButtons
 * gives each key a broadcast carrying its value; onReceive loads the expression saved in
 * SharedPreferences, applies the key (evaluate, delete one character, clear or append), saves the
 * result and redraws every instance. onUpdate and onAppWidgetOptionsChanged rebuild the layout
 * from the saved text, and onDeleted erases it. All instances share the one saved string, so they
 * show the same expression.
 */
package com.brisatia.scientificcalculator.features;

import util.NumberUtils;

import display.CalcDisplay;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import strings.KeypadText;

import numbers.DecimalMath;

import calculator.ExpressionParser;

/**
 * Implementation of App Widget functionality.
 */
public class MyWidgetProviderCalc2 extends AppWidgetProvider {

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Only this provider's key broadcasts are handled here; standard widget actions were
        // already dispatched by super.onReceive.
        if (intent.getAction() != null && intent.getAction().equals("com.brisatia.scientificcalculator.BUTTON_CLICK2")) {
            String input = intent.getStringExtra("buttonValue");
            if (input != null)
                Log.e("input", input);

            RemoteViews views = new RemoteViews(context.getPackageName(), 2131493054);

            SharedPreferences prefs = context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE);
            String textContent = prefs.getString("text", "");
            String calculatedString;

            // Every '%' left after normalizeExpression becomes ÷100, so a percentage divides its
            // number by 100. The outcome replaces the saved text, so later keys append to a
            // result; a null result empties it, and on failure the error message itself becomes
            // the saved text.
            if ("=".equals(input)) {
                try {
                    // Evaluate the expression
                    String formattedOperator = CalcDisplay.normalizeExpression(textContent)
                            .replace("%", "÷100");
                    ExpressionParser parser = new ExpressionParser(false);
                    BigDecimal result = parser.evaluate(formattedOperator);
                    if (result != null)
                        calculatedString = NumberUtils.cleanResult(DecimalMath.roundResult(result).toString());
                    else
                        calculatedString = "";
                } catch (Exception e) {
                    calculatedString = context.getString(2131886249); // Display a custom error message
                }
            } else if ("⌫".equals(input)) {
                // Each key value is one character, so dropping one character undoes one key press,
                // except after '=' has replaced the text with a result.
                if (!textContent.isEmpty()) {
                    calculatedString = KeypadText.dropLast(textContent, 1, 0); // Remove last char
                } else {
                    calculatedString = textContent; // Do nothing if empty
                }
            } else if ("C".equals(input)) {
                calculatedString = "";
            } else {
                // Handle numbers and operators
                calculatedString = KeypadText.append(textContent, input);
            }

            // Save the updated content to SharedPreferences
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("text", calculatedString);
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // the next key press reads the new text.
            editor.apply();

            // Update the widget's view
            views.setTextViewText(2131297027, calculatedString);
            // A full update replaces the layout, so the keys' click intents go with it again.
            bindButtons(context, views);
            // Updating by ComponentName pushes the same views to every instance of this provider,
            // matching the single shared text.
            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, getClass()), views);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Called when an instance is resized or its options change; rebuilds just that instance
        // with key bindings and the saved text.
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131493054);
        bindButtons(context, views);
        views.setTextViewText(2131297027, context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE).getString("text", ""));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131493054);
            bindButtons(context, views);
            views.setTextViewText(2131297027, context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE).getString("text", ""));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public final void bindButtons(Context context, RemoteViews views) {
        // Parallel with buttonValues: mainButtonIds[i] sends buttonValues[i], so both arrays must
        // keep the same order and length of 20.
        int[] mainButtonIds = {
                2131296442, 2131296443, 2131296444, 2131296445, 2131296446, 2131296447, 2131296448, 2131296449, 2131296450, 2131296451,
                2131296455, 2131296452, 2131296462, 2131296458, 2131296456, 2131296454, 2131296457, 2131296453, 2131296460, 2131296461
        };

        String[] buttonValues = {
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",  // Numbers
                "⌫", "+", "-", "×", "÷", ".", "=", "C", "%", "^"
        };

        for (int idx = 0; idx < mainButtonIds.length; idx++) {
            int buttonId = mainButtonIds[idx];
            String buttonValue = buttonValues[idx];

            // Create pending intent with the button's value
            Intent intent = new Intent(context, getClass());
            intent.setAction("com.brisatia.scientificcalculator.BUTTON_CLICK2");
            intent.putExtra("buttonValue", buttonValue);

            // The intents differ only in their extra, which PendingIntent matching ignores, so
            // each key needs its own request code; with a shared code, FLAG_UPDATE_CURRENT would
            // make every key send the last value bound.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    idx,  // Unique request code
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            views.setOnClickPendingIntent(buttonId, pendingIntent);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Clears the whole preferences file, holding the one text shared by all instances,
        // whenever any instance is removed.
        SharedPreferences prefs = context.getSharedPreferences("widget_content2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }
}
