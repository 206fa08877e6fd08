// Stand-in for MPAndroidChart's ValueFormatter (not served by Maven Central): turns a slice value
// into its label text.
package chartformat;

public abstract class ValueFormatterBase {
    public abstract String formatValue(float value);
}
