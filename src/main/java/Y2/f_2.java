package Y2;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/** The compass's permission check and the argument checks of its location calls. */
public final class f_2 {
    private f_2() {
    }

    /** 0 (PERMISSION_GRANTED) when the app holds the permission. */
    public static int t(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The reference itself; a null one throws NullPointerException with the message. */
    public static <T> T s(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The text itself; an empty one throws IllegalArgumentException with the message. */
    public static String o(String message, String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }
}
