/*
 * Works out compound or simple interest from a principal, an annual rate and a term in months, and
 * draws interest and principal as a pie chart with the total in its centre. onCreateView inflates
 * the layout and builds the binding. onViewCreated then takes the three input fields from that
 * binding, makes this fragment their text watcher and fills the frequency spinner. Every edit runs
 * calculateCompoundInterest, and any exception it throws is swallowed, so incomplete input leaves
 * the chart as it was. compoundingIndex picks how interest is compounded and starts at 0.
 */
package app.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.utils.ColorTemplate;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

import common.EditorActionHandler;

import databinding.CompoundInterestBinding;

import java.util.ArrayList;
import java.util.Objects;

import selection.ItemSelectedHandler;

import util.NumberUtils;

import viewutil.ViewLookup;

public class CompoundInterestFragment extends Fragment implements TextWatcher {
    public static final int DEFAULT_MODE = 0;
    public CompoundInterestBinding binding;
    /**
     * Read by calculateCompoundInterest: 0 gives 12 periods a year, 1 gives 4, 2 gives 2, 3 gives
     * 1, and 4 switches to simple interest.
     */
    public int compoundingIndex;
    public TextInputEditText principalField;
    public TextInputEditText rateField;
    public TextInputEditText termField;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(2131492937, group, false);
        // i always holds the id being looked up, so the exception below names the first required
        // view that is missing.
        int i = 2131296576;
        TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296576);
        if (textInputEditText != null) {
            i = 2131296577;
            TextInputEditText textInputEditText2 = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296577);
            if (textInputEditText2 != null) {
                i = 2131296578;
                TextInputEditText textInputEditText3 = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296578);
                if (textInputEditText3 != null) {
                    i = 2131296875;
                    PieChart pieChart = (PieChart) ViewLookup.findChildView(viewInflate, 2131296875);
                    if (pieChart != null) {
                        i = 2131296965;
                        Spinner spinner = (Spinner) ViewLookup.findChildView(viewInflate, 2131296965);
                        if (spinner != null) {
                            // The layout root is cast to ScrollView, so the root of this layout
                            // must be one.
                            this.binding = new CompoundInterestBinding((ScrollView) viewInflate, textInputEditText, textInputEditText2, textInputEditText3, pieChart, spinner);
                            return viewInflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the watcher registered in onViewCreated so that later edits to these fields no longer
        // trigger a recalculation.
        this.principalField.removeTextChangedListener(this);
        this.rateField.removeTextChangedListener(this);
        this.termField.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Relies on onCreateView having set binding, which the fragment lifecycle does before this
        // call.
        CompoundInterestBinding viewBinding = this.binding;
        this.principalField = viewBinding.principalInput;
        this.rateField = viewBinding.rateInput;
        this.termField = viewBinding.termInput;
        final int i = 3;
        this.termField.setOnEditorActionListener(new EditorActionHandler(i, this));
        // These watchers are paired with the removals in onDestroy.
        this.termField.addTextChangedListener(this);
        this.principalField.addTextChangedListener(this);
        this.rateField.addTextChangedListener(this);
        Spinner spinner = this.binding.frequencySpinner;
        // Five labels for the compounding choices, shown in this order in the spinner.
        String[] strArr = {getString(2131886347), getString(2131886469), getString(2131886260), getString(2131886563), getString(2131886229)};
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(2131493052);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new ItemSelectedHandler(i, this));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Empty or partial text makes the parse calls throw NumberFormatException, which is
        // ignored until all three fields hold numbers.
        try {
            calculateCompoundInterest();
        } catch (Exception unused) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Reads all three fields each time rather than caching them. The term must be a whole number,
     * so text such as "12.5" throws and no chart is drawn.
     */
    public final void calculateCompoundInterest() {
        Editable principalText = this.principalField.getText();
        Objects.requireNonNull(principalText);
        double principal = Double.parseDouble(principalText.toString());
        Editable rateText = this.rateField.getText();
        Objects.requireNonNull(rateText);
        double rate = Double.parseDouble(rateText.toString());
        Editable termText = this.termField.getText();
        Objects.requireNonNull(termText);
        int months = Integer.parseInt(termText.toString());
        int index = this.compoundingIndex;
        double interest = 0.0d;
        // compounding periods per year for the selected option
        int periods;
        // Maps the selected index to compounding periods per year. Index 3 keeps the 1 set just
        // below.
        if (index != 0) {
            periods = 1;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            // Simple interest is the annual rate on the principal over the term
                            // in years. For example, 10000 at 5% over 12 months gives 500.
                            interest = (rate / 100.0d) * principal * (months / 12.0d);
                        }
                        // For index 4 the periods value is not used, because the compound formula
                        // below is skipped.
                        periods = 0;
                    }
                } else {
                    periods = 2;
                }
            } else {
                periods = 4;
            }
        } else {
            periods = 12;
        }
        // Compound interest P·(1 + r/n)^(n·t) − P with t = months / 12. For example, 10000 at 5%
        // compounded 12 times over 12 months gives 1.051162 × 10000 − 10000 ≈ 511.62.
        if (index != 4) {
            interest = (Math.pow((rate / 100.0d) / periods + 1.0d, (months / 12.0d) * periods) * principal) - principal;
        }
        double total = interest + principal;
        // PieEntry takes floats, so both doubles are narrowed here.
        float interestValue = Float.parseFloat(String.valueOf(interest));
        float principalValue = Float.parseFloat(String.valueOf(principal));
        ArrayList arrayList = new ArrayList();
        // Two slices, interest first and principal second, so together they add up to the total
        // shown in the centre.
        arrayList.add(new PieEntry(interestValue, getString(2131886541)));
        arrayList.add(new PieEntry(principalValue, getString(2131886461)));
        PieDataSet dataSet = new PieDataSet(arrayList);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        PieData data = new PieData(dataSet);
        data.notifyDataChanged();
        data.setValueFormatter(new ChartValueFormatter(0));
        PieChart pieChart = this.binding.chart;
        // 0 is View.VISIBLE, so the chart shows once a result exists.
        pieChart.setVisibility(0);
        pieChart.setData(data);
        // The centre text is the total (principal plus interest) as formatted amount text.
        pieChart.setCenterText(getString(2131886499) + " " + NumberUtils.formatAmount(String.valueOf(total)));
        pieChart.setCenterTextSize(22.0f);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Forces a redraw so the new data and centre text appear.
        pieChart.invalidate();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
