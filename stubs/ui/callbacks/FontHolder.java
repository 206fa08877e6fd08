// Stand-in for AppCompat's text helper (package-private in the real library) as it applies a
// font that arrives later.
package ui.callbacks;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A text view's pending font: when the typeface arrives, it is applied on the main thread. */
public final class FontHolder {
    public final TextView view;
    public final int style;

    public FontHolder(TextView view, int style) {
        this.view = view;
        this.style = style;
    }

    public void onFontLoaded(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new DeferredRunnable(this, view, typeface, style));
    }
}
