/*
 * Serves ToolBoxFragment in two roles. As a fragment result listener it copies the grid flag from
 * the result bundle onto the fragment and has the fragment rebuild its list with that layout. As
 * the adapter's tap handler it starts the activity that the tool's id maps to. The mapping is a
 * static switch on the id, so a tool's place in the list never changes which screen it opens.
 */
package toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.brisatia.scientificcalculator.main.toolbox.ToolBoxFragment;
import com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.bmi.BMIActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.chinese.ChineseNumberConversionActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;
import com.brisatia.scientificcalculator.main.toolbox.functions.converter.UnitActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.currency.CurrencyActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.equation.EquationActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.finance.FinanceActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.fraction.FractionActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.programmer.ProgrammerActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.shopping.ShoppingActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.time.DateRangeActivity;

/**
 * The toolbox page's listener: switches grid and list on MainActivity's "ChangeLayout" result and
 * opens the screen of a tapped tool.
 */
public final class LayoutChangeListener implements FragmentResultListener {
    public final ToolBoxFragment fragment;

    public LayoutChangeListener(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A bundle without the "GridLayout" key reads as false, which selects the list layout.
        fragment.gridLayout = result.getBoolean("GridLayout");
        // Stored on the fragment first, so its field matches the layout just built.
        fragment.setupRecyclerView(fragment.gridLayout);
    }

    public void openTool(ToolItem item) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        fragment.startActivity(new Intent(fragment.requireContext(), screen(item.id)));
    }

    /** The screen each ToolItem id opens. */
    public static Class<?> screen(int id) {
        // Unlisted ids, such as 7, 8 and 13, fall through to the default, so every id opens some
        // screen: 7 opens ShoppingActivity.
        switch (id) {
            case 0:
                return ChineseNumberConversionActivity.class;
            case 1:
                return EquationActivity.class;
            case 2:
                return FractionActivity.class;
            case 3:
                return CurrencyActivity.class;
            case 4:
                return Compass.class;
            case 5:
                return DateRangeActivity.class;
            case 6:
                return FinanceActivity.class;
            case 9:
                return StatisticsActivity.class;
            case 10:
                return BMIActivity.class;
            case 11:
                return UnitActivity.class;
            case 12:
                return ProgrammerActivity.class;
            case 13:
            default:
                return ShoppingActivity.class;
        }
    }
}
