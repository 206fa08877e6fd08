/*
 * Runs the four finance pages (interest, return, loan and tax) and checks their labels and pie
 * charts. Inputs are typed straight into fields and the results are read right after, so each page
 * recomputes on every text change. Spinners, chips and date pickers are driven through their
 * views, and the main looper is idled where a page or dialog needs a posted step to finish.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.finance;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.data.PieData;

import com.brisatia.scientificcalculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FinanceActivityTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own activity.
     */
    private final FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();

    private View page(int position) {
        ((ViewPager2) activity.findViewById(R.id.viewpageradvequa)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static void type(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The chart's centre text and its first slice's label. */
    private static String chart(View page) {
        PieChart chart = page.findViewById(R.id.pie_chart);
        PieData data = chart.getData();
        // The first slice's value goes through the chart's own formatter, so the expected text
        // uses its grouping and two decimals.
        return chart.getCenterText() + " | " + data.valueFormatter.getFormattedValue(data.dataSet.entries.get(0).value);
    }

    /** Opens a date picker by its button, types the date in its text mode and confirms it. */
    private void pick(View page, int buttonId, String tag, String date) {
        // The click adds the picker as a dialog fragment under the given tag, and idling lets it
        // show before the lookup.
        page.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // Switches the picker from its calendar to its text field, so the date can be typed rather
        // than tapped.
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        ShadowLooper.idleMainLooper();
        ((TextInputLayout) dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date)).getEditText().setText(date);
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void compoundInterestByPeriodAndSimple() {
        View page = page(0);
        type(page, R.id.principal_input, "1000");
        type(page, R.id.rate_input, "12");
        type(page, R.id.term_input, "12");
        // 1000 × 1.01^12 = 1126.825, which is 12% a year compounded monthly over 12 months. The
        // first slice holds the interest, 126.83.
        assertEquals("Total 1,126.83 | 126.83", chart(page));
        ((Spinner) page.findViewById(R.id.period_spinner)).setSelection(3);
        ShadowLooper.idleMainLooper();
        assertEquals("Total 1,120.00 | 120.00", chart(page));
        ((Spinner) page.findViewById(R.id.period_spinner)).setSelection(4);
        ShadowLooper.idleMainLooper();
        type(page, R.id.principal_input, "10000");
        type(page, R.id.rate_input, "5");
        // Index 4 is simple interest: 10000 × 5% × 12/12 = 500.
        assertEquals("Total 10,500.00 | 500.00", chart(page));
        type(page, R.id.term_input, "6");
        // Six months halve that to 250.
        assertEquals("Total 10,250.00 | 250.00", chart(page));
    }

    @Test
    public void loanPaymentAndInterestInChart() {
        View page = page(2);
        type(page, R.id.loan_principal_input, "10000");
        type(page, R.id.loan_rate_input, "6");
        type(page, R.id.loan_term_input, "12");
        // With r = 0.5% a month and n = 12, 10000 × r / (1 - 1.005^-12) = 860.66. Twelve payments
        // come to 10,327.97, of which 327.97 is interest, shown in the first slice.
        assertEquals("Monthly payment 860.66 | 327.97", chart(page));
        // The second slice holds the total repaid, and says so.
        PieData data = ((PieChart) page.findViewById(R.id.pie_chart)).getData();
        assertEquals("Total repaid 10,327.97", data.dataSet.entries.get(1).label + " "
                + data.valueFormatter.getFormattedValue(data.dataSet.entries.get(1).value));
        type(page, R.id.loan_rate_input, "0");
        // At a zero rate the payment is 10000 / 12 = 833.33 with no interest.
        assertEquals("Monthly payment 833.33 | 0.00", chart(page));
    }

    @Test
    public void returnOverPickedDatesKeepsOnEqualDatesAndClears() {
        View page = page(1);
        type(page, R.id.start_value_input, "100");
        type(page, R.id.end_value_input, "110");
        pick(page, R.id.start_date_button, "DATE_PICKER_START", "1/1/21");
        pick(page, R.id.end_date_button, "DATE_PICKER_END", "1/1/23");
        assertEquals("Gain 10.00", text(page, R.id.gain_label));
        assertEquals("Return 10.00%", text(page, R.id.percent_label));
        // Over two years, 1.10^(1/2) - 1 = 4.88% a year.
        assertEquals("Annualized 4.88%", text(page, R.id.annual_label));
        pick(page, R.id.end_date_button, "DATE_PICKER_END", "1/1/21");
        type(page, R.id.end_value_input, "120");
        // With equal dates, changing the end value leaves the gain at its last result, 10.00
        // rather than 20.00.
        assertEquals("Gain 10.00", text(page, R.id.gain_label));
        // Clear empties both value inputs and all three result labels.
        page.findViewById(R.id.clear_button).performClick();
        assertEquals("", text(page, R.id.start_value_input) + text(page, R.id.end_value_input) + text(page, R.id.gain_label)
                + text(page, R.id.percent_label) + text(page, R.id.annual_label));
    }

    @Test
    public void taxAddedOrRemovedByChipAndTabsNamePages() {
        TabLayout tabs = activity.findViewById(R.id.tabLayoutadvequa);
        String labels = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels += tabs.getTabAt(i).getText() + ";";
        }
        // The tab titles are joined with a semicolon after each one.
        assertEquals("Interest;Return;Loan;Tax / VAT;", labels);
        View page = page(3);
        assertEquals("Tax rate (%)", ((TextView) page.findViewById(R.id.tax_rate_input)).getHint().toString());
        type(page, R.id.tax_amount_input, "100");
        type(page, R.id.tax_rate_input, "20");
        // Tax is added on top: 100 × 20% = 20, for a gross of 120.
        assertEquals("Tax 20.00 Gross 120.00", text(page, R.id.tax_label) + " " + text(page, R.id.tax_total_label));
        page.findViewById(R.id.tax_included_chip).performClick();
        // With the chip on, the amount includes tax: net 100 / 1.2 = 83.33, tax 16.67.
        assertEquals("Tax 16.67 Net 83.33", text(page, R.id.tax_label) + " " + text(page, R.id.tax_total_label));
    }
}
