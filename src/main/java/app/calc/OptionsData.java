package app.calc;

import options.OptionSet;

/**
 * Immutable holder of a type value with option labels and ids.
 */
public final class OptionsData implements OptionSet {
    /**
     * The arrays are kept by reference, so later caller changes show here.
     */
    public final int type;
    public final String[] labels;
    public final int[] optionIds;

    public OptionsData(int type, String[] labels, int[] optionIds) {
        this.type = type;
        this.labels = labels;
        this.optionIds = optionIds;
    }
}
