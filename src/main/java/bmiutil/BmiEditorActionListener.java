/*
 * Reacts to every editor action on the BMI inputs, whatever actionId or event arrives. Kind 0
 * moves focus to the weight field through the activity's binding, and any other kind hides the
 * soft keyboard for the view's window and drops the view's focus. Both branches return true, so
 * the keyboard's own action never runs after this.
 */
package bmiutil;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brisatia.scientificcalculator.main.toolbox.functions.bmi.BMIActivity;

/**
 * The keyboard's action key on the BMI inputs: kind 0 (height) moves on to the weight field,
 * kind 1 (weight) closes the keyboard.
 */
public final class BmiEditorActionListener implements TextView.OnEditorActionListener {
    public final BMIActivity activity;
    public final int kind;

    public BmiEditorActionListener(BMIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                activity.binding.weightInput.requestFocus();
                return true;
            default:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
                return true;
        }
    }
}
