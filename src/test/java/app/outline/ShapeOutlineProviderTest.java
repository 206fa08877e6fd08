/*
 * Checks that ShapeOutlineProvider gives a ShapeableImageView a rounded-rectangle outline. The
 * outline is the view's bounds shrunk by its padding, with the shape model's corner size as its
 * radius.
 */
package app.outline;

import static org.junit.Assert.assertEquals;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeOutlineProviderTest {
    @Test
    public void outlineIsTheRoundedShapeInsideThePadding() {
        ShapeableImageView view = new ShapeableImageView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        view.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(24).build());
        // With 10 px padding on a 200 by 100 view, the outline rect runs from (10, 10) to (200 -
        // 10, 100 - 10), that is (10, 10, 190, 90).
        view.setPadding(10, 10, 10, 10);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        Outline outline = new Outline();
        new ShapeOutlineProvider(view).getOutline(view, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(10, 10, 190, 90), rect);
        // The radius is the 24 given to setAllCornerSizes, unchanged, and is compared with no
        // tolerance.
        assertEquals(24f, outline.getRadius(), 0f);
    }
}
