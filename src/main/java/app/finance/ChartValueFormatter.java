package app.finance;

import chartformat.ValueFormatterBase;

import util.NumberUtils;

/**
 * Every mode value yields the same text: the float's decimal string passed through
 * NumberUtils.formatAmount.
 */
public final class ChartValueFormatter extends ValueFormatterBase {
    public final int mode;

    public ChartValueFormatter(int i) {
        this.mode = i;
    }

    @Override
    public final String formatValue(float f) {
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
