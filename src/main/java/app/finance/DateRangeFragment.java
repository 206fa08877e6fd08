/*
 * Compares a value at two dates: from a start value, an end value and the days between two picked
 * dates, it shows the gain, the percentage change and the annualised rate. onViewCreated finds the
 * views by id and builds one MaterialDatePicker per date. It wires each date button to its picker
 * through DatePickerClickListener and each picker's confirm button to DateSelectionListener, which
 * stores the date and rewrites the button label. The value fields and the date buttons all have
 * this fragment as text watcher, so any edit or new date label runs updateResults. Exceptions from
 * parsing are swallowed, leaving the labels unchanged.
 */
package app.finance;

import actions.ClickHandler;

import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;

import util.DateFormats;
import common.EditorActionHandler;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import util.NumberUtils;

public class DateRangeFragment extends Fragment implements TextWatcher {
    public Button endDateButton;
    public TextView gainLabel;
    public TextInputEditText startValueField;
    public TextInputEditText endValueField;
    public TextView annualLabel;
    public Button startDateButton;
    /**
     * Both dates start as today at UTC midnight, as the pickers give a day, so updateResults
     * returns early until one of them changes.
     */
    public Date startDate = new Date(MaterialDatePicker.todayInUtcMilliseconds());
    public Date endDate = new Date(MaterialDatePicker.todayInUtcMilliseconds());
    public TextView percentLabel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        // Only inflates the layout; every view is looked up in onViewCreated.
        return layoutInflater.inflate(2131492945, group, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.startValueField.removeTextChangedListener(this);
        this.endValueField.removeTextChangedListener(this);
        this.startDateButton.removeTextChangedListener(this);
        this.endDateButton.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.startValueField = (TextInputEditText) view.findViewById(2131296705);
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(2131296941);
        this.endValueField = textInputEditText;
        textInputEditText.setOnEditorActionListener(new EditorActionHandler(4, this));
        this.startValueField.addTextChangedListener(this);
        this.endValueField.addTextChangedListener(this);
        // Both pickers open with the current moment preselected.
        Calendar instance = Calendar.getInstance();
        MaterialDatePicker.Builder startBuilder = MaterialDatePicker.Builder.datePicker();
        startBuilder.setTitleText("");
        startBuilder.setSelection(instance.getTimeInMillis());
        MaterialDatePicker startPicker = startBuilder.build();
        startPicker.addOnPositiveButtonClickListener(new DateSelectionListener(0, this));
        MaterialDatePicker.Builder endBuilder = MaterialDatePicker.Builder.datePicker();
        endBuilder.setTitleText("");
        endBuilder.setSelection(instance.getTimeInMillis());
        MaterialDatePicker endPicker = endBuilder.build();
        endPicker.addOnPositiveButtonClickListener(new DateSelectionListener(1, this));
        this.startDateButton = (Button) view.findViewById(2131296439);
        this.endDateButton = (Button) view.findViewById(2131296427);
        // Watching the button text is what makes a picked date recalculate: DateSelectionListener
        // only changes the label.
        this.startDateButton.addTextChangedListener(this);
        this.endDateButton.addTextChangedListener(this);
        this.startDateButton.setOnClickListener(new DatePickerClickListener(this, startPicker, 0));
        this.endDateButton.setOnClickListener(new DatePickerClickListener(this, endPicker, 1));
        // The watchers are already attached, so these labels trigger updateResults, which throws
        // on the still empty value fields; afterTextChanged swallows that.
        this.startDateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(this.startDate));
        this.endDateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(this.endDate));
        this.gainLabel = (TextView) view.findViewById(2131296886);
        this.percentLabel = (TextView) view.findViewById(2131296885);
        this.annualLabel = (TextView) view.findViewById(2131296909);
        view.findViewById(2131296699).setOnClickListener(new ClickHandler(this, 1, view));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        try {
            updateResults();
        } catch (Exception unused) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void updateResults() {
        // Both values must parse as doubles before the dates are even compared.
        Editable editable = this.startValueField.getText();
        Objects.requireNonNull(editable);
        double value1 = Double.parseDouble(editable.toString());
        Editable endText = this.endValueField.getText();
        Objects.requireNonNull(endText);
        double value2 = Double.parseDouble(endText.toString());
        // Equal dates would give a span of zero days, and 365 / 0 in the annual rate below.
        if (this.startDate.compareTo(this.endDate) == 0) {
            return;
        }
        // earlier date first, later date second
        Date date;
        Date date2;
        // Orders the dates so the span is never negative; the values stay with their own fields.
        if (this.startDate.after(this.endDate)) {
            date = this.endDate;
            date2 = this.startDate;
        } else {
            date = this.startDate;
            date2 = this.endDate;
        }
        try {
            // The span is in whole days: both dates are days at UTC midnight.
            long days = TimeUnit.DAYS.convert(date2.getTime() - date.getTime(), TimeUnit.MILLISECONDS);
            double valueMod = value2 - value1;
            // Compound annual growth (v2 / v1)^(365 / days) − 1 as a percentage. For example, 1000
            // to 1100 over 730 days gives 1.1^0.5 − 1 ≈ 4.88%, beside a gain of 100 and a change
            // of 10.00%.
            double valueAnnual = (Math.pow(value2 / value1, 365.0d / days) - 1.0d) * 100.0d;
            this.gainLabel.setText(getString(2131886463) + " " + NumberUtils.formatAmount(String.valueOf(valueMod)));
            TextView textView = this.percentLabel;
            StringBuilder sb = new StringBuilder();
            sb.append(getString(2131886464));
            sb.append(" ");
            // Two decimals and a percent sign, using the default locale's decimal separator.
            sb.append(String.format(Locale.getDefault(), "%.2f%%", Double.valueOf((valueMod / value1) * 100.0d)));
            textView.setText(sb.toString());
            this.annualLabel.setText(getString(2131886133) + " " + String.format(Locale.getDefault(), "%.2f%%", Double.valueOf(valueAnnual)));
        } catch (Exception unused) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
