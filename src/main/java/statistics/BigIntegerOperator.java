/*
 * Combines two BigIntegers in a reduction, with the operation fixed by kind at construction.
 * BigInteger arithmetic does not overflow, so a fold over many numbers stays exact.
 */
package statistics;

import java.math.BigInteger;
import java.util.function.BinaryOperator;

/** Folds the statistics numbers: kind 0 adds them, kind 1 multiplies them. */
public final class BigIntegerOperator implements BinaryOperator<BigInteger> {
    public final int kind;

    public BigIntegerOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public BigInteger apply(BigInteger a, BigInteger b) {
        switch (kind) {
            case 0:
                return a.add(b);
            // Kind 1 and every kind other than 0 land here.
            default:
                return a.multiply(b);
        }
    }
}
