/*
 * Shows a typed amount as money in the default locale's format for the currency chosen in the
 * spinner. Choosing a currency calls refreshLocaleDigits, and the amount field is given a
 * TextChangeWatcher of kind 4 with this activity. refreshLocaleDigits builds a fresh formatter on
 * each call and either writes the formatted amount or clears the result. BaseActivity's onCreate
 * sets the layout before the views are looked up here.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.currency;

import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brisatia.scientificcalculator.R;

import java.math.BigDecimal;
import java.util.Locale;

import base.BaseActivity;

import ui.callbacks.TextChangeWatcher;

/**
 * Shows a typed amount as money of the currency picked from a short list, in the locale's format
 * (symbol, grouping and decimals). There are no exchange rates.
 */
public class CurrencyActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Each entry is passed to Currency.getInstance as a currency code, so every entry must be a
     * code that method accepts.
     */
    public static final String[] CURRENCIES = {"USD", "EUR", "GBP", "JPY", "CHF", "CNY", "INR"};

    public EditText amountInput;
    public Spinner currencySpinner;
    public TextView resultView;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_currency);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amountInput = findViewById(R.id.currency_amount);
        currencySpinner = findViewById(R.id.currency_spinner);
        resultView = findViewById(R.id.currency_result);
        currencySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CURRENCIES));
        currencySpinner.setOnItemSelectedListener(this);
        amountInput.addTextChangedListener(new TextChangeWatcher(4, this));
    }

    /** Formats the amount again; an empty or unreadable amount clears the result. */
    public final void refreshLocaleDigits() {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        // The currency decides the symbol and the number of decimals. In a US English locale,
        // 1234.56 shows as $1,234.56 with USD and ¥1,235 with JPY.
        format.setCurrency(Currency.getInstance((String) currencySpinner.getSelectedItem()));
        try {
            // BigDecimal accepts only plain digits with an optional sign, point and exponent. An
            // empty field or "12,5" throws NumberFormatException, which clears the result.
            resultView.setText(format.format(new BigDecimal(amountInput.getText().toString())));
        } catch (NumberFormatException e) {
            resultView.setText("");
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        refreshLocaleDigits();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
