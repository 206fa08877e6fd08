/*
 * Binds a live list of StatisticsItem to one EditText per row, and adds or moves rows while
 * keeping RecyclerView notified. Each field carries two watchers in a fixed order: its holder's
 * watcher writes the text into the item, then the screen's watcher reacts. The screen reads the
 * same list through getValues, so it sees every stored edit.
 */
package statistics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.R;

import java.util.List;

/**
 * The statistics screen's number fields. Each edit is stored in its item first, then handed to
 * the screen's watcher, which recomputes the results from {@link #getValues()}.
 */
public final class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.FieldHolder> {
    public final Context context;
    public final List<StatisticsItem> items;
    /**
     * Added to each field after the holder's own watcher, so when it runs the edited item already
     * holds the new text.
     */
    public final TextWatcher watcher;

    public StatisticsAdapter(Context context, List<StatisticsItem> items, TextWatcher watcher) {
        this.context = context;
        this.items = items;
        this.watcher = watcher;
    }

    /**
     * Returns the live list, not a copy, so adds, moves and edits show up in it at once.
     */
    public List<StatisticsItem> getValues() {
        return items;
    }

    /** Appends an empty field. */
    public void addItem() {
        items.add(new StatisticsItem());
        notifyItemInserted(items.size() - 1);
    }

    /** Moves a dragged field to its new place; the fields between shift by one, as on screen. */
    public void moveItem(int from, int to) {
        // remove shifts later items left before add, so to indexes the shortened list: moving 0 to
        // 2 in [a, b, c] gives [b, c, a], matching notifyItemMoved.
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public FieldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditText field = (EditText) LayoutInflater.from(context).inflate(R.layout.item_statistics, parent, false);
        FieldHolder holder = new FieldHolder(field);
        // TextView runs watchers in the order they were added, so the item is updated before the
        // screen's watcher reads the items.
        field.addTextChangedListener(holder);
        field.addTextChangedListener(watcher);
        return holder;
    }

    @Override
    public void onBindViewHolder(FieldHolder holder, int position) {
        // A recycled holder is pointed at this position's item before setText, so its own watcher
        // writes the text into the right item.
        holder.item = items.get(position);
        // The results already follow the items: binding inside the list's layout pass recomputes
        // none of them, or the result views would be laid out unmeasured.
        holder.field.removeTextChangedListener(watcher);
        // The holder's own watcher stays attached and stores the same text back into the item.
        holder.field.setText(holder.item.value);
        holder.field.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A field's view; keeps its item's text up to date. */
    public static final class FieldHolder extends RecyclerView.ViewHolder implements TextWatcher {
        public final EditText field;
        public StatisticsItem item;

        public FieldHolder(EditText field) {
            super(field);
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // item is assigned in binding before any text change can reach this field.
            item.value = s.toString();
        }
    }
}
