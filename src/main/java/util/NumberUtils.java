/*
 * Static text helpers for numbers: comma grouping of integer digits, trimming trailing zeros,
 * rounding for display, money formatting and base conversion. It also has a debug log call and two
 * static vibrator fields that last for the process. format chains three of them: BigDecimal
 * rounding, then normalize, then grouping.
 */
package util;

import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Number text helpers shared by the calculators and tools, and the cached vibrator. */
public final class NumberUtils {
    public static VibratorManager vibratorManager;
    public static Vibrator vibrator;

    /**
     * Matches each run of digits; whether a run is a fraction part is decided from the character
     * before it.
     */
    private static final Pattern INTEGER_PART = Pattern.compile("\\d+");

    private NumberUtils() {
    }

    /**
     * Groups the integer digits of every number in the text by thousands, leaving fraction digits,
     * signs and operators as they are: "1234.5678+12" gives "1,234.5678+12".
     */
    public static String formatForDisplay(String text) {
        Matcher m = INTEGER_PART.matcher(text);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (m.find()) {
            sb.append(text, last, m.start());
            // A run right after a point is fraction digits and stays ungrouped.
            boolean fraction = m.start() > 0 && text.charAt(m.start() - 1) == '.';
            sb.append(fraction ? m.group() : group(m.group()));
            last = m.end();
        }
        // Text after the last digit run, such as a trailing operator, is appended unchanged; text
        // with no digits comes back as it was.
        return sb.append(text.substring(last)).toString();
    }

    /** Groups a number's integer digits by thousands. */
    public static String applyGrouping(String number) {
        return formatForDisplay(number);
    }

    private static String group(String digits) {
        StringBuilder sb = new StringBuilder(digits);
        // Commas go in from the right, so earlier indexes stay valid: "1234567" gets one at 4,
        // then one at 1, giving "1,234,567".
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        return sb.toString();
    }

    public static boolean isNumber(String text) {
        // Digits only: signs, points and the empty string all fail.
        return text.matches("\\d+");
    }

    public static boolean isOperator(String text) {
        // Exact matches of these five symbols only; longer text never counts.
        return "+".equals(text) || "-".equals(text) || "×".equals(text) || "÷".equals(text) || "^".equals(text);
    }

    /** Drops trailing fraction zeros and a trailing point: "2.500" gives "2.5", "-0.0" gives "0". */
    public static String normalize(String plain) {
        if (plain.contains(".")) {
            // Only when there is a point, so integer zeros survive: "100" stays, while "3.000"
            // becomes "3." and then "3".
            plain = plain.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return "-0".equals(plain) ? "0" : plain;
    }

    public static String cleanResult(String plain) {
        return normalize(plain);
    }

    /** A computed value for display: ten decimals at most, no trailing zeros, grouped. */
    public static String format(String number) {
        // Rounds half up to ten decimals: "1234.56789012345" gives "1234.5678901235", shown as
        // "1,234.5678901235"; unparsable text throws NumberFormatException.
        return applyGrouping(normalize(new BigDecimal(number).setScale(10, RoundingMode.HALF_UP).toPlainString()));
    }

    /** A money amount with two decimals, grouped: "1126.825" gives "1,126.83". */
    public static String formatAmount(String number) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // DecimalFormat rounds half-even by default; half up makes 0.125 give 0.13. Separators
        // follow the default locale.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(number));
    }

    /** Converts an integer written in base from into base to, upper case: (16, 10, "255") gives "FF". */
    public static String convertBase(int to, int from, String number) {
        // A minus sign survives, so "-255" gives "-FF"; a digit not valid in base from throws
        // NumberFormatException.
        return new BigInteger(number, from).toString(to).toUpperCase();
    }

    public static void logDebug(String message) {
        Log.d("ScientificCalculator", message);
    }
}
