/*
 * Robolectric tests for the statistics screen, where a RecyclerView of number fields feeds a set
 * of results that update as each field's text changes. Each row is an EditText whose text the
 * adapter also keeps as a value. Adding a row, typing and dragging rows must keep the two in step,
 * and the results must stay laid out as their text grows.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.algebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import toolbox.ItemMoveCallback;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for a second row of fields
public class StatisticsActivityTest {
    private StatisticsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        // Lets the list lay out its two starting rows before any field is looked up.
        ShadowLooper.idleMainLooper();
    }

    private EditText field(int position) {
        // Each row's view is the EditText itself.
        return (EditText) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shown(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void computesEveryResultFromTheTypedFields() {
        // With 12 and 18: gcd 6 and lcm 36; mean 15; geometric mean √216 ≈ 14.6969384567; harmonic
        // mean 2 / (1/12 + 1/18) = 14.4; root mean square √((144 + 324) / 2) = √234. The variance
        // is ((-3)² + 3²) / 2 = 9, the population form, so the standard deviation is 3, and the
        // product is 216.
        assertEquals(2, list.getChildCount());
        field(0).setText("12");
        field(1).setText("18");
        assertEquals("6", shown(activity.gcdText));
        assertEquals("36", shown(activity.lcmText));
        assertEquals("15", shown(activity.meanText));
        assertEquals("14.6969384567", shown(activity.geometricMeanText));
        assertEquals("14.4", shown(activity.harmonicMeanText));
        assertEquals("15.2970585408", shown(activity.rootMeanSquareText));
        assertEquals("9", shown(activity.varianceText));
        assertEquals("3", shown(activity.stdDevText));
        assertEquals("216", shown(activity.productText));

        // The new row appears only after a short delay, hence the 100 ms idle. While empty it
        // leaves the product at 216; typing 2 makes the product 432 and the gcd 2.
        activity.findViewById(R.id.add_edittext).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("", shown(field(2)));
        assertEquals("216", shown(activity.productText));
        field(2).setText("2");
        assertEquals("432", shown(activity.productText));
        assertEquals("2", shown(activity.gcdText));

        // Dragging row 0 onto row 1 swaps the adapter's values.
        new ItemMoveCallback(1, activity).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        assertEquals("18", activity.adapter.getValues().get(0).value);
        assertEquals("12", activity.adapter.getValues().get(1).value);
    }

    @Test
    public void lcmWithAZeroIsZero() {
        // lcm is 0 as soon as any value is 0, while gcd(0, 5) is 5.
        field(0).setText("0");
        field(1).setText("5");
        assertEquals("0", shown(activity.lcmText));
        assertEquals("5", shown(activity.gcdText));
        field(1).setText("0");
        assertEquals("0", shown(activity.lcmText));
        assertEquals("0", shown(activity.productText));
    }

    @Test
    public void typedResultsAreLaidOutOnScreen() {
        // Results must be laid out with a nonzero width. The product 12 × 18 × 30 = 6480, shown
        // with grouping, must then be wider than the gcd's "6".
        field(0).setText("12");
        field(1).setText("18");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.gcdText.getWidth() > 0);
        assertTrue(activity.productText.getWidth() > 0);
        activity.findViewById(R.id.add_edittext).performClick();
        ShadowLooper.idleMainLooper();
        field(2).setText("30");
        ShadowLooper.idleMainLooper();
        assertEquals("6,480", shown(activity.productText));
        assertTrue(activity.productText.getWidth() > activity.gcdText.getWidth());
    }

    @Test
    public void dragOverARowKeepsFieldsAndListInOneOrder() {
        // Four rows are typed 1 to 4. After dragging row 0 onto row 2 and letting the list settle,
        // each field must show the value the adapter holds at its position.
        activity.findViewById(R.id.add_edittext).performClick();
        activity.findViewById(R.id.add_edittext).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 4; i++) {
            field(i).setText(String.valueOf(i + 1));
        }
        new ItemMoveCallback(1, activity).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(2));
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 4; i++) {
            assertEquals(shown(field(i)), activity.adapter.getValues().get(i).value);
        }
    }
}
