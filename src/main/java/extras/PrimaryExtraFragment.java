/*
 * Length converter page. Its spinners list the unit symbols, and the value field and both spinners
 * all call convert(), which goes through the base unit: the value times the from-unit's size,
 * divided by the to-unit's size. The table comes from units(), so a subclass with another table
 * reuses the whole page.
 */
package extras;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisatia.scientificcalculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Unit converter page for lengths: a value, a from-unit and a to-unit; four decimals at most. */
public class PrimaryExtraFragment extends Fragment implements TextWatcher, AdapterView.OnItemSelectedListener {
    /** Each unit's symbol and its size in metres. */
    public static final String[][] LENGTHS = {{"m", "1"}, {"km", "1000"}, {"cm", "0.01"}, {"mm", "0.001"},
            {"mi", "1609.344"}, {"yd", "0.9144"}, {"ft", "0.3048"}, {"in", "0.0254"}};

    /**
     * Set in onViewCreated; null before the view exists.
     */
    public EditText valueInput;
    public Spinner fromSpinner, toSpinner;
    public TextView resultView;

    /** The page's units; the weight page gives its own. */
    public String[][] units() {
        return LENGTHS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_convert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        valueInput = view.findViewById(R.id.convert_value);
        fromSpinner = view.findViewById(R.id.convert_from);
        toSpinner = view.findViewById(R.id.convert_to);
        resultView = view.findViewById(R.id.convert_result);
        // Symbols keep the table's order, so a spinner's position is the row index convert() looks
        // up.
        String[] symbols = new String[units().length];
        for (int i = 0; i < symbols.length; i++) {
            symbols[i] = units()[i][0];
        }
        for (Spinner spinner : new Spinner[]{fromSpinner, toSpinner}) {
            spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, symbols));
            spinner.setOnItemSelectedListener(this);
        }
        valueInput.addTextChangedListener(this);
    }

    public final void convert() {
        String[] from = units()[fromSpinner.getSelectedItemPosition()];
        String[] to = units()[toSpinner.getSelectedItemPosition()];
        try {
            // For 5 mi to km: 5 × 1609.344 = 8046.720, and dividing by 1000 to four places, half
            // up, gives 8.0467.
            BigDecimal result = new BigDecimal(valueInput.getText().toString()).multiply(new BigDecimal(from[1]))
                    .divide(new BigDecimal(to[1]), 4, RoundingMode.HALF_UP).stripTrailingZeros();
            // toPlainString keeps large results out of exponent form: 1000 km in m strips to 1E+6
            // but shows as 1000000 m.
            resultView.setText(result.toPlainString() + " " + to[0]);
        } catch (NumberFormatException e) {
            // Empty or unreadable text, such as a lone "-", clears the result instead of leaving a
            // stale one.
            resultView.setText("");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new unit on either side recomputes with the current value.
        convert();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit of the value field.
        convert();
    }
}
