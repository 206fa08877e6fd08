/*
 * Maps list items to BigInteger by a kind chosen at construction, for code that needs each item as
 * a whole number.
 */
package mapping;

import java.math.BigInteger;
import java.util.function.Function;

import statistics.StatisticsItem;

/** Maps list items to numbers, chosen by kind: 22 reads a statistics field's integer. */
public final class ValueMapper implements Function<Object, BigInteger> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public BigInteger apply(Object item) {
        switch (kind) {
            case 22:
                // The item must be a StatisticsItem, or the cast throws ClassCastException.
                return new BigInteger(((StatisticsItem) item).value);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
