package ui.callbacks;

import android.icu.math.BigDecimal;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.calc.QuadraticFragment;
import app.calc.TextInputFragment;
import calculator.CalcMath;
import calculator.CalculatorFragment;
import themes.ScreenColors;
import com.brisatia.scientificcalculator.features.FloatingWindow;
import com.brisatia.scientificcalculator.main.toolbox.functions.algebra.StatisticsActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.currency.CurrencyActivity;
import com.brisatia.scientificcalculator.main.toolbox.functions.programmer.ProgrammerActivity;

/**
 * A reusable {@link TextWatcher} that runs different per-screen
 * recomputation hooks depending on {@link #kind}.
 *
 * <ul>
 *   <li>{@code kind == 0} — refreshes a {@link SearchView}'s buttons in
 *       {@code onTextChanged}.</li>
 *   <li>{@code kind == 1} — toggles the error colour of the
 *       {@link FloatingWindow} result.</li>
 *   <li>{@code kind == 2} — toggles the error colour of the
 *       {@link CalculatorFragment} result.</li>
 *   <li>{@code kind == 3} — {@link StatisticsActivity#computeStatistics}
 *       with the adapter's current values.</li>
 *   <li>{@code kind == 4} — {@link CurrencyActivity#refreshLocaleDigits()}.</li>
 *   <li>{@code kind == 5} — solves the linear equation of a
 *       {@link TextInputFragment}.</li>
 *   <li>{@code kind == 6} — solves the quadratic equation of a
 *       {@link QuadraticFragment} and writes both roots.</li>
 *   <li>otherwise — refreshes the {@link ProgrammerActivity} base
 *       conversions.</li>
 * </ul>
 */
public final class TextChangeWatcher implements TextWatcher {

    // Selector: 0 search, 1 floating window, 2 calculator, 3 stats,
    // 4 currency, 5 linear, 6 quadratic, other programmer.
    public final int kind;

    public final Object host;

