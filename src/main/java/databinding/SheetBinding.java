/*
 * Holds the settings sheet's views as fields; CheckedListener reads the frame from it to place the
 * sheet's pages.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** Views of the settings sheet layout: the two page chips in their group, the close icon, the page frame. */
public final class SheetBinding {
    public final LinearLayout root;
    public final Chip firstChip;
    public final Chip secondChip;
    public final ChipGroup chipGroup;
    public final ImageView iconView;
    /**
     * Container whose id CheckedListener passes when it first adds a page, so every sheet page
     * lives inside this frame.
     */
    public final FrameLayout frame;

    public SheetBinding(LinearLayout root, Chip firstChip, Chip secondChip, ChipGroup chipGroup,
            ImageView iconView, FrameLayout frame) {
        this.root = root;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.chipGroup = chipGroup;
        this.iconView = iconView;
        this.frame = frame;
    }
}
