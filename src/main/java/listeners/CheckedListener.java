/*
 * One chip-group listener class for several screens, told apart by kind; only kind 25 acts,
 * switching the settings sheet between its two pages.
 */
package listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.settings.BottomSheetFragment;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.chip.ChipGroup;

/** Chip group listeners of the app's screens, one per kind. */
public final class CheckedListener implements ChipGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (kind) {
            case 25: {
                // Settings sheet: the first chip shows the settings page, the second the About page.
                // Each page is added once and then shown or hidden, so what it registered (the
                // About page's update result) outlives a switch.
                BottomSheetFragment sheet = (BottomSheetFragment) target;
                // The child fragment manager holds the pages the sheet itself added.
                FragmentManager pages = sheet.getChildFragmentManager();
                FragmentTransaction transaction = pages.beginTransaction();
                // Everything is hidden first, so after the commit exactly one page is visible.
                for (Fragment added : pages.getFragments()) {
                    transaction.hide(added);
                }
                // The settings page is the one the sheet added first.
                Fragment page = checkedId == R.id.chip_about ? sheet.aboutFragment
                        : pages.getFragments().get(0);
                // The settings page must already be in the manager, or the lookup at index 0
                // throws; any checked id other than the About chip, including none at all, picks
                // it.
                if (page.isAdded()) {
                    transaction.show(page);
                } else {
                    transaction.add(sheet.binding.frame.getId(), page);
                }
                // The commit runs later on the main thread, not during this call.
                transaction.commit();
                break;
            }
            default:
                break;
        }
    }
}
