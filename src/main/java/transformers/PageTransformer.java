/*
 * Shifts each ViewPager2 page sideways in proportion to its position, converting the dp gap to
 * pixels with the screen density.
 */
package transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Keeps a gap, in dp, between pages while they slide. */
public class PageTransformer implements ViewPager2.PageTransformer {
    public final int gapDp;

    public PageTransformer(int gapDp) {
        this.gapDp = gapDp;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the current page and ±1 its neighbours: a gap of 16 dp at density 2 moves
        // a page at position 1 by 32 px.
        page.setTranslationX(position * gapDp * page.getResources().getDisplayMetrics().density);
    }
}
