package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import touchhelper.VirtualViewHelper;

/**
 * Accessibility helper for the close icon virtual view in a Chip.
 */
public final class ChipAccessibilityHelper extends VirtualViewHelper {

    public final Chip chip;

    /**
     * view goes to the base helper; chip is the one queried for text, state and bounds.
     */
    public ChipAccessibilityHelper(Chip chip, Chip view) {
        super(view);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViewIds(ArrayList arrayList) {
        // Id 0 is always listed. Id 1 is added only when chip.c() holds, content is non-null with
        // the close icon visible, and chip.G is set.
        arrayList.add(0);
        Rect rect = Chip.W;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipContent content = chip.D;
            if (content != null && content.closeIconVisible && chip.G != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualNode(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Only id 1 gets a description, bounds, a click action and the enabled state; any other id
        // gets an empty description and Chip.W bounds.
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
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        } else {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.W);
        }
    }
}
