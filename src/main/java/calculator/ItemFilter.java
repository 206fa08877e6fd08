/*
 * A predicate chosen by kind for filtering list items. Kind 1 casts each item to StatisticsItem,
 * so it may only be applied to those, and it keeps only items whose value is non-empty. Every
 * other kind keeps every item.
 */
package calculator;

import android.text.TextUtils;

import java.util.function.Predicate;

import statistics.StatisticsItem;

/** Filters of list items, chosen by kind. */
public final class ItemFilter implements Predicate<Object> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 1:
                // A statistics field counts only when something is typed in it.
                return !TextUtils.isEmpty(((StatisticsItem) item).value);
            default:
                return true;
        }
    }
}
