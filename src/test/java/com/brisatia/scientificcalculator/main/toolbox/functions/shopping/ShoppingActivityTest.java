/*
 * Checks the shopping tool's two pages. One takes a percentage, and optionally a second, off a
 * price. The other compares the unit prices of two price and quantity pairs. Fields are set
 * directly on each fragment and the result text is read at once.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.shopping;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import settings.SettingsListFragment;
import settings.ToggleSettingFragment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {
    @Test
    public void discountsPriceAndNamesCheaperUnitPrice() {
        FragmentActivity activity = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ToggleSettingFragment discount = (ToggleSettingFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        discount.priceInput.setText("80");
        discount.percentInput.setText("25");
        // 80 less 25% is 60, a saving of 20.
        assertEquals("Final price: 60.00\nYou save: 20.00", discount.resultView.getText().toString());
        // The chip adds a second discount, taken off the reduced price.
        discount.secondPercentInput.setText("10");
        discount.requireView().findViewById(R.id.second_discount_chip).performClick();
        // 60 less 10% is 54, so the total saving is 26.
        assertEquals("Final price: 54.00\nYou save: 26.00", discount.resultView.getText().toString());

        ((ViewPager2) activity.findViewById(R.id.tool_pager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        SettingsListFragment unitPrice = (SettingsListFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        unitPrice.priceA.setText("10");
        unitPrice.quantityA.setText("4");
        unitPrice.priceB.setText("12");
        unitPrice.quantityB.setText("6");
        // 10 / 4 = 2.50 and 12 / 6 = 2.00, so B has the lower unit price.
        assertEquals("A: 2.50 per unit\nB: 2.00 per unit\nB is cheaper", unitPrice.resultView.getText().toString());
    }
}
