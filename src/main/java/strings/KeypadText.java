/*
 * Keypad editing helpers; each returns a new string and leaves its input unchanged.
 */
package strings;

/** Text helpers of the keypads. */
public final class KeypadText {
    private KeypadText() {
    }

    /** Drops the last count characters of text; flags is unused. */
    public static String dropLast(String text, int count, int flags) {
        // Clamped at zero, so dropping more characters than the text holds gives an empty string:
        // "12" with count 5 gives "".
        return text.substring(0, Math.max(0, text.length() - count));
    }

    /** Appends a key's text to the expression. */
    public static String append(String text, String key) {
        return text + key;
    }
}
