package calculator;

import java.util.function.Predicate;

/** Filters of list items, chosen by kind. */
public final class ItemFilter implements Predicate<Object> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            default:
                return true;
        }
    }
}
