/*
 * Works out the monthly payment of an amortised loan from a principal, an annual rate and a term
 * in months. It then draws the interest paid and the total repaid as a pie chart with the payment
 * in its centre. onCreateView inflates the layout and wraps the required views in a
 * MultiViewBinding, throwing if one is missing. onViewCreated looks the three fields up by id and
 * makes this fragment their text watcher. Each edit runs updatePayment, whose exceptions are
 * swallowed, so the chart changes only once all three fields hold numbers.
 */
package app.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import bindings.MultiViewBinding;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.utils.ColorTemplate;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

import common.EditorActionHandler;

import java.util.ArrayList;
import java.util.Objects;

import util.NumberUtils;

import viewutil.ViewLookup;

public class LoanPaymentFragment extends Fragment implements TextWatcher {
    public static final int DEFAULT_MODE = 0;
    public MultiViewBinding binding;
    public TextInputEditText principalField;
    public TextInputEditText rateField;
    public TextInputEditText termField;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(2131492947, group, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = 2131296598;
        TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296598);
        if (textInputEditText != null) {
            i = 2131296599;
            TextInputEditText textInputEditText2 = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296599);
            if (textInputEditText2 != null) {
                i = 2131296600;
                TextInputEditText textInputEditText3 = (TextInputEditText) ViewLookup.findChildView(viewInflate, 2131296600);
                if (textInputEditText3 != null) {
                    i = 2131296875;
                    PieChart pieChart = (PieChart) ViewLookup.findChildView(viewInflate, 2131296875);
                    if (pieChart != null) {
                        // The layout root is cast to ScrollView, so the root must be one.
                        this.binding = new MultiViewBinding((ScrollView) viewInflate, textInputEditText, textInputEditText2, textInputEditText3, pieChart, 11);
                        return viewInflate;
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
        this.termField.removeTextChangedListener(this);
        this.principalField.removeTextChangedListener(this);
        this.rateField.removeTextChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Looked up by id rather than taken from binding; these are the same three ids that
        // onCreateView requires.
        this.principalField = (TextInputEditText) view.findViewById(2131296599);
        this.rateField = (TextInputEditText) view.findViewById(2131296598);
        this.termField = (TextInputEditText) view.findViewById(2131296600);
        this.termField.setOnEditorActionListener(new EditorActionHandler(5, this));
        this.principalField.addTextChangedListener(this);
        this.rateField.addTextChangedListener(this);
        this.termField.addTextChangedListener(this);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        try {
            updatePayment();
        } catch (Exception unused) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void updatePayment() {
        Editable editable = this.principalField.getText();
        Objects.requireNonNull(editable);
        double principal = Double.parseDouble(editable.toString());
        Editable rateText = this.rateField.getText();
        Objects.requireNonNull(rateText);
        // The rate is entered as a percentage and kept as a fraction, so 6 becomes 0.06.
        double interest = Double.parseDouble(rateText.toString()) / 100.0d;
        Editable termText = this.termField.getText();
        Objects.requireNonNull(termText);
        // A term that is not a whole number throws here, and nothing is drawn.
        int term = Integer.parseInt(termText.toString());
        // Annuity payment P·i / (1 − (1 + i)^−n) with monthly rate i = annual / 12. For example,
        // 10000 at 6% over 12 months gives i = 0.005 and a payment of about 860.66. A 0% rate
        // repays the principal in equal parts.
        double payment = interest == 0.0d ? principal / term : (interest / 12.0d) * principal / (1.0d - Math.pow(1.0d + (interest / 12.0d), -term));
        // Total repaid is the payment times the number of months; for the 10000 at 6% example that
        // is about 10327.97.
        double dx = payment * term;
        // The first slice is the interest, total repaid minus principal, about 327.97 in the
        // example. The second slice is the whole amount repaid, not the principal alone.
        float feeTotal = Float.parseFloat(String.valueOf(dx - principal));
        float principalTotal = Float.parseFloat(String.valueOf(dx));
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PieEntry(feeTotal, getString(2131886541)));
        arrayList.add(new PieEntry(principalTotal, getString(2131886540)));
        PieDataSet dataSet = new PieDataSet(arrayList);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        PieData data = new PieData(dataSet);
        data.notifyDataChanged();
        // Slice values are shown as formatted amount text.
        data.setValueFormatter(new ChartValueFormatter(1));
        PieChart pieChart = (PieChart) this.binding.chartView;
        // 0 is View.VISIBLE, so the chart shows once a payment has been computed.
        pieChart.setVisibility(0);
        pieChart.setData(data);
        // The centre shows the monthly payment, not the total.
        pieChart.setCenterText(getString(2131886348) + " " + NumberUtils.formatAmount(String.valueOf(payment)));
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Forces a redraw so the new slices and centre text appear.
        pieChart.invalidate();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
