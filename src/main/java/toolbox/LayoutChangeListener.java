package toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.brisatia.scientificcalculator.main.toolbox.ToolBoxFragment;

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
        fragment.gridLayout = result.getBoolean("GridLayout");
        fragment.setupRecyclerView(fragment.gridLayout);
    }

    public void openTool(ToolItem item) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(),
                "com.brisatia.scientificcalculator.main.toolbox.functions." + screen(item.id)));
    }

    /** The screen each ToolItem id opens, as its class name under the functions package. */
    public static String screen(int id) {
        switch (id) {
            case 0:
                return "chinese.ChineseNumberConversionActivity";
            case 1:
                return "equation.EquationActivity";
            case 2:
                return "fraction.FractionActivity";
            case 3:
                return "currency.CurrencyActivity";
            case 4:
                return "compass.Compass";
            case 5:
                return "time.DateRangeActivity";
            case 6:
                return "finance.FinanceActivity";
            case 9:
                return "algebra.StatisticsActivity";
            case 10:
                return "bmi.BMIActivity";
            case 11:
                return "converter.UnitActivity";
            case 12:
                return "programmer.ProgrammerActivity";
            default:
                return "shopping.ShoppingActivity";
        }
    }
}
