/*
 * Unit-price page: an edit in any of its four fields calls compareUnitPrices(), which divides each
 * price by its quantity, compares the two results and writes both unit prices and the verdict.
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

import com.brisatia.scientificcalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.NumberUtils;

/** Shopping unit-price page: two offers, each a price for a quantity, and which is cheaper per unit. */
public class SettingsListFragment extends Fragment implements TextWatcher {
    /**
     * Set in onViewCreated and null before it.
     */
    public EditText priceA, quantityA, priceB, quantityB;
    public TextView resultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_unit_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        priceA = view.findViewById(R.id.price_a);
        quantityA = view.findViewById(R.id.quantity_a);
        priceB = view.findViewById(R.id.price_b);
        quantityB = view.findViewById(R.id.quantity_b);
        resultView = view.findViewById(R.id.unit_price_result);
        // All four fields share this page as watcher, so any edit recomputes both offers.
        for (EditText field : new EditText[]{priceA, quantityA, priceB, quantityB}) {
            field.addTextChangedListener(this);
        }
    }

    public final void compareUnitPrices() {
        try {
            BigDecimal unitA = unitPrice(priceA, quantityA);
            BigDecimal unitB = unitPrice(priceB, quantityB);
            // The comparison uses the values rounded to four places, so offers that differ only
            // beyond that count as equal; A at 3 for 2 gives 1.5000, B at 5 for 4 gives 1.2500, so
            // B is cheaper.
            int order = unitA.compareTo(unitB);
            resultView.setText(getString(R.string.unit_price, "A", NumberUtils.formatAmount(unitA.toPlainString()))
                    + "\n" + getString(R.string.unit_price, "B", NumberUtils.formatAmount(unitB.toPlainString()))
                    + "\n" + (order == 0 ? getString(R.string.same_unit_price) : getString(R.string.cheaper, order < 0 ? "A" : "B")));
        } catch (RuntimeException e) {
            // An empty or unreadable field, or a zero quantity.
            resultView.setText("");
        }
    }

    /**
     * Divides to four decimals, half up: 1 for 3 gives 0.3333; a zero quantity throws
     * ArithmeticException and bad text NumberFormatException, both caught by the caller.
     */
    private static BigDecimal unitPrice(EditText price, EditText quantity) {
        return new BigDecimal(price.getText().toString())
                .divide(new BigDecimal(quantity.getText().toString()), 4, RoundingMode.HALF_UP);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit of any of the four fields.
        compareUnitPrices();
    }
}
