/*
 * Robolectric tests for the toolbox page, a RecyclerView of twelve tools whose order and grid or
 * list layout are kept in the shared preferences. The order is stored as tool indices joined by
 * "/". The fragment reads it on creation, pads or resets it when it does not fit, and writes it
 * back after a drag. Each test writes the preferences first and then starts the fragment in a new
 * host, so a second start shows what survives a restart.
 */
package com.brisatia.scientificcalculator.main.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import preference.PreferenceKeys;
import toolbox.ItemMoveCallback;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxFragmentTest {
    /**
     * The default order: every tool index once, ascending.
     */
    private static final String ALL = "0/1/2/3/4/5/6/7/8/9/10/11";
    private AppCompatActivity activity;

    private SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(PreferenceKeys.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** Starts the toolbox page in a fresh host, as the outer pager does. */
    private ToolBoxFragment start() {
        // commitNow adds the fragment at once, and idling lets the RecyclerView lay out its rows
        // so their view holders exist.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolBoxFragment fragment = new ToolBoxFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private String name(ToolBoxFragment fragment, int position) {
        // The holder is null for a position that is not laid out, so this line fails in that case.
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tool_name)).getText().toString();
    }

    @Test
    public void showsToolsInSavedOrderAndOpensTheTappedOne() {
        // "7/0/…/6/8/…" puts tool 7, Statistics, first and pushes tool 0, Chinese numerals, to
        // second. The list shows all twelve tools in a grid of three columns, and tapping the
        // first row opens that tool's screen.
        prefs().edit().putString("order", "7/0/1/2/3/4/5/6/8/9/10/11").apply();
        ToolBoxFragment fragment = start();
        assertEquals(12, fragment.adapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("Statistics", name(fragment, 0));
        assertEquals("Chinese numerals", name(fragment, 1));
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(StatisticsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeLayoutResultSwitchesGridAndListKeepingTheOrder() {
        // The layout starts as a list with tool 10, Programmer, first. A "ChangeLayout" result
        // with GridLayout set to true must switch to a grid without losing that order.
        prefs().edit().putBoolean("GridLayout", false).putString("order", "10/0/1/2/3/4/5/6/7/8/9/11").apply();
        ToolBoxFragment fragment = start();
        assertFalse(fragment.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        Bundle result = new Bundle();
        result.putBoolean("GridLayout", true);
        activity.getSupportFragmentManager().setFragmentResult("ChangeLayout", result);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Programmer", name(fragment, 0));
    }

    @Test
    public void draggedOrderIsSavedAndSurvivesRestart() {
        ToolBoxFragment fragment = start();
        RecyclerView list = fragment.recyclerView;
        // Dragging the first row onto the third moves tool 0 to index 2 and shifts tools 1 and 2
        // up, giving "1/2/0/3/…". The order is saved at once, and the next start shows Equation
        // first and Chinese numerals third.
        new ItemMoveCallback(0, fragment).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals("1/2/0/3/4/5/6/7/8/9/10/11", prefs().getString("order", null));
        fragment = start();
        assertEquals("Equation", name(fragment, 0));
        assertEquals("Chinese numerals", name(fragment, 2));
    }

    @Test
    public void shortOrderIsPaddedAndTooLongOneReset() {
        // A short order keeps its entries, appends the missing indices in ascending order and is
        // saved back: "3/0/1/2" becomes "3/0/1/2/4/…/11", with Currency first.
        prefs().edit().putString("order", "3/0/1/2").apply();
        ToolBoxFragment fragment = start();
        assertEquals("3/0/1/2/4/5/6/7/8/9/10/11", prefs().getString("order", null));
        assertEquals(12, fragment.adapter.getItemCount());
        assertEquals("Currency", name(fragment, 0));
        // An order with thirteen entries, here with a repeated 3, is replaced by the default, so
        // Chinese numerals is first again.
        prefs().edit().putString("order", ALL + "/3").apply();
        fragment = start();
        assertEquals(ALL, prefs().getString("order", null));
        assertEquals("Chinese numerals", name(fragment, 0));
    }
}
