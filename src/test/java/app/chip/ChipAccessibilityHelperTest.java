/*
 * Builds a themed Material Chip with a visible close icon and checks that ChipAccessibilityHelper
 * exposes that icon as virtual view 1. The test covers the icon's label and click action, its
 * bounds matching the drawable's close-icon touch area, and its hit test. It also checks that a
 * click through the accessibility node provider reaches the chip's close listener.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.ViewCompat;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipAccessibilityHelperTest {
    @Test
    public void closeIconIsAVirtualViewThatReadsRemoveAndClicks() {
        // Material components read theme attributes, so the chip is built on a context wrapped in
        // the app theme.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        chip.setText("Tax");
        chip.setCloseIconVisible(true);
        // A one-element array lets the lambda record the click, because a lambda can only capture
        // effectively final locals.
        boolean[] closed = {false};
        chip.setOnCloseIconClickListener(v -> closed[0] = true);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);
        ViewCompat.setAccessibilityDelegate(chip, helper);
        // Measuring, laying out and drawing give the chip and its drawable real sizes, which the
        // non-empty check on the touch bounds below relies on.
        chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        chip.layout(0, 0, chip.getMeasuredWidth(), chip.getMeasuredHeight());
        chip.draw(new Canvas(Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888)));

        List<Integer> ids = new ArrayList<>();
        helper.getVisibleVirtualViews(ids);
        // The helper reports two virtual views, and id 1 is the close icon, as the node checks
        // below show.
        assertEquals(Arrays.asList(0, 1), ids);

        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(1);
        assertEquals("Remove Tax", node.getContentDescription().toString());
        assertTrue(node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        RectF touch = new RectF();
        ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(touch);
        Rect expected = new Rect();
        // roundOut moves each edge outward to whole pixels, the integer form in which the node's
        // bounds are compared.
        touch.roundOut(expected);
        assertFalse(expected.isEmpty());
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        assertEquals(expected, bounds);
        // Hit-testing the centre of the touch area must resolve to the same virtual view id.
        assertEquals(1, helper.getVirtualViewAt(touch.centerX(), touch.centerY()));
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(closed[0]);
    }
}
