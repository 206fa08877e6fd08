/*
 * Turns a BigInteger into a double by kind, for summing: 0 the reciprocal, 1 the square, any other
 * kind the value itself.
 */
package statistics;

import java.math.BigInteger;
import java.util.function.ToDoubleFunction;

/** A number as a double for the statistics sums: kind 0 its inverse, 1 its square, 2 itself. */
public final class ValueExtractor implements ToDoubleFunction<BigInteger> {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(BigInteger value) {
        switch (kind) {
            case 0:
                // Zero gives Infinity under double division rather than an exception; values
                // beyond double range become Infinity through doubleValue.
                return 1d / value.doubleValue();
            case 1:
                return Math.pow(value.doubleValue(), 2);
            default:
                return value.doubleValue();
        }
    }
}
