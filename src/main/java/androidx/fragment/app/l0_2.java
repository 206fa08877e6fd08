package androidx.fragment.app;

/** Text helpers of the keypads. */
public final class l0_2 {
    private l0_2() {
    }

    /** Drops the last count characters of text; flags is unused. */
    public static String t(String text, int count, int flags) {
        return text.substring(0, Math.max(0, text.length() - count));
    }

    /** Appends a key's text to the expression. */
    public static String v(String text, String key) {
        return text + key;
    }
}
