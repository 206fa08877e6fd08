// Stand-in for MPAndroidChart's ColorTemplate (not served by Maven Central): the slice colours.
package chartstyle;

public final class ColorPalette {
    public static final int[] DEFAULT = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};

    private ColorPalette() {
    }
}
