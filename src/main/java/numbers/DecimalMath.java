/*
 * Static operand parsing and result rounding on ICU BigDecimal.
 */
package numbers;

import android.icu.math.BigDecimal;

/** Number helpers of the calculators: one operand from its text, and the result's rounding. */
public final class DecimalMath {
    private DecimalMath() {
    }

    /** Parses one operand, e.g. "-12.5". */
    public static BigDecimal parse(String text) {
        return new BigDecimal(text);
    }

    /** Rounds a result to ten decimal places, half up, so 1 ÷ 3 gives 0.3333333333. */
    public static BigDecimal roundResult(BigDecimal result) {
        // setScale also pads: 2 becomes 2.0000000000, and 2 ÷ 3 rounds up to 0.6666666667.
        return result.setScale(10, BigDecimal.ROUND_HALF_UP);
    }
}
