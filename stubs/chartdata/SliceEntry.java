// Stand-in for MPAndroidChart's PieEntry (not served by Maven Central): one slice's value and label.
package chartdata;

public final class SliceEntry {
    public final float value;
    public final String label;

    public SliceEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
