/*
 * Turns each chart value into amount text for the pie charts by formatting the float as a decimal
 * string and passing it to NumberUtils.formatAmount. Every mode takes that same path.
 */
package app.finance;

import com.github.mikephil.charting.formatter.ValueFormatter;

import util.NumberUtils;

public final class ChartValueFormatter extends ValueFormatter {
    public final int mode;

    public ChartValueFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch(mode) {
            case 0:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(value)));
            case 1:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(value)));
            default:
                return String.valueOf(NumberUtils.formatAmount(String.valueOf(value)));
        }
    }
}
