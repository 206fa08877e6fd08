package app.chip;

import android.view.View;
import android.view.ViewGroup;

import chipsupport.InternalCheckable;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import listeners.CheckedListenerDispatcher;

import selection.ChipSelection;

import views.ViewRegistry;

/**
 * Delegate-based hierarchy listener that manages ChipGroup's internal chip tracking.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Outer listener, called after the group's own bookkeeping on every add and remove, including
     * children that are not chips.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup group;

    public ChipGroupHierarchyListener(ChipGroup group) {
        this.group = group;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup group = this.group;
        // Only Chips added directly to this group are tracked; other children go straight to the
        // delegate.
        if (parent == group && (child instanceof Chip)) {
            // The selection is keyed by id, so a chip without an id gets a generated one first;
            // otherwise all such chips would share -1.
            if (child.getId() == -1) {
                WeakHashMap weakHashMap = ViewRegistry.entries;
                child.setId(View.generateViewId());
            }
            ChipSelection selection = group.G;
            Chip chip = (Chip) child;
            ((Map) selection.chipsById).put(chip.getId(), chip);
            // A chip that is already checked when added goes through check(), so the group records
            // it as selected.
            if (chip.isChecked()) {
                selection.check(chip);
            }
            // The internal listener is set only after registration, so later toggles reach a
            // selection that already knows this chip.
            chip.setInternalOnCheckedChangeListener(new CheckedListenerDispatcher(2, selection));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup group = this.group;
        if (parent == group && (child instanceof Chip)) {
            ChipSelection selection = group.G;
            InternalCheckable checkable = (Chip) child;
            // Detach first so the removed chip can no longer change the selection, then drop its
            // id from both collections.
            checkable.setInternalOnCheckedChangeListener(null);
            ((Map) selection.chipsById).remove(Integer.valueOf(checkable.getId()));
            ((Set) selection.checkedIds).remove(checkable.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
