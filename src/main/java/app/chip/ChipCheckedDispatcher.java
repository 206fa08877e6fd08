/*
 * Serves two kinds of checked-change target through one class. Kind 1 treats target as an
 * OptionFragment and asks it to recalculate. Any other kind treats target as a
 * ToggleSettingFragment and stores the new checked state in its enabled field.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import finance.OptionFragment;

import settings.ToggleSettingFragment;

/**
 * Switch-based delegate dispatcher for CompoundButton.OnCheckedChangeListener.
 */
public final class ChipCheckedDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the type that kind selects, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public ChipCheckedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1: {
                OptionFragment fragment = (OptionFragment) target;
                int ignored = OptionFragment.DEFAULT_STATE;
                // The new checked state is not passed on; the fragment reads its own views.
                fragment.recalculate();
                break;
            }
            default: {
                ((ToggleSettingFragment) target).enabled = isChecked;
                break;
            }
        }
    }
}
