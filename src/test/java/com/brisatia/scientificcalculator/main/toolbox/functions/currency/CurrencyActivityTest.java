/*
 * Checks that the currency tool formats a typed amount as money of the picked spinner currency in
 * the default locale, and that an empty amount shows nothing.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.currency;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CurrencyActivityTest {
    /**
     * Each call builds a new activity, so a locale set before the call applies to its formatting.
     */
    private static String show(String amount, int currency) {
        CurrencyActivity activity = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        activity.currencySpinner.setSelection(currency);
        activity.amountInput.setText(amount);
        ShadowLooper.idleMainLooper();
        // Currency formats may hold a non-breaking space, so it is turned into a plain space
        // before comparing.
        return activity.resultView.getText().toString().replace('\u00a0', ' ');
    }

    @Test
    public void showsAmountAsMoneyOfPickedCurrency() {
        assertEquals("$1,234.50", show("1234.5", 0));
        assertEquals("", show("", 0));
        Locale.setDefault(Locale.GERMANY);
        // With German defaults, 1234.5 takes a dot for thousands and a comma for decimals.
        assertEquals("1.234,50 €", show("1234.5", 1));
    }
}
