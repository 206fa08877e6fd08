/*
 * Static conversions between typed text, ICU BigDecimal values, whole numbers and display text.
 */
package numbers;

import android.icu.math.BigDecimal;

import java.math.BigInteger;

/** Conversions of typed amounts and measured values. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The amount in cents: 123.45 gives 12345.00. */
    public static BigDecimal toCents(BigDecimal amount) {
        // The product keeps the amount's scale, which is why 123.45 shows two zero decimals.
        return amount.multiply(BigDecimal.valueOf(100L));
    }

    /** The whole part, dropping any fraction. */
    public static BigInteger toWholeNumber(BigDecimal value) {
        // Truncates toward zero: -2.7 gives -2.
        return value.toBigInteger();
    }

    /** A measured value for display in the locale's format, two decimals at most: 1013.256 gives "1,013.26". */
    public static String format(BigDecimal value) {
        // The formatter follows the default locale's grouping and decimal mark and is made anew on
        // each call.
        android.icu.text.NumberFormat format = android.icu.text.NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    /** Parses a typed number, e.g. "-12.5"; text that is no number throws NumberFormatException. */
    public static BigDecimal parse(String text) {
        return new BigDecimal(text);
    }
}