    // Recipient: SearchView, FloatingWindow, CalculatorFragment, StatisticsActivity,
    // CurrencyActivity, TextInputFragment, QuadraticFragment or ProgrammerActivity.
    public TextChangeWatcher(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            // Kind 0 does its work in onTextChanged.
            case 0:
                break;
            case 1:
                // Show the error colour when the result is an error message.
                String windowText = editable.toString();
                FloatingWindow cw =
                        (FloatingWindow) host;
                // The comparison is exact. Only text equal to one of the two string resources gets
                // the colour from ScreenColors.floatingError.
                if (!windowText.equals(cw.getString(2131886249))
                        && !editable.toString().equals(
                                cw.getString(2131886147))) {
                    cw.resultDisplay.setTextColor(cw.resultTextColors);
                    break;
                }
                cw.resultDisplay.setTextColor(ScreenColors.floatingError(cw));
                break;
            case 2:
                // Toggle the error colour on the result view when the
                // text is an error message.
                String textToProcess = editable.toString();
                CalculatorFragment calcFragment =
                        (CalculatorFragment) host;
                // Same rule as the floating window, but the colour comes from ScreenColors.calculatorError applied to the activity.
                if (textToProcess.equals(calcFragment.getString(2131886249))
                        || editable.toString().equals(calcFragment.getString(2131886147))) {
                    calcFragment.resultView.setTextColor(
                            ScreenColors.calculatorError(calcFragment.requireActivity()));
                } else {
                    calcFragment.resultView.setTextColor(calcFragment.defaultTextColor);
                }
                // Nothing follows the switch, so return acts the same as break here.
                return;
            case 3:
                StatisticsActivity statsActivity =
                        (StatisticsActivity) host;
                // The editable is not read. Statistics are rebuilt from the adapter's values on
                // every edit.
                StatisticsActivity.computeStatistics(statsActivity, statsActivity.adapter.getValues());
                break;
            case 4:
                ((CurrencyActivity) host).refreshLocaleDigits();
                break;
            case 5:
                // Linear equation: preview "A x + B = 0" with the entered
                // coefficients and show the solution -B / A.
                TextInputFragment inner =
                        (TextInputFragment) host;
                String areaText = inner.firstInput.getText().toString();
                String perimeterText = inner.secondInput.getText().toString();
                // Only when both fields are empty is the bare template shown and the result
                // cleared. One filled field gives a mixed preview, such as "3 x + B = 0".
                if (areaText.isEmpty() && perimeterText.isEmpty()) {
                    inner.secondLabel.setText("A \ud835\udc65 + B = 0");
                } else {
                    // Compose a human-readable expression preview before
                    // computing the solution.
                    StringBuilder formulaPreview = new StringBuilder();
                    if (!areaText.isEmpty()) {
                        formulaPreview.append(areaText).append(" \ud835\udc65 + ");
                    } else {
                        formulaPreview.append("A \ud835\udc65 + ");
                    }
                    if (!perimeterText.isEmpty()) {
                        formulaPreview.append(perimeterText);
                    } else {
                        formulaPreview.append("B");
                    }
                    formulaPreview.append(" = 0");
                    inner.secondLabel.setText(formulaPreview.toString());

                    try {
                        // Unparsable input counts as zero.
                        BigDecimal areaVal;
                        // A NumberFormatException turns that coefficient into zero, so a result is
                        // still shown. Any other exception reaches the outer catch.
                        try { CalcMath.ensurePowSupport(); areaVal =
                                numbers.NumberParser.parse(areaText); }
                        catch (NumberFormatException exception) {
                            areaVal = BigDecimal.ZERO;
                        }
                        BigDecimal perimeterVal;
                        try { CalcMath.ensurePowSupport(); perimeterVal =
                                numbers.NumberParser.parse(perimeterText); }
                        catch (NumberFormatException exception) {
                            perimeterVal = BigDecimal.ZERO;
                        }

                        String solution;
                        // A zero A, whether entered or from a failed parse, shows the string
                        // resource instead of dividing. Example: A = 2, B = 6 gives -6 / 2 = -3.
                        if (areaVal.compareTo(BigDecimal.ZERO) == 0) {
                            solution = inner.getString(2131886249);
                        } else {
                            solution = CalcMath.divide(perimeterVal.negate(), areaVal)
                                    .toBigDecimal().toPlainString();
                        }
                        // Grouping is applied only to a numeric solution, never to the resource
                        // text shown for A = 0.
                        if (!inner.getString(2131886249).equals(solution)) {
                            solution = util.NumberUtils.applyGrouping(solution);
                        }
                        // Returning here keeps the solution from being cleared below.
                        inner.resultLabel.setText(solution);
                        return;
                    } catch (Exception ignored) {
                    }
                }
                // Reached when both fields are empty or when the computation throws. Either way
                // the result is emptied.
                inner.resultLabel.setText("");
                return;
            case 6:
                // Quadratic equation: preview the equation with the entered
                // coefficients and show both roots.
                QuadraticFragment formulaHost =
                        (QuadraticFragment) host;
                // Inputs are trimmed, unlike the linear case, so whitespace-only fields count as
                // empty.
                String coefficientAText = formulaHost.coefficientAInput.getText().toString().trim();
                String coefficientBText = formulaHost.coefficientBInput.getText().toString().trim();
                String coefficientCText = formulaHost.coefficientCInput.getText().toString().trim();
                // The template is shown only when all three fields are empty. Any filled field
                // leads to a mixed preview and a solve attempt.
                boolean allEmpty = coefficientAText.isEmpty() && coefficientBText.isEmpty() && coefficientCText.isEmpty();

                // Empty-input fallback: clear the two root labels and show
                // the generic equation.
                if (allEmpty) {
                    formulaHost.rootOneLabel.setText("");
                    formulaHost.rootTwoLabel.setText("");
                    formulaHost.resultLabel.setText("A \ud835\udc65\u00b2 + B \ud835\udc65 + C = 0");
                    break;
                }

                // Active branch: build the equation string referencing
                // the live coefficients and compute its roots.
                TextView resultTextView =
                        formulaHost.resultLabel;
                StringBuilder equation = new StringBuilder();
                if (!coefficientAText.isEmpty()) {
                    equation.append(coefficientAText).append(" \ud835\udc65\u00b2 + ");
                } else {
                    equation.append("A \ud835\udc65\u00b2 + ");
                }
                if (!coefficientBText.isEmpty()) {
                    equation.append(coefficientBText).append(" \ud835\udc65 + ");
                } else {
                    equation.append("B \ud835\udc65 + ");
                }
                if (!coefficientCText.isEmpty()) {
                    equation.append(coefficientCText);
                } else {
                    equation.append("C");
                }
                equation.append(" = 0");
                // The equation preview goes to resultLabel; the roots go to the two root labels.
                resultTextView.setText(equation.toString());

                // Any exception while parsing or solving empties the root labels, as the linear
                // case empties its result.
                try {
                    BigDecimal coefficientAValue = QuadraticFragment.parseCoefficient(formulaHost, coefficientAText);
                    BigDecimal coefficientBValue = QuadraticFragment.parseCoefficient(formulaHost, coefficientBText);

                    BigDecimal coefficientCValue = QuadraticFragment.parseCoefficient(formulaHost, coefficientCText);

                    String[] roots;
                    String roots1 = QuadraticFragment.solve(formulaHost, coefficientAValue, coefficientBValue, coefficientCValue);
                    // solve reports through its return string: the literal "error", the literal
                    // "No real roots", or the roots joined by a comma. For example, A = 1, B = 3,
                    // C = 2 gives -1 and -2.
                    if ("error".equals(roots1)) {
                        // In both the error and no-real-roots cases, the two labels show the same
                        // resource text.
                        roots = new String[]{formulaHost.getString(2131886249), formulaHost.getString(2131886249)};
                    } else if ("No real roots".equals(roots1)) {
                        roots = new String[]{formulaHost.getString(2131886419), formulaHost.getString(2131886419)};
                    } else {
                        // Two real roots come back comma-separated; split
                        // into the two root labels and apply grouping.
                        roots = roots1.split(",");
                        roots[0] = util.NumberUtils.applyGrouping(roots[0]);
                        roots[1] = util.NumberUtils.applyGrouping(roots[1]);
                    }

                    formulaHost.rootOneLabel.setText(roots[0]);
                    formulaHost.rootTwoLabel.setText(roots[1]);
                } catch (Exception ignored) {
                    formulaHost.rootOneLabel.setText("");
                    formulaHost.rootTwoLabel.setText("");
                }
                break;
            default:
                // Refresh the converted labels below the display unless the
                // input ends with a decimal point.
                String text = editable.toString();
                ProgrammerActivity programmerActivity =
                        (ProgrammerActivity) host;
                int[] arrayOfInt = ProgrammerActivity.BUTTON_IDS;
                // Empty text clears all four labels without converting.
                if (TextUtils.isEmpty(text)) {
                    programmerActivity.hexLabel.setText("");
                    programmerActivity.decLabel.setText("");
                    programmerActivity.octLabel.setText("");
                    programmerActivity.binLabel.setText("");
                } else if (!programmerActivity.display.getText().toString().substring
                        (programmerActivity.display.getText().toString().length() - 1).equals(".")) {
                    try {
                        // Only bases 2, 8, 10 and 16 convert; any other base leaves the labels
                        // unchanged. Every branch makes the same four calls, each label with a
                        // fixed radix argument.
                        switch (programmerActivity.base) {
                            case 2:
                                programmerActivity.hexLabel.setText(
                                        programmerActivity.convertNumber(text, 2));
                                programmerActivity.decLabel.setText(
                                        programmerActivity.convertNumber(text, 8));
                                programmerActivity.octLabel.setText(
                                        programmerActivity.convertNumber(text, 10));
                                programmerActivity.binLabel.setText(
                                        programmerActivity.convertNumber(text, 16));
                                break;
                            case 8:
                                programmerActivity.hexLabel.setText(
                                        programmerActivity.convertNumber(text, 2));
                                programmerActivity.decLabel.setText(
                                        programmerActivity.convertNumber(text, 8));
                                programmerActivity.octLabel.setText(
                                        programmerActivity.convertNumber(text, 10));
                                programmerActivity.binLabel.setText(
                                        programmerActivity.convertNumber(text, 16));
                                break;
                            case 10:
                                programmerActivity.hexLabel.setText(
                                        programmerActivity.convertNumber(text, 2));
                                programmerActivity.decLabel.setText(
                                        programmerActivity.convertNumber(text, 8));
                                programmerActivity.octLabel.setText(
                                        programmerActivity.convertNumber(text, 10));
                                programmerActivity.binLabel.setText(
                                        programmerActivity.convertNumber(text, 16));
                                break;
                            case 16:
                                programmerActivity.hexLabel.setText(
                                        programmerActivity.convertNumber(text, 2));
                                programmerActivity.decLabel.setText(
                                        programmerActivity.convertNumber(text, 8));
                                programmerActivity.octLabel.setText(
                                        programmerActivity.convertNumber(text, 10));
                                programmerActivity.binLabel.setText(
                                        programmerActivity.convertNumber(text, 16));
                                break;
                        }
                    } catch (Exception e) {
                        // On failure, a snackbar with the string resource is shown on the display.
                        // Labels set before the exception keep their new text; the rest keep their
                        // old text.
                        View view = programmerActivity.display;
                        com.google.android.material.snackbar.Snackbar.make(view, view.getResources().getText(
                                2131886249), com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                // SearchView query text watcher: store the query and refresh
                // the submit, voice and close buttons.
                SearchView sv = (SearchView) host;
                // The new query text is read but not forwarded.
                s.toString();
                return;
            default:
                return;
        }
    }
}
