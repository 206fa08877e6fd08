/*
 * Inflates the quadratic solver layout, binds three coefficient inputs and three result labels,
 * and attaches one shared TextChangeWatcher to all three inputs. The last input also gets an
 * EditorActionHandler. The two static helpers turn input text into decimals and decimals into a
 * root string; they take the fragment as their first argument but compute only from the others.
 */
package app.calc;

import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import calculator.CalcMath;
import common.EditorActionHandler;

import ui.callbacks.TextChangeWatcher;

/**
 * Fragment that solves a quadratic equation from three coefficient inputs.
 */
public class QuadraticFragment extends Fragment {

    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_STATE;

    public EditText coefficientAInput;
    public EditText coefficientBInput;
    public EditText coefficientCInput;
    public TextView rootOneLabel;
    public TextView rootTwoLabel;
    public TextView resultLabel;

    /**
     * One instance is shared by all three inputs, so onDestroy can remove the same object that
     * onCreateView added.
     */
    public final TextChangeWatcher watcher = new TextChangeWatcher(6, this);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Returns the real roots of a*x^2 + b*x + c as "first,second", "No real roots",
     * or "error" when a is zero.
     */
    public static String solve(QuadraticFragment fragment, BigDecimal a, BigDecimal b, BigDecimal c) {
        // The discriminant is built from CalcMath's exponent and factor, and it is computed before
        // a is checked for zero.
        BigDecimal discriminant = b.pow(CalcMath.squareExponent()).subtract(a.multiply(c).multiply(CalcMath.discriminantFactor()));
        String result;
        // compareTo compares by value, so a zero written with a different scale still counts as
        // zero.
        if (a.compareTo(BigDecimal.ZERO) == 0) {
            result = "error";
        } else {
            StringBuilder builder;
            java.math.BigDecimal secondRoot;
            if (discriminant.compareTo(BigDecimal.ZERO) > 0) {
                // The square root goes through a double, so its precision is limited to double
                // before CalcMath.normalize is applied.
                BigDecimal squareRoot = CalcMath.normalize(BigDecimal.valueOf(Math.sqrt(discriminant.doubleValue())));
                // The plus and minus roots share the denominator a times
                // CalcMath.denominatorFactor().
                BigDecimal rootOne = CalcMath.divide(b.negate().add(squareRoot), a.multiply(CalcMath.denominatorFactor()));
                BigDecimal rootTwo = CalcMath.divide(b.negate().subtract(squareRoot), a.multiply(CalcMath.denominatorFactor()));
                builder = new StringBuilder();
                // toPlainString keeps the root in positional notation, without an exponent.
                builder.append(rootOne.toBigDecimal().toPlainString());
                builder.append(",");
                secondRoot = rootTwo.toBigDecimal();
            } else {
                // A negative discriminant returns early, skipping the shared string join below.
                if (discriminant.compareTo(BigDecimal.ZERO) != 0) {
                    return "No real roots";
                }
                // With a zero discriminant the single root is written twice, giving "r,r" so
                // callers always receive two comma-separated values.
                BigDecimal root = CalcMath.divide(b.negate(), a.multiply(CalcMath.denominatorFactor()));
                builder = new StringBuilder();
                builder.append(root.toBigDecimal().toPlainString());
                builder.append(",");
                secondRoot = root.toBigDecimal();
            }
            result = builder.append(secondRoot.toPlainString()).toString();
        }
        return result;
    }

    /**
     * Parses the text as a decimal, falling back to zero when it is not a number.
     */
    public static BigDecimal parseCoefficient(QuadraticFragment fragment, String text) {
        BigDecimal value;
        try {
            // For example "1.5" parses to 1.5.
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            // Text that is not a number becomes zero; for a, that makes solve return "error".
            value = BigDecimal.ZERO;
        }
        return value;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view.
        View inflate = layoutInflater.inflate(2131492950, viewGroup, false);
        this.coefficientAInput = (EditText) inflate.findViewById(2131296272);
        this.coefficientBInput = (EditText) inflate.findViewById(2131296367);
        this.coefficientCInput = (EditText) inflate.findViewById(2131296463);
        this.rootOneLabel = (TextView) inflate.findViewById(2131297110);
        this.rootTwoLabel = (TextView) inflate.findViewById(2131297111);
        this.resultLabel = (TextView) inflate.findViewById(2131296595);
        this.coefficientAInput.addTextChangedListener(this.watcher);
        this.coefficientBInput.addTextChangedListener(this.watcher);
        this.coefficientCInput.addTextChangedListener(this.watcher);
        // Only the third input handles the keyboard action, with handler kind 2.
        this.coefficientCInput.setOnEditorActionListener(new EditorActionHandler(2, this));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Removes the watcher from all three inputs so the old views stop reporting edits;
        // onCreateView attaches it to the new views.
        super.onDestroy();
        this.coefficientAInput.removeTextChangedListener(this.watcher);
        this.coefficientBInput.removeTextChangedListener(this.watcher);
        this.coefficientCInput.removeTextChangedListener(this.watcher);
    }
}
