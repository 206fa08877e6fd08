/*
 * Handles drag reordering for RecyclerViews, with behaviour picked by kind and target cast as that
 * kind needs. Items drag in all four directions and swiping is off. Kind 0 moves a tool in
 * ToolBoxFragment's ordered list, tells the fragment's adapter and persists the order; kind 1
 * hands the move to the StatisticsAdapter behind the list.
 */
package toolbox;

import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.main.toolbox.ToolBoxFragment;

import java.util.ArrayList;
import java.util.List;

import statistics.StatisticsAdapter;

/** Drag-to-reorder callbacks of the app's lists, one per kind. */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final int kind;
    public final Object target;

    public ItemMoveCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so no swipe is started and onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        switch (kind) {
            case 0: {
                // Toolbox: move the tool and save the new order as "/"-separated positions in
                // the fragment's list of all tools.
                ToolBoxFragment fragment = (ToolBoxFragment) target;
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // The list changes before the adapter is notified, so the rebound rows read the
                // new order; [a, b, c] moving 0 to 2 gives [b, c, a].
                fragment.orderedItems.add(toPosition, fragment.orderedItems.remove(fromPosition));
                fragment.adapter.notifyItemMoved(fromPosition, toPosition);
                List<String> order = new ArrayList<>();
                for (ToolItem item : fragment.orderedItems) {
                    // Each entry is the tool's index in allItems; ToolItem does not override
                    // equals, so indexOf finds it by identity. With allItems [a, b, c] and order
                    // [c, a, b] the saved string is "2/0/1".
                    order.add(String.valueOf(fragment.allItems.indexOf(item)));
                }
                fragment.prefs.edit().putString("order", TextUtils.join("/", order)).apply();
                return true;
            }
            case 1:
                // A statistics number field dragged over another one takes its place.
                ((StatisticsAdapter) recyclerView.getAdapter()).moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            default:
                // Other kinds report that no move took place.
                return false;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
