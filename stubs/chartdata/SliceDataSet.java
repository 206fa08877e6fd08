// Stand-in for MPAndroidChart's PieDataSet (not served by Maven Central): the slices and their colours.
package chartdata;

import java.util.List;

public final class SliceDataSet {
    public final List<SliceEntry> entries;
    public int[] colors;

    public SliceDataSet(List<SliceEntry> entries) {
        this.entries = entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
