// Stand-in for MPAndroidChart's PieDataSet (not served by Maven Central): the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public final class PieDataSet {
    public final List<PieEntry> entries;
    /**
     * Null until setColors, where MPAndroidChart starts with a default colour.
     */
    public int[] colors;

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
