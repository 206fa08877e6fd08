package app.finance;

import com.github.mikephil.charting.formatter.ValueFormatter;

import util.NumberUtils;

/**
 * Every mode value yields the same text: the float's decimal string passed through
 * NumberUtils.formatAmount.
 */
public final class ChartValueFormatter extends ValueFormatter {
    public final int mode;

    public ChartValueFormatter(int i) {
        this.mode = i;
    }

    @Override
    public final String getFormattedValue(float f) {
        switch(mode) {
            case 0:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(f)));
            case 1:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(f)));
            default:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(f)));
        }
    }
}
