/*
 * Checks ExpressionParser's precedence, grouping, unary minus, angle units, errors and exponent
 * limit, plus CalcViewModel's bracket closing, percent and history. eval chains evaluate,
 * roundResult, a plain BigDecimal string and cleanResult.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import numbers.DecimalMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.NumberUtils;

/** The rules the calculators rest on: the parser's, and the view model's around it. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {
    private static String eval(boolean degrees, String expression) {
        return NumberUtils.cleanResult(DecimalMath.roundResult(new ExpressionParser(degrees).evaluate(expression)).toBigDecimal().toPlainString());
    }

    @Test
    public void precedenceAndLeftGrouping() {
        assertEquals("14", eval(false, "2+3×4"));
        assertEquals("20", eval(false, "(2+3)×4"));
        assertEquals("3", eval(false, "8-3-2"));
        assertEquals("1", eval(false, "12÷4÷3"));
        // Powers also group to the left: (2^3)^2 = 64, not 2^9 = 512.
        assertEquals("64", eval(false, "2^3^2"));
    }

    @Test
    public void minusAtStartOrAfterBracketIsUnary() {
        assertEquals("2", eval(false, "-3+5"));
        // A minus at the start or right after an opening bracket negates the number that follows
        // it.
        assertEquals("-6", eval(false, "2×(-3)"));
    }

    @Test
    public void trigonometryFollowsAngleUnit() {
        assertEquals("0.5", eval(true, "sin(30)"));
        // Without degrees, 30 is taken in radians, so sin(30) is about -0.988.
        assertEquals("-0.9880316241", eval(false, "sin(30)"));
        assertEquals("45", eval(true, "tan⁻¹(1)"));
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        new ExpressionParser(false).evaluate("5÷0");
    }

    @Test
    public void exponentLimitIs999() {
        // An exponent over 999 gives null instead of a number, while 2^999 is still computed in
        // full, with 301 digits.
        assertNull(new ExpressionParser(false).evaluate("2^1000"));
        assertEquals(301, eval(false, "2^999").length());
    }

    @Test
    public void viewModelClosesBracketsAndTakesPercentAsHundredth() {
        SharedPreferences history = RuntimeEnvironment.getApplication().getSharedPreferences("history", Context.MODE_PRIVATE);
        CalcViewModel model = new CalcViewModel();
        // The missing brackets are closed before evaluation, so (2+(3 becomes (2+(3)) = 5.
        model.evaluate("(2+(3", new ExpressionParser(false), history, history, false, "big", "error");
        assertEquals("5", model.result.getValue());
        // 10% counts as 0.1, so 200+10% gives 200.1. With the flag true, the result replaces the
        // input and the entry is written to history; both preferences arguments are the same
        // history file here.
        model.evaluate("200+10%", new ExpressionParser(false), history, history, true, "big", "error");
        assertEquals("200.1", model.input.getValue());
        assertEquals("200+10% = 200.1", history.getString("newHistory", ""));
    }
}
