/*
 * Click handler that toggles the floating window's size and applies it at once.
 */
package overlay;

import android.view.View;

import com.brisatia.scientificcalculator.features.FloatingWindow;

/** Switches the floating calculator between its default size and one half as large again. */
public final class ResizeClickListener implements View.OnClickListener {
    public final FloatingWindow window;
    /**
     * The default size; each resize scales from these, not from the current size.
     */
    public final int width, height;

    public ResizeClickListener(FloatingWindow window, int width, int height) {
        this.window = window;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        window.isDefaultSize = !window.isDefaultSize;
        window.scale = window.isDefaultSize ? 1.0f : 1.5f;
        // A 300 × 400 default becomes 450 × 600 at scale 1.5; the cast drops fractions.
        window.layoutParams.width = (int) (width * window.scale);
        window.layoutParams.height = (int) (height * window.scale);
        window.windowManager.updateViewLayout(window.rootView, window.layoutParams);
    }
}
