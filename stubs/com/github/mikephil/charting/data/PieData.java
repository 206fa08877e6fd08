// Stand-in for MPAndroidChart's PieData (not served by Maven Central): one data set, its sum and the
// formatter of its value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PieData {
    public final PieDataSet dataSet;
    public ValueFormatter valueFormatter;
    public float total;

    /**
     * Total stays 0 until notifyDataChanged; MPAndroidChart's data computes it on construction.
     */
    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Sums the slices, which the chart's angles are shares of. */
    public void notifyDataChanged() {
        total = 0f;
        for (PieEntry entry : dataSet.entries) {
            total += entry.value;
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
