/*
 * Routes clicks from several screens through one class. The kind fixed at construction picks both
 * the action and the type that target is cast to: an Activity, a DialogFragment or a
 * StatisticsActivity. A target of the wrong type throws ClassCastException on the first click, and
 * kinds without a case do nothing.
 */
package click;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity;

/** Click listeners of the app's screens, one per kind. */
public final class ScreenClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // MainActivity's switch icon: go to the other page of the outer pager.
                ViewPager2 pager = ((Activity) target).findViewById(R.id.viewpager);
                // Page 0 goes to 1, and any other page goes to 0, which toggles between the two
                // pages.
                pager.setCurrentItem(pager.getCurrentItem() == 0 ? 1 : 0);
                break;
            }
            case 6:
                // Settings sheet's close icon.
                ((androidx.fragment.app.DialogFragment) target).dismiss();
                break;
            case 7:
                // The statistics screen's add button: one more number field.
                ((StatisticsActivity) target).adapter.addItem();
                break;
            default:
                break;
        }
    }
}
