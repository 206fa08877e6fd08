/*
 * Base page for fraction conversions. It inflates the shared three-input layout, shows the
 * whole-number input only when readsWhole returns true, and watches all three inputs itself. Each
 * edit reparses every input, moves a negative sign off the denominator and passes whole, numerator
 * and denominator to the subclass's convert, whose string becomes the result.
 */
package tools;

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

import java.math.BigInteger;

/**
 * A fraction page: a whole number (only where the page reads one), a numerator and a denominator.
 * Every edit recomputes; an empty numerator or denominator clears the result, a zero denominator or
 * text that is no whole number shows the error text. A negative denominator moves its sign up.
 */
public abstract class FractionPageFragment extends Fragment implements TextWatcher {
    public EditText wholeInput;
    public EditText numeratorInput;
    public EditText denominatorInput;
    public TextView resultLabel;

    /** The page's result; the denominator is positive and not zero. */
    public abstract String convert(BigInteger whole, BigInteger numerator, BigInteger denominator);

    /** Whether the page reads a whole number. */
    public boolean readsWhole() {
        // By default the whole-number input is hidden; its empty text is then passed to convert as
        // zero.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fraction_page, container, false);
        wholeInput = view.findViewById(R.id.first_input);
        numeratorInput = view.findViewById(R.id.second_input);
        denominatorInput = view.findViewById(R.id.third_input);
        resultLabel = view.findViewById(R.id.result_label);
        wholeInput.setVisibility(readsWhole() ? View.VISIBLE : View.GONE);
        // One watcher on all three inputs, so an edit to any of them recomputes from all of them.
        wholeInput.addTextChangedListener(this);
        numeratorInput.addTextChangedListener(this);
        denominatorInput.addTextChangedListener(this);
        return view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String numerator = numeratorInput.getText().toString().trim();
        String denominator = denominatorInput.getText().toString().trim();
        // Read even when the input is hidden; an empty whole counts as zero below.
        String whole = wholeInput.getText().toString().trim();
        // Checked before parsing, so a half-filled page shows nothing instead of the error text.
        if (numerator.isEmpty() || denominator.isEmpty()) {
            resultLabel.setText("");
            return;
        }
        try {
            BigInteger n = new BigInteger(numerator);
            BigInteger d = new BigInteger(denominator);
            // Zero is caught here, before convert, which may divide by the denominator.
            if (d.signum() == 0) {
                resultLabel.setText(getString(R.string.error));
                return;
            }
            // Both signs flip, so the value is unchanged: 3/-4 becomes -3/4 and -3/-4 becomes 3/4.
            if (d.signum() < 0) {
                n = n.negate();
                d = d.negate();
            }
            // The whole is parsed inside the try, so text like "1.5" there also shows the error.
            resultLabel.setText(convert(whole.isEmpty() ? BigInteger.ZERO : new BigInteger(whole), n, d));
        } catch (NumberFormatException e) {
            // BigInteger rejects points, inner spaces and a lone sign, so such text ends here.
            resultLabel.setText(getString(R.string.error));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
