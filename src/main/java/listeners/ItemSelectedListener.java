/*
 * One spinner listener class for several screens, told apart by kind; only kind 4 acts, setting
 * the programmer screen's base and which digit keys can be pressed.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.brisatia.scientificcalculator.main.toolbox.functions.programmer.ProgrammerActivity;

/** Spinner selections of the app's screens, one per kind. */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /** The programmer screen's bases, in the order of its spinner. */
    public static final int[] BASES = {10, 2, 8, 16};

    public final int kind;
    public final Object target;

    public ItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 4:
                // The programmer screen reads its input in the chosen base; only that base's
                // digit keys stay enabled.
                ProgrammerActivity activity = (ProgrammerActivity) target;
                // Positions 0 to 3 pick base 10, 2, 8 or 16; the spinner must have no more than
                // those four entries.
                activity.base = BASES[position];
                // The keys are listed by digit value, so index i is the key for digit i.
                Button[] digits = {activity.button0, activity.button1, activity.button2, activity.button3,
                        activity.button4, activity.button5, activity.button6, activity.button7, activity.button8,
                        activity.button9, activity.buttonA, activity.buttonB, activity.buttonC, activity.buttonD,
                        activity.buttonE, activity.buttonF};
                for (int i = 0; i < digits.length; i++) {
                    // A key stays enabled only if its digit is below the base: base 2 leaves 0 and
                    // 1, base 16 all sixteen.
                    digits[i].setEnabled(i < activity.base);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
