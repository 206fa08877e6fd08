/*
 * Supplies the ViewPager2 pages for one calculator screen: kind picks which group of fragments the
 * pager shows, and items only sets how many pages there are. getItemCount returns items.length for
 * every kind. createFragment builds a new fragment for each position it is asked for, so items
 * must be sized to the number of distinct pages for that kind.
 */
package app.calc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter whose set of pages depends on its kind.
 */
public final class CalcPagerAdapter extends FragmentStateAdapter {
    /**
     * Chooses the fragment group in createFragment; values 0 to 4 each have their own group, and
     * any other value uses the date picker pages.
     */
    public final int kind;
    /**
     * Only its length is read here, as the page count.
     */
    public final String[] items;

    public CalcPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String[] items, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.length, so the count depends only on items; positions past
        // the last one named in createFragment get that branch's final fragment (for kind 1 with 5
        // items, positions 3 and 4 both get an OptionFragment).
        switch (kind) {
            case 0:
                return items.length;
            case 1:
                return items.length;
            case 2:
                return items.length;
            case 3:
                return items.length;
            case 4:
                return items.length;
            default:
                return items.length;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (kind) {
            case 0:
                // Position 0 is the text input page; every other position is the quadratic page.
                return position == 0 ? new TextInputFragment() : new QuadraticFragment();
            case 1:
                return position == 0 ? new app.finance.CompoundInterestFragment() : position == 1 ? new app.finance.DateRangeFragment() : position == 2 ? new app.finance.LoanPaymentFragment() : new finance.OptionFragment();
            case 2:
                return position == 0 ? new tools.MainToolFragment() : position == 1 ? new tools.SecondaryToolFragment() : new tools.ExtraToolFragment();
            case 3:
                return position == 0 ? new settings.ToggleSettingFragment() : new settings.SettingsListFragment();
            case 4:
                return position == 0 ? new extras.PrimaryExtraFragment() : new extras.SecondaryExtraFragment();
            default:
                return position == 0 ? new ui.datepicker.DateRangeFragment() : new ui.datepicker.DateOffsetFragment();
        }
    }
}
