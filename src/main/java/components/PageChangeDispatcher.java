/*
 * One callback class for several pagers, told apart by the kind given with its target; only kind 2
 * acts, and its target must be a MainActivity.
 */
package components;

import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.main.MainActivity;

/** Page-change callbacks of the app's pagers, one per kind. */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 2: {
                // MainActivity's outer pager: keep the page and rebuild the menu for it.
                MainActivity activity = (MainActivity) target;
                activity.currentPage = position;
                // The page is stored before the menu is invalidated, so the menu built afterwards
                // sees the new page.
                activity.invalidateOptionsMenu();
                break;
            }
            default:
                break;
        }
    }
}
