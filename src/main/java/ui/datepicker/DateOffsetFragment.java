/*
 * Shows a base date, reads day, month and year offsets from three text fields and an add or
 * subtract choice from two radio buttons, and displays the shifted date. FieldTextWatcher stores
 * the offsets in this fragment's fields and RadioSelectListener sets addMode, and each then calls
 * updateResult. updateResult starts from baseDate every time rather than from the previous result.
 * The base date button opens a MaterialDatePicker whose positive click goes to an app.finance
 * DateSelectionListener.
 */
package ui.datepicker;

import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import click.ClickDispatcher;

import app.finance.DateSelectionListener;

import util.DateFormats;

import com.brisatia.scientificcalculator.R;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Date;
import java.util.Locale;

public class DateOffsetFragment extends Fragment {

    /**
     * Holds midnight of today in UTC, which is why updateResult builds its calendar in UTC.
     */
    public final Date baseDate = new Date(MaterialDatePicker.todayInUtcMilliseconds());

    public TextView resultView;

    public RadioButton subtractRadio;

    public RadioButton addRadio;

    public Button dateButton;

    /**
     * Offsets as parsed from the fields, or 0 when a field is empty; addMode decides whether they
     * are added or subtracted.
     */
    public int dayOffset = 0;

    public int monthOffset = 0;

    public int yearOffset = 0;

    public boolean addMode = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.datepicker_offset, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText("");
        // The picker starts on today, the same day baseDate starts with.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());

        final MaterialDatePicker<Long> dateDialog = builder.build();
        DateSelectionListener dateListener = new DateSelectionListener(2, this);

        dateDialog.addOnPositiveButtonClickListener(dateListener);

        Button baseDateButton = view.findViewById(R.id.date_picker_btn);
        dateButton = baseDateButton;
        baseDateButton.setOnClickListener(new ClickDispatcher(this, 3, dateDialog));

        resultView = view.findViewById(R.id.result);
        subtractRadio = view.findViewById(R.id.subtract);
        addRadio = view.findViewById(R.id.add);

        EditText dayInput = view.findViewById(R.id.day_offset);
        EditText monthInput = view.findViewById(R.id.month_offset);
        EditText yearInput = view.findViewById(R.id.year_offset);

        // FieldTextWatcher treats index 0 as day, 1 as month and 2 as year, so these indexes must
        // stay in step with its switch.
        dayInput.addTextChangedListener(new FieldTextWatcher(this, 0));
        monthInput.addTextChangedListener(new FieldTextWatcher(this, 1));
        yearInput.addTextChangedListener(new FieldTextWatcher(this, 2));

        // Index 0 selects add mode and index 1 selects subtract mode.
        addRadio.setOnClickListener(new RadioSelectListener(this, 0));
        subtractRadio.setOnClickListener(new RadioSelectListener(this, 1));

        View clearFieldsButton = view.findViewById(R.id.clearFields);
        ClearFieldsListener clearFieldsListener = new ClearFieldsListener(this, yearInput, monthInput, dayInput);
        clearFieldsButton.setOnClickListener(clearFieldsListener);

        // At start only the base date is shown; the result view is filled on the first field or
        // radio change.
        dateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(baseDate));
    }

    public final void updateResult() {
        try {
            // A UTC calendar matches baseDate, which holds a UTC midnight, so the arithmetic
            // starts from the picked day.
            Calendar calendar = Calendar.getInstance(android.icu.util.TimeZone.getTimeZone("UTC"));
            calendar.setTime(baseDate);
            int dayIncrement = addMode ? dayOffset : -dayOffset;
            int monthIncrement = addMode ? monthOffset : -monthOffset;
            int yearIncrement = addMode ? yearOffset : -yearOffset;

            // Days are applied before months, and the order matters. Starting from 30 January in a
            // non-leap year, +1 day then +1 month gives 31 January and then 28 February. Months
            // first would give 28 February and then 1 March.
            CalendarUtils.addDays(calendar, dayIncrement);
            CalendarUtils.addMonths(calendar, monthIncrement);
            CalendarUtils.addYears(calendar, yearIncrement);

            Date resultDate = calendar.getTime();
            resultView.setText(DateFormats.forLocale(Locale.getDefault()).format(resultDate));
        } catch (Exception e) {
            resultView.setText("");
        }
    }

    /** The name the date picker's listener calls this page's updateResult by. */
    public final void recalculate() {
        updateResult();
    }
}
