package ui.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.s_2;

import com.google.android.material.datepicker.r_2;

import util.DateFormats;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows the number of whole days between two picked dates, in either order.
 */
public class DateRangeFragment extends s_2 {


    public static final int DEFAULT_FLAGS = 0;

    public final Date startDate = new Date(com.google.android.material.datepicker.s_2.p0());

    public final Date endDate = new Date(com.google.android.material.datepicker.s_2.p0());

    public Button startButton;

    public Button endButton;

    public TextView rangeView;

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.datepicker_range, container, false);
    }

    @Override
    public final void U(View view, Bundle savedInstanceState) {

        r_2 startDateBuilder = r_2.b();
        startDateBuilder.d = "";
        startDateBuilder.c = 0;
        startDateBuilder.f = com.google.android.material.datepicker.s_2.p0();
        startDateBuilder.e = android.R.string.cancel;

        // Each date has its own dialog and listener, so a pick updates only its own Date.
        final com.google.android.material.datepicker.s_2 startDateDialog = startDateBuilder.a();

        DateSelectionListener startDateListener = new DateSelectionListener(this, 0);
        startDateDialog.K0.add(startDateListener);

        r_2 endDateBuilder = r_2.b();
        endDateBuilder.d = "";
        endDateBuilder.c = 0;
        endDateBuilder.f = com.google.android.material.datepicker.s_2.p0();
        endDateBuilder.e = android.R.string.cancel;

        final com.google.android.material.datepicker.s_2 endDateDialog = endDateBuilder.a();

        DateSelectionListener endDateListener = new DateSelectionListener(this, 1);
        endDateDialog.K0.add(endDateListener);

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
        // Equal millisecond times show the range_zero string instead of a number.
        boolean startEndEquals = startDate.compareTo(endDate) == 0;
        Date earlierDate;
        Date laterDate;

        if (startEndEquals) {
            rangeView.setText(E(R.string.range_zero));
            return;
        }

        // The dates are put in order so the difference is never negative; picking the end before
        // the start still gives a positive count.
        if (startDate.after(endDate)) {
            earlierDate = endDate;
            laterDate = startDate;
        } else {
            earlierDate = startDate;
            laterDate = endDate;
        }

        try {
            long diff = laterDate.getTime() - earlierDate.getTime();
            // toDays truncates: 47 hours gives 1. Dates that differ by less than a day show "0",
            // not range_zero.
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            rangeView.setText(String.valueOf(days));
        } catch (Exception e) {
            rangeView.setText("");
        }

    }
}
