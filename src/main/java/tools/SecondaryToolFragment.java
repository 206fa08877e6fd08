/*
 * Splits an improper fraction into a whole part and a remainder over the same denominator.
 */
package tools;

import java.math.BigInteger;

/** Improper fraction to mixed number: 11/4 gives 2 3/4, 8/4 gives 2, 3/4 stays 3/4. */
public class SecondaryToolFragment extends FractionPageFragment {
    @Override
    public String convert(BigInteger whole, BigInteger numerator, BigInteger denominator) {
        // Division truncates toward zero: -11/4 gives -2 remainder -3, shown as "-2 3/4" with the
        // remainder's sign dropped.
        BigInteger[] parts = numerator.divideAndRemainder(denominator);
        if (parts[1].signum() == 0) {
            return parts[0].toString();
        }
        // A zero quotient means a proper fraction, shown as given with its sign: -3/4 stays -3/4.
        if (parts[0].signum() == 0) {
            return numerator + "/" + denominator;
        }
        return parts[0] + " " + parts[1].abs() + "/" + denominator;
    }
}
