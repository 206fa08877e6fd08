/*
 * Links a calculator fragment's results and live data to its input and result views. A fragment
 * result carrying a "select" value inserts that value into the input text and re-evaluates the
 * expression when the input already held text. As an observer, it copies each emitted string into
 * one of the two views, chosen by index.
 */
package calculator;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import strings.StringConcat;
import widgets.ViewUtils;

public final class CalcInputListener implements FragmentResultListener, Observer {
    public final int index;
    public final CalculatorFragment fragment;

    public CalcInputListener(CalculatorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle result) {
        int[] viewIds = CalculatorFragment.VIEW_IDS;
        CalculatorFragment calculatorFragment = this.fragment;
        if (result.getString("select") != null) {
            String string = result.getString("select");
            // Negative values are wrapped in parentheses, so "-5" becomes "(-5)" and can safely
            // follow an operator.
            if (string != null && string.contains("-")) {
                string = StringConcat.join("(", string, ")");
            }
            String string2 = calculatorFragment.inputView.getText().toString();
            if (string2.isEmpty()) {
                calculatorFragment.inputView.setText(string);
            } else {
                // 215 and 247 are the character codes of × and ÷. After "3×" the value "(-5)"
                // gives "3×(-5)"; after "3" the value "2" gives "3+2".
                char cCharAt = string2.charAt(string2.length() - 1);
                // append directly after an operator, otherwise join with "+"
                if (cCharAt == '+' || cCharAt == '-' || cCharAt == '(' || cCharAt == 215 || cCharAt == 247 || cCharAt == '^') {
                    calculatorFragment.inputView.setText(new StringBuilder().append(string2).append(string).toString());
                } else {
                    calculatorFragment.inputView.setText(string2 + "+" + string);
                }
                // Re-evaluation runs only when the input was not empty. The "mode" preference
                // becomes the parser's degree flag, and isFinalResult is cleared before evaluate
                // is called.
                boolean z = calculatorFragment.preferences.getBoolean("mode", false);
                ExpressionParser expressionParser = new ExpressionParser(z);
                calculatorFragment.isFinalResult = false;
                calculatorFragment.viewModel.evaluate(calculatorFragment.inputView.getText().toString(), expressionParser, calculatorFragment.preferences, calculatorFragment.options, calculatorFragment.isFinalResult, calculatorFragment.getString(2131886147), calculatorFragment.getString(2131886249));
            }
            // Runs in both branches, including when the input was empty and the value was simply
            // set.
            ViewUtils.refresh(calculatorFragment.inputView);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        CalculatorFragment calculatorFragment = this.fragment;
        String str = (String) obj;
        // Index 1 writes the string to the input view; any other index writes it to the result
        // view.
        switch (i) {
            case 1:
                calculatorFragment.inputView.setText(str);
                break;
            default:
                calculatorFragment.resultView.setText(str);
                break;
        }
    }
}
