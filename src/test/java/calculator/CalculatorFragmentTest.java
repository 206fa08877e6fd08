/*
 * Hosts MainFragment in a plain AppCompatActivity and taps keys on the calculator pages of its
 * inner ViewPager2, checking the input and preview texts. Index 1 is the basic page and the first
 * one shown, and index 0 is the scientific page. The tests cover previews, equals, percent,
 * brackets, errors and their colour, degree mode, grouping and the too-large message. They also
 * cover history and result insertion, and a MainActivity page that keeps its input through
 * recreation.
 */
package calculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;
import com.brisatia.scientificcalculator.main.MainActivity;
import com.brisatia.scientificcalculator.main.MainFragment;
import themes.ScreenColors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The calculator pages as MainFragment's inner pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {
    private AppCompatActivity activity;
    private MainFragment main;
    private ViewPager2 pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate with the app's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        main = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        ShadowLooper.idleMainLooper();
        pager = activity.findViewById(R.id.mainviewpager);
    }

    private CalculatorFragment page(int index) {
        // Jumping without smooth scrolling and then idling makes the page's fragment exist before
        // it is read from the adapter's list.
        pager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        return (CalculatorFragment) main.screenPagerAdapter.fragments.get(index);
    }

    private static void tap(CalculatorFragment page, int... ids) {
        for (int id : ids) {
            page.requireView().findViewById(id).performClick();
        }
    }

    private static void assertShows(CalculatorFragment page, String input, String result) {
        assertEquals(input, page.inputView.getText().toString());
        assertEquals(result, page.resultView.getText().toString());
    }

    @Test
    public void basicPageComputesPreviewsAndShowsErrors() {
        assertEquals(1, pager.getCurrentItem());
        CalculatorFragment basic = page(1);
        tap(basic, R.id.calc_2, R.id.calc_plus, R.id.calc_3, R.id.calc_multiply, R.id.calc_4);
        // The preview follows each key; equals then moves the result into the input and clears the
        // preview.
        assertShows(basic, "2+3×4", "14");
        tap(basic, R.id.calc_equals);
        assertShows(basic, "14", "");
        tap(basic, R.id.calc_clear, R.id.calc_7, R.id.calc_divide, R.id.calc_2, R.id.calc_equals);
        assertShows(basic, "3.5", "");
        // 50 followed by percent evaluates as 50 ÷ 100 = 0.5.
        tap(basic, R.id.calc_clear, R.id.calc_5, R.id.calc_0, R.id.calc_percent, R.id.calc_equals);
        assertShows(basic, "0.5", "");
        // The bracket key opens a bracket, and equals closes it before evaluating, so (2+3 gives
        // 5.
        tap(basic, R.id.calc_clear, R.id.calc_bracket, R.id.calc_2, R.id.calc_plus, R.id.calc_3, R.id.calc_equals);
        assertShows(basic, "5", "");
        tap(basic, R.id.calc_clear, R.id.calc_1, R.id.calc_divide, R.id.calc_3);
        // The preview of 1 ÷ 3 is cut to ten decimal places.
        assertShows(basic, "1÷3", "0.3333333333");
        tap(basic, R.id.calc_clear, R.id.calc_5, R.id.calc_divide, R.id.calc_0, R.id.calc_equals);
        // Division by zero keeps the input as typed and shows the error text in the error colour;
        // replacing the 0 with 5 makes the input valid again and brings back the default colour.
        assertShows(basic, "5÷0", activity.getString(R.string.error));
        assertEquals(ScreenColors.calculatorError(activity), basic.resultView.getCurrentTextColor());
        tap(basic, R.id.calc_delete, R.id.calc_5);
        assertShows(basic, "5÷5", "1");
        assertEquals(basic.defaultTextColor.getDefaultColor(), basic.resultView.getCurrentTextColor());
    }

    @Test
    public void scientificPageEvaluatesFunctionsInDegreesWhenModeIsOn() {
        CalculatorFragment scientific = page(0);
        // Settings' "mode" switch: degrees.
        scientific.preferences.edit().putBoolean("mode", true).apply();
        tap(scientific, R.id.fn_sin, R.id.calc_3, R.id.calc_0, R.id.calc_equals);
        assertShows(scientific, "0.5", "");
        tap(scientific, R.id.calc_clear, R.id.fn_ln, R.id.calc_e, R.id.calc_equals);
        assertShows(scientific, "1", "");
        tap(scientific, R.id.calc_clear, R.id.calc_2, R.id.calc_power, R.id.calc_1, R.id.calc_0);
        // Results are grouped with thousands separators, so 1024 shows as 1,024; two more zeros
        // raise the exponent to 1000, which gives the too-large message instead.
        assertShows(scientific, "2^10", "1,024");
        tap(scientific, R.id.calc_0, R.id.calc_0);
        assertShows(scientific, "2^1000", activity.getString(R.string.too_large));
        tap(scientific, R.id.calc_clear, R.id.fn_log, R.id.calc_1, R.id.calc_0, R.id.calc_0, R.id.calc_0);
        // An unclosed log( still previews, and log of 1000 is 3.
        assertShows(scientific, "log(1000", "3");
        tap(scientific, R.id.calc_clear, R.id.calc_2, R.id.fn_asin, R.id.calc_delete);
        // After a number, asin first adds ×, and one delete then removes everything the function
        // key added after that ×.
        assertShows(scientific, "2×", "");
    }

    @Test
    public void equalsKeepsHistoryNewestFirstAndEntryTapInsertsResult() {
        CalculatorFragment basic = page(1);
        tap(basic, R.id.calc_2, R.id.calc_plus, R.id.calc_3, R.id.calc_equals);
        tap(basic, R.id.calc_clear, R.id.calc_2, R.id.calc_minus, R.id.calc_7, R.id.calc_equals);
        // History is one string of "expression = result" entries joined by newlines, with the
        // newest first.
        assertEquals("2-7 = -5\n2+3 = 5", activity.getSharedPreferences("history", Context.MODE_PRIVATE).getString("newHistory", null));
        ListView list = basic.requireView().findViewById(R.id.history_list);
        assertEquals("2-7 = -5", list.getItemAtPosition(0));
        tap(basic, R.id.calc_clear, R.id.calc_3, R.id.calc_multiply);
        list.performItemClick(null, 0, 0);
        // Tapping an entry after an operator inserts its negative result in brackets; tapping the
        // next entry right after that bracket adds +5.
        assertShows(basic, "3×(-5)", "-15");
        list.performItemClick(null, 1, 1);
        assertShows(basic, "3×(-5)+5", "-10");
    }

    @Test
    public void recreatedPageShowsWhatWasTypedAndGoesOnFromIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        CalculatorFragment basic = basicPage(controller.get());
        // After equals, a following plus continues from the result 5.
        tap(basic, R.id.calc_2, R.id.calc_plus, R.id.calc_3, R.id.calc_equals, R.id.calc_plus, R.id.calc_1);
        assertShows(basic, "5+1", "6");
        controller.recreate();
        ShadowLooper.idleMainLooper();
        basic = basicPage(controller.get());
        assertShows(basic, "5+1", "6");
        tap(basic, R.id.calc_multiply, R.id.calc_2);
        assertShows(basic, "5+1×2", "7");
    }

    /**
     * ViewPager2 tags its fragments "f" plus the item id; the activity's page f0 holds the inner
     * pager, whose page f1 is the basic calculator.
     */
    private static CalculatorFragment basicPage(MainActivity activity) {
        Fragment outer = activity.getSupportFragmentManager().findFragmentByTag("f0");
        return (CalculatorFragment) outer.getChildFragmentManager().findFragmentByTag("f1");
    }
}
