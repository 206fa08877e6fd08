/*
 * Holds the compound-interest page's views together so code can reach them as fields; it only
 * stores what it is given.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

/** The views of the compound-interest page. */
public final class CompoundInterestBinding {
    public final ScrollView root;
    public final TextInputEditText principalInput;
    public final TextInputEditText rateInput;
    public final TextInputEditText termInput;
    /**
     * A pie chart from the MPAndroidChart library.
     */
    public final PieChart chart;
    public final Spinner frequencySpinner;

    /**
     * Every view is stored as passed; none is checked for null.
     */
    public CompoundInterestBinding(ScrollView root, TextInputEditText principalInput, TextInputEditText rateInput, TextInputEditText termInput, PieChart chart, Spinner frequencySpinner) {
        this.root = root;
        this.principalInput = principalInput;
        this.rateInput = rateInput;
        this.termInput = termInput;
        this.chart = chart;
        this.frequencySpinner = frequencySpinner;
    }
}
