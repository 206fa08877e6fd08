/*
 * Multiplies two doubles; in a long fold the product can overflow to Infinity or underflow to
 * zero.
 */
package statistics;

import operators.DoubleOperator;

/** Multiplies two doubles, for the geometric mean's product. */
public final class DoubleProduct implements DoubleOperator {
    @Override
    public double applyAsDouble(double a, double b) {
        return a * b;
    }
}
