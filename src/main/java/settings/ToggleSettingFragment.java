/*
 * Discount page: edits in its three fields and clicks on the chip call updateDiscount(). It takes
 * the first percentage off the price, then the second off that result when enabled is set, and
 * shows the final price and the saving against the typed price.
 */
package settings;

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

import java.math.BigDecimal;

import util.NumberUtils;

/**
 * Shopping discount page: a price less a percentage, and, while the chip is checked, a second
 * percentage off the already reduced price. Shows the final price and the saving.
 */
public class ToggleSettingFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /** Whether the second discount applies; the chip sets it through ChipCheckedDispatcher. */
    public boolean enabled = false;

    /**
     * Set in onViewCreated and null before it.
     */
    public EditText priceInput, percentInput, secondPercentInput;
    public TextView resultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_discount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        priceInput = view.findViewById(R.id.price_input);
        percentInput = view.findViewById(R.id.percent_input);
        secondPercentInput = view.findViewById(R.id.second_percent_input);
        resultView = view.findViewById(R.id.discount_result);
        priceInput.addTextChangedListener(this);
        percentInput.addTextChangedListener(this);
        secondPercentInput.addTextChangedListener(this);
        Chip chip = view.findViewById(R.id.second_discount_chip);
        // Checked-state changes go through ChipCheckedDispatcher with kind 2 and this page as
        // target.
        chip.setOnCheckedChangeListener(new ChipCheckedDispatcher(2, this));
        // The click listener runs after the toggle, so it sees the new flag.
        chip.setOnClickListener(this);
    }

    public final void updateDiscount() {
        try {
            // An empty or unreadable price throws and blanks the result.
            BigDecimal price = new BigDecimal(priceInput.getText().toString());
            BigDecimal finalPrice = percentOff(price, percentInput);
            // Discounts compound: 20% then 10% off 100 gives 80, then 72, a saving of 28, not 30.
            if (enabled) {
                finalPrice = percentOff(finalPrice, secondPercentInput);
            }
            // The saving is always measured from the typed price, after every discount taken.
            resultView.setText(getString(R.string.final_price, NumberUtils.formatAmount(finalPrice.toPlainString()))
                    + "\n" + getString(R.string.saving, NumberUtils.formatAmount(price.subtract(finalPrice).toPlainString())));
        } catch (NumberFormatException e) {
            resultView.setText("");
        }
    }

    /** The price less the percentage typed in the field; an empty field takes nothing off. */
    private static BigDecimal percentOff(BigDecimal price, EditText percentField) {
        String percent = percentField.getText().toString();
        // movePointLeft(2) divides by 100 exactly: 80 × 10 = 800 becomes 8, so 80 less 10% is 72;
        // an unreadable percentage throws and blanks the result.
        return percent.isEmpty() ? price : price.subtract(price.multiply(new BigDecimal(percent)).movePointLeft(2));
    }

    @Override
    public void onClick(View v) {
        // Clicks reach here only from the chip, the one view given this listener.
        updateDiscount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits of the second percentage also recompute, though they change nothing while enabled
        // is false.
        updateDiscount();
    }
}
