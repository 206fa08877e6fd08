package app.calc;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Immutable holder of a type value with option labels and ids.
 */
public final class OptionsData implements TabLayoutMediator.TabConfigurationStrategy {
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

    /** Labels tab position with labels[position]; the tool screens (types 0 to 2) add its icon. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (type) {
            case 0:
            case 1:
            case 2:
                tab.setIcon(optionIds[position]);
                // fall through: every type shows its label
            default:
                tab.setText(labels[position]);
                break;
        }
    }
}
