/*
 * Sits in front of an optional delegate hierarchy listener for a ChipGroup. When a Chip is added
 * directly to the group without an id, it gets a generated one, so every chip in the group can be
 * told apart by id. Both add and remove events are then forwarded to the delegate when one is set.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Delegate-based hierarchy listener that manages ChipGroup's internal chip tracking.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * May be null, in which case events stop here.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup group;

    public ChipGroupHierarchyListener(ChipGroup group) {
        this.group = group;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup group = this.group;
        // Only direct chip children of this group are handled; chips nested deeper or other views
        // are left as they are.
        if (parent == group && (child instanceof Chip)) {
            // -1 is View.NO_ID; View.generateViewId returns an id that does not clash with
            // generated ones.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            Chip chip = (Chip) child;
        }
        // Forwarding happens for every child, chip or not.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup group = this.group;
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
