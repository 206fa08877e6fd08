/*
 * Tax page: its two fields and the chip all lead to recalculate(), which reads both fields afresh
 * and writes the tax and total labels.
 */
package finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chip.ChipCheckedDispatcher;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.chip.Chip;

import util.NumberUtils;

/**
 * Tax/VAT page: an amount and a rate in percent give the tax and the gross amount. With the chip
 * checked the amount already includes the tax, which is taken out instead: the result is the net
 * amount. Every edit and every toggle of the chip recomputes.
 */
public class OptionFragment extends Fragment implements TextWatcher {
    public static final int DEFAULT_STATE = 0;
    /**
     * The views below are set in onViewCreated and are null before it.
     */
    public EditText amountField;
    public EditText rateField;
    public Chip includedChip;
    public TextView taxLabel;
    public TextView totalLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.finance_tax, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        amountField = view.findViewById(R.id.tax_amount_input);
        rateField = view.findViewById(R.id.tax_rate_input);
        includedChip = view.findViewById(R.id.tax_included_chip);
        taxLabel = view.findViewById(R.id.tax_label);
        totalLabel = view.findViewById(R.id.tax_total_label);
        amountField.addTextChangedListener(this);
        rateField.addTextChangedListener(this);
        // Chip toggles go through ChipCheckedDispatcher with kind 1 and this page as target.
        includedChip.setOnCheckedChangeListener(new ChipCheckedDispatcher(1, this));
    }

    /** Adding: tax = amount · rate, gross = amount + tax. Removing: net = amount / (1 + rate), tax = amount − net. */
    public void recalculate() {
        try {
            // Double.parseDouble throws NumberFormatException on empty text, which the catch below
            // turns into blank labels.
            double amount = Double.parseDouble(amountField.getText().toString());
            // The rate is typed in percent and turned into a fraction: 20 becomes 0.2.
            double rate = Double.parseDouble(rateField.getText().toString()) / 100.0d;
            // Adding 20% to 100 gives 120; removing 20% from 120 gives 120 ÷ 1.2 = 100.
            double total = includedChip.isChecked() ? amount / (1.0d + rate) : amount * (1.0d + rate);
            // Removing makes the total smaller than the amount, so the absolute difference keeps
            // the tax positive in both modes: 20 in each example.
            double tax = Math.abs(total - amount);
            taxLabel.setText(getString(R.string.fin_tax) + " " + NumberUtils.formatAmount(String.valueOf(tax)));
            // The label reads net when removing and gross when adding, matching the total that was
            // computed.
            totalLabel.setText(getString(includedChip.isChecked() ? R.string.fin_net : R.string.fin_gross) + " " + NumberUtils.formatAmount(String.valueOf(total)));
        } catch (NumberFormatException e) {
            // An empty or half-typed field (or a rate of −100% when removing) leaves no result.
            taxLabel.setText("");
            totalLabel.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An edit of either field recomputes from both fields.
        recalculate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
