/*
 * Gives the pager the fragments of a list it keeps, so the pages and their order are fixed by
 * whoever builds the adapter.
 */
package components;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pager adapter over a fixed list of pages, in list order. */
public class ScreenPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ScreenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance for the position, not a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list's size.
        return fragments.size();
    }
}
