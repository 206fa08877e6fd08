// Stand-in for MPAndroidChart's PieData (not served by Maven Central): one data set, its sum and the
// formatter of its value labels.
package chartdata;

import chartformat.ValueFormatterBase;

public final class SliceData {
    public final SliceDataSet dataSet;
    public ValueFormatterBase valueFormatter;
    public float total;

    public SliceData(SliceDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Sums the slices, which the chart's angles are shares of. */
    public void prepare() {
        total = 0f;
        for (SliceEntry entry : dataSet.entries) {
            total += entry.value;
        }
    }

    public void setValueFormatter(ValueFormatterBase formatter) {
        this.valueFormatter = formatter;
    }
}
