/*
 * Adapts the toolbox's ToolItems to RecyclerView rows, inflating grid cells or list rows by a flag
 * fixed at construction, so showing the other layout takes a new adapter. Every bound row sends
 * its taps to the LayoutChangeListener, which opens the tool.
 */
package toolbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.R;

import java.util.List;

/** Shows the tools as grid cells or list rows; a tap opens the tool through the listener. */
public final class ToolBoxAdapter extends RecyclerView.Adapter<ToolBoxAdapter.Holder> {
    public final List<ToolItem> items;
    public final boolean grid;
    public final LayoutChangeListener listener;

    public ToolBoxAdapter(List<ToolItem> items, boolean grid, LayoutChangeListener listener) {
        this.items = items;
        this.grid = grid;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(
                grid ? R.layout.toolbox_grid_item : R.layout.toolbox_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ToolItem item = items.get(position);
        holder.name.setText(item.name);
        holder.icon.setImageDrawable(item.icon);
        // The position is read at click time, not at bind time, so after a drag moves rows, a tap
        // opens the item now shown in that row.
        holder.itemView.setOnClickListener(v -> listener.openTool(items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            // Both ids must exist in both layouts, or findViewById gives null and binding throws.
            icon = view.findViewById(R.id.tool_icon);
            name = view.findViewById(R.id.tool_name);
        }
    }
}
