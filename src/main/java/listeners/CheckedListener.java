package listeners;

import androidx.fragment.app.Fragment;

import app.settings.BottomSheetFragment;
import app.settings.SettingsFragment;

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
                BottomSheetFragment sheet = (BottomSheetFragment) target;
                Fragment page = checkedId == R.id.chip_about ? sheet.aboutFragment
                        : new SettingsFragment();
                sheet.getChildFragmentManager().beginTransaction()
                        .replace(sheet.binding.frame.getId(), page).commit();
                break;
            }
            default:
                break;
        }
    }
}
