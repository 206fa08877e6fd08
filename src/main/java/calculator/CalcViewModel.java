/*
 * Keeps the calculator page's input and result as LiveData that outlive the page's view, and turns
 * a typed expression into one of three outcomes. These are a preview, a final result written to
 * history, or an error text. The page supplies the parser, the preferences and the two message
 * strings, and evaluate writes only to these LiveData and to the history preferences. The page's
 * observers then copy the values into its views.
 */
package calculator;

import android.content.SharedPreferences;
import android.icu.math.BigDecimal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import numbers.DecimalMath;

import display.CalcDisplay;
import strings.StringConcat;
import util.NumberUtils;

/**
 * The calculator page's state: the input after "=" and the result line, both kept as shown when
 * the page's view goes. Its observers are the page's CalcInputListeners (1 for the input, 0 for
 * the result).
 */
public class CalcViewModel extends ViewModel {
    public final MutableLiveData<String> input = new MutableLiveData<>();
    public final MutableLiveData<String> result = new MutableLiveData<>();

    /**
     * Evaluates the typed text with its open brackets closed and "%" as "÷100". A preview shows
     * the grouped value, or nothing when the text does not evaluate yet; a final result ("=")
     * replaces the input and is added, newest first, to history's "newHistory" as
     * "expression = result", or shows the error text. Past the exponent limit both show tooLarge.
     */
    public void evaluate(String text, ExpressionParser parser, SharedPreferences preferences,
                         SharedPreferences history, boolean isFinalResult, String tooLarge, String error) {
        // A bare number is not evaluated, as on the floating calculator.
        if (text.matches("-?\\d+(\\.\\d+)?")) {
            result.setValue("");
            return;
        }
        StringBuilder closed = new StringBuilder(text);
        // Brackets are counted, not matched. "2×(3+(4" has two more '(' than ')', so "))" is
        // appended; when ')' outnumbers '(' the count is negative and nothing is appended.
        for (long open = text.chars().filter(c -> c == '(').count() - text.chars().filter(c -> c == ')').count(); open > 0; open--) {
            closed.append(')');
        }
        try {
            BigDecimal value = parser.evaluate(CalcDisplay.normalizeExpression(closed.toString()).replace("%", "÷100"));
            // A null value is how the over-limit case is told apart from a parse failure, which
            // throws and lands in the catch below.
            if (value == null) {
                result.setValue(tooLarge);
                return;
            }
            String plain = NumberUtils.cleanResult(DecimalMath.roundResult(value).toBigDecimal().toPlainString());
            if (!isFinalResult) {
                result.setValue(NumberUtils.formatForDisplay(plain));
                return;
            }
            String entries = history.getString("newHistory", "");
            String entry = StringConcat.join(closed.toString(), " = ", plain);
            // Prepending keeps the newest entry on the first line; the page splits this string on
            // newlines to fill its list in that order.
            history.edit().putString("newHistory", entries.isEmpty() ? entry : entry + "\n" + entries).apply();
            input.setValue(plain);
            result.setValue("");
        } catch (Exception e) {
            // A failing preview shows nothing, since a half-typed expression such as "2×" is
            // normal while typing; only "=" shows the error text.
            result.setValue(isFinalResult ? error : "");
        }
    }
}
