/*
 * Reduces the fraction by the greatest common divisor and drops the denominator when it becomes 1;
 * the whole number is not read.
 */
package tools;

import java.math.BigInteger;

/** Reduces a fraction to its lowest terms: 6/8 gives 3/4, 8/4 gives 2, 0/5 gives 0. */
public class ExtraToolFragment extends FractionPageFragment {
    @Override
    public String convert(BigInteger whole, BigInteger numerator, BigInteger denominator) {
        // gcd is never negative and the denominator arrives positive, so the sign stays on the
        // numerator: -6/8 gives -3/4, and 0/5 has gcd 5, giving 0.
        BigInteger divisor = numerator.gcd(denominator);
        BigInteger reducedDenominator = denominator.divide(divisor);
        String reduced = numerator.divide(divisor).toString();
        return reducedDenominator.equals(BigInteger.ONE) ? reduced : reduced + "/" + reducedDenominator;
    }
}
