/*
 * Static argument checks that return what they check, so a call can wrap an argument inline.
 */
package compasshelpers;

import android.text.TextUtils;

/** The argument checks of the compass's location calls. */
public final class Preconditions {
    private Preconditions() {
    }

    /** The reference itself; a null one throws NullPointerException with the message. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The text itself; an empty one throws IllegalArgumentException with the message. */
    public static String checkNotEmpty(String message, String text) {
        // TextUtils.isEmpty also counts null as empty, so null text throws
        // IllegalArgumentException here, not NullPointerException.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }
}
