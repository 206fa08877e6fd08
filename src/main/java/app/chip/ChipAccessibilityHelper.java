package app.chip;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

/**
 * Accessibility helper for the close icon virtual view in a Chip.
 */
public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    /** The bounds of a virtual view that is not the close icon. */
    public static final Rect EMPTY_BOUNDS = new Rect();

    public final Chip chip;

    /**
     * view goes to the base helper; chip is the one queried for text, state and bounds.
     */
    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> arrayList) {
        // Id 0 is always listed. Id 1 is added only when the chip has a close icon and its
        // drawable shows it.
        arrayList.add(0);
        Rect rect = EMPTY_BOUNDS;
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable content = (ChipDrawable) chip.getChipDrawable();
            if (content != null && content.isCloseIconVisible()) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        // Only id 1 gets a description, bounds, a click action and the enabled state; any other id
        // gets an empty description and empty bounds.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // Null or empty text is passed as "", so the format never gets null, and the
                // result is trimmed.
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131886361, TextUtils.isEmpty(text) ? "" : text).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(closeIconTouchBounds());
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        } else {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(EMPTY_BOUNDS);
        }
    }

    /** The close icon's touch bounds, rounded out to whole pixels. */
    public final Rect closeIconTouchBounds() {
        RectF bounds = new RectF();
        ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(bounds);
        Rect touchBounds = new Rect();
        bounds.roundOut(touchBounds);
        return touchBounds;
    }

    /** Id 1 on the close icon's touch bounds, else 0. */
    @Override
    public final int getVirtualViewAt(float x, float y) {
        return closeIconTouchBounds().contains((int) x, (int) y) ? 1 : 0;
    }

    /** A click on id 1 clicks the chip's close icon. */
    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return virtualViewId == 1 && action == AccessibilityNodeInfoCompat.ACTION_CLICK
                && chip.performCloseIconClick();
    }
}
