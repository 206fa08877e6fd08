/*
 * Reuses all of CalculatorFragment's key wiring and evaluation and changes only the inflated
 * layout, which holds the function keys the parent looks up.
 */
package calculator;

import com.brisatia.scientificcalculator.R;

/**
 * The scientific page: the basic page's keys plus functions, powers and constants. Its angle unit
 * is the "mode" preference (true: degrees), switched in settings.
 */
public class ScientificFragment extends CalculatorFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scientific;
    }
}
