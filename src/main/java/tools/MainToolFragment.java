/*
 * Converts a mixed number to an improper fraction, keeping the given denominator without reducing
 * it.
 */
package tools;

import java.math.BigInteger;

/** Mixed number to improper fraction: 2 3/4 gives 11/4, −2 3/4 gives −11/4. */
public class MainToolFragment extends FractionPageFragment {
    @Override
    public boolean readsWhole() {
        return true;
    }

    @Override
    public String convert(BigInteger whole, BigInteger numerator, BigInteger denominator) {
        // The whole's size times the denominator plus the numerator, then the whole's sign: -2 3/4
        // gives 2 × 4 + 3 = 11, shown as -11/4.
        BigInteger improper = whole.abs().multiply(denominator).add(numerator);
        return (whole.signum() < 0 ? improper.negate() : improper) + "/" + denominator;
    }
}
