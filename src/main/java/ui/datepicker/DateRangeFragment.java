/*
 * Two buttons each open their own MaterialDatePicker, one for a start date and one for an end
 * date, and the result view shows how many whole days lie between them. Both dates start as
 * today's UTC midnight. OpenPickerListener shows the matching dialog. DateSelectionListener then
 * stores the picked value into startDate or endDate by index, relabels the button and calls
 * updateRangeLength.
 */
package ui.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisatia.scientificcalculator.R;

import com.google.android.material.datepicker.MaterialDatePicker;

import util.DateFormats;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateRangeFragment extends Fragment {


    /**
     * DateSelectionListener changes these final Date objects in place with setTime, so the
     * fragment and its listeners always share the same objects.
     */
    public final Date startDate = new Date(MaterialDatePicker.todayInUtcMilliseconds());

    public final Date endDate = new Date(MaterialDatePicker.todayInUtcMilliseconds());

    public Button startButton;

    public Button endButton;

    public TextView rangeView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.datepicker_range, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        MaterialDatePicker.Builder<Long> startDateBuilder = MaterialDatePicker.Builder.datePicker();
        startDateBuilder.setTitleText("");
        startDateBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());

        final MaterialDatePicker<Long> startDateDialog = startDateBuilder.build();

        // Index 0 sends the picked value to startDate and index 1 to endDate; OpenPickerListener
        // uses the same numbering below.
        DateSelectionListener startDateListener = new DateSelectionListener(this, 0);
        startDateDialog.addOnPositiveButtonClickListener(startDateListener);

        MaterialDatePicker.Builder<Long> endDateBuilder = MaterialDatePicker.Builder.datePicker();
        endDateBuilder.setTitleText("");
        endDateBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());

        final MaterialDatePicker<Long> endDateDialog = endDateBuilder.build();

        DateSelectionListener endDateListener = new DateSelectionListener(this, 1);
        endDateDialog.addOnPositiveButtonClickListener(endDateListener);

        startButton = view.findViewById(R.id.date_picker_btn);
        endButton = view.findViewById(R.id.date_picker_btn2);
        rangeView = view.findViewById(R.id.result);

        OpenPickerListener startButtonListener = new OpenPickerListener(this, startDateDialog, 0);
        startButton.setOnClickListener(startButtonListener);

        OpenPickerListener endButtonListener = new OpenPickerListener(this, endDateDialog, 1);
        endButton.setOnClickListener(endButtonListener);

        startButton.setText(DateFormats.forLocale(Locale.getDefault()).format(startDate));

        endButton.setText(DateFormats.forLocale(Locale.getDefault()).format(endDate));

    }

    public final void updateRangeLength() {
        // Equal dates show the range_zero string rather than a computed 0.
        boolean startEndEquals = startDate.compareTo(endDate) == 0;
        Date earlierDate;
        Date laterDate;

        if (startEndEquals) {
            rangeView.setText(getString(R.string.range_zero));
            return;
        }

        // The dates are ordered first so the difference is never negative, and picking an end
        // before the start gives the same count as the reverse.
        if (startDate.after(endDate)) {
            earlierDate = endDate;
            laterDate = startDate;
        } else {
            earlierDate = startDate;
            laterDate = endDate;
        }

        try {
            long diff = laterDate.getTime() - earlierDate.getTime();
            // toDays truncates. 259,200,000 ms is exactly 3 days and gives 3, while two and a half
            // days' worth gives 2.
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            rangeView.setText(String.valueOf(days));
        } catch (Exception e) {
            rangeView.setText("");
        }

    }
}
