/*
 * Evaluates an infix calculator expression to a BigDecimal in two passes: a shunting-yard pass,
 * then a stack evaluation. evaluate first rewrites function names to one-letter symbols and drops
 * spaces. It then splits the text into operand runs and single-character tokens, moving tokens
 * through an operator stack by precedence to build a postfix list. That list is reduced on a stack
 * of number strings: binary operators use BigDecimal arithmetic, and functions use double math in
 * radians or degrees according to degreeMode. A power whose exponent is 1000 or more makes
 * evaluate return null.
 */
package calculator;

import util.NumberUtils;

import android.icu.math.BigDecimal;

import numbers.DecimalMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ExpressionParser {
    /**
     * When true, sin, cos, tan and cot read their argument in degrees, and the inverse functions
     * return degrees.
     */
    public final boolean degreeMode;

    public ExpressionParser(boolean degreeMode) {
        this.degreeMode = degreeMode;
    }

    /**
     * Every token is one character. Each entry lines up by index with precedences: functions rank
     * 5, ^ ranks 4, × and ÷ rank 3, + and - rank 2, and parentheses rank 1.
     */
    public static final List<String> tokens = Arrays.asList("l", "g", "i", "a", "n", "v", "s", "c", "t", "e", "o", "^", "×", "÷", "+", "-", "(", ")");
    public static final List<Integer> precedences = Arrays.asList(5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 3, 3, 2, 2, 1, 1);
    public static final List<String> functionSymbols = Arrays.asList("l", "g", "i", "a", "n", "v", "s", "c", "t", "e", "o");
    /**
     * Matched by index to functionSymbols. "sin⁻¹", "cos⁻¹", "tan⁻¹" and "cot⁻¹" come before
     * "sin", "cos", "tan" and "cot", so the longer names are replaced whole instead of leaving
     * "s⁻¹".
     */
    public static final List<String> functionNames = Arrays.asList("ln", "log", "sin⁻¹", "cos⁻¹", "tan⁻¹", "cot⁻¹", "sin", "cos", "tan", "exp", "cot");

    public final BigDecimal evaluate(String str) {
        for (int i = 0; i < functionNames.size(); i++) {
            str = str.replace(functionNames.get(i), functionSymbols.get(i));
        }
        // arrayList collects the postfix output, and arrayList2 is the operator stack.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        String strReplace = str.replace(" ", "");
        int i2 = 0;
        while (i2 < strReplace.length()) {
            String strSubstring = strReplace.substring(i2, i2 + 1);
            StringBuilder sb = new StringBuilder();
            // collect the characters of an operand up to the next token
            while (!tokens.contains(strSubstring)) {
                sb.append(strSubstring);
                i2++;
                try {
                    // Reading past the end throws and ends the operand. i2 then equals the length,
                    // so the outer loop stops too.
                    strSubstring = strReplace.substring(i2, i2 + 1);
                } catch (Exception e) {
                    break;
                }
            }
            if (!sb.toString().isEmpty()) {
                arrayList.add(sb.toString());
            }
            // a leading minus is treated as 0 - x
            if ((i2 == 0 && "-".equals(strSubstring)) || (i2 != 0 && "-".equals(strSubstring) && strReplace.charAt(i2 - 1) == '(')) {
                // This makes "(-3)" evaluate as (0-3).
                arrayList.add("0");
            }
            if (tokens.contains(strSubstring)) {
                // "(" is always pushed, and any token goes straight onto an empty stack.
                if (arrayList2.isEmpty() || "(".equals(strSubstring)) {
                    arrayList2.add(strSubstring);
                } else if (")".equals(strSubstring)) {
                    // Pops operators back to the matching "(" and then discards it. A function
                    // symbol under it is emitted too, so "s(30)" applies s after its argument. The
                    // catch covers an empty stack below the parenthesis.
                    while (!"(".equals(arrayList2.get(arrayList2.size() - 1))) {
                        arrayList.add((String) arrayList2.get(arrayList2.size() - 1));
                        arrayList2.remove(arrayList2.size() - 1);
                    }
                    arrayList2.remove(arrayList2.size() - 1);
                    try {
                        if (functionSymbols.contains(arrayList2.get(arrayList2.size() - 1))) {
                            arrayList.add((String) arrayList2.get(arrayList2.size() - 1));
                            arrayList2.remove(arrayList2.size() - 1);
                        }
                    } catch (Exception unused) {
                    }
                } else {
                    // Pops while the incoming precedence is at most the top's, so equal ranks
                    // associate left: 8-3-2 gives 3 and 2^3^2 gives 64. "(" ranks below every
                    // operator, so only ")" removes it.
                    int iIntValue = precedences.get(tokens.indexOf(arrayList2.get(arrayList2.size() - 1))).intValue();
                    int iIntValue2 = precedences.get(tokens.indexOf(strSubstring)).intValue();
                    if (iIntValue2 <= iIntValue) {
                        while (true) {
                            arrayList.add((String) arrayList2.get(arrayList2.size() - 1));
                            arrayList2.remove(arrayList2.size() - 1);
                            if (arrayList2.isEmpty()) {
                                break;
                            }
                            iIntValue = precedences.get(tokens.indexOf(arrayList2.get(arrayList2.size() - 1))).intValue();
                            if (iIntValue2 > iIntValue) {
                                break;
                            }
                        }
                    }
                    arrayList2.add(strSubstring);
                }
                i2++;
            }
        }
        // Operators left on the stack are emitted top first.
        while (!arrayList2.isEmpty()) {
            arrayList.add((String) arrayList2.get(arrayList2.size() - 1));
            arrayList2.remove(arrayList2.size() - 1);
        }
        // Evaluation stack of plain number strings; push and pop work at the head of the list.
        LinkedList linkedList = new LinkedList();
        Iterator it = arrayList.iterator();
        String result;
        while (true) {
            if (it.hasNext()) {
                String str2 = (String) it.next();
                if (tokens.contains(str2)) {
                    BigDecimal bigDecimalValueOf2;
                    if (functionSymbols.contains(str2)) {
                        // A function takes one operand, read as a double.
                        double doubleValue = Double.parseDouble((String) linkedList.pop());
                        double radians = doubleValue;
                        // Only sin, cos, tan and cot use the converted value; the inverse ones turn
                        // their result into degrees; e, g and l always take the raw operand.
                        if (this.degreeMode) {
                            // For example, s on 30 in degree mode takes the sine of 0.5236 rad,
                            // which is close to 0.5.
                            radians = Math.toRadians(doubleValue);
                        }
                        double tan = 0.0d;
                        switch (str2) {
                            case "a":
                                tan = Math.acos(doubleValue);
                                break;
                            case "c":
                                tan = Math.cos(radians);
                                break;
                            case "e":
                                tan = Math.exp(doubleValue);
                                break;
                            case "g":
                                tan = Math.log10(doubleValue);
                                break;
                            case "i":
                                tan = Math.asin(doubleValue);
                                break;
                            case "l":
                                tan = Math.log(doubleValue);
                                break;
                            case "n":
                                tan = Math.atan(doubleValue);
                                break;
                            case "o":
                                tan = 1.0d / Math.tan(radians);
                                break;
                            case "s":
                                tan = Math.sin(radians);
                                break;
                            case "t":
                                tan = Math.tan(radians);
                                break;
                            case "v":
                                tan = 1.5707963267948966d - Math.atan(doubleValue);
                                break;
                        }
                        // Matches only a, i, n and v, the inverse functions. In degree mode, i on
                        // 0.5 gives an asin of 0.5236 rad, which is turned into about 30.
                        if (this.degreeMode && "ainv".contains(str2)) {
                            tan = Math.toDegrees(tan);
                        }
                        bigDecimalValueOf2 = BigDecimal.valueOf(tan);
                    } else {
                        // The right operand is on top and is popped first, so "8 2 ÷" computes 8 ÷
                        // 2.
                        BigDecimal bigDecimalD = DecimalMath.parse((String) linkedList.pop());
                        BigDecimal bigDecimalD2 = DecimalMath.parse((String) linkedList.pop());
                        switch (str2) {
                            case "+":
                                bigDecimalValueOf2 = bigDecimalD2.add(bigDecimalD);
                                break;
                            case "-":
                                bigDecimalValueOf2 = bigDecimalD2.subtract(bigDecimalD);
                                break;
                            case "^":
                                // An exponent of 0 gives 1 for any base, including 0, and an
                                // exponent of 1 returns the base unchanged.
                                if (bigDecimalD.compareTo(BigDecimal.ZERO) == 0) {
                                    bigDecimalValueOf2 = BigDecimal.ONE;
                                    break;
                                } else if (bigDecimalD.compareTo(BigDecimal.ONE) == 0) {
                                    bigDecimalValueOf2 = bigDecimalD2;
                                    break;
                                } else if (bigDecimalD.compareTo(BigDecimal.ONE) >= 0) {
                                    // exponents of 1000 or more are rejected
                                    if (bigDecimalD.compareTo(CalcMath.thousand()) >= 0) {
                                        bigDecimalValueOf2 = null;
                                        break;
                                    } else {
                                        CalcMath.check();
                                        // Exact BigDecimal.pow is used only for whole exponents
                                        // from 2 to 999, judged by a scale of 0 or less after
                                        // normalizing: 2^10 gives 1024. Fractional, negative and
                                        // below-one exponents fall through to double Math.pow, so
                                        // 2^0.5 gives 1.4142135623730951.
                                        if (DecimalMath.parse(NumberUtils.normalize(bigDecimalD.toBigDecimal().toPlainString())).scale() <= 0) {
                                            bigDecimalValueOf2 = bigDecimalD2.pow(bigDecimalD);
                                            break;
                                        }
                                    }
                                }
                                bigDecimalValueOf2 = BigDecimal.valueOf(Math.pow(bigDecimalD2.doubleValue(), bigDecimalD.doubleValue()));
                                break;
                            case "÷":
                                // Fifteen places with half-up rounding: 1 ÷ 3 gives
                                // 0.333333333333333. A zero divisor throws ArithmeticException.
                                bigDecimalValueOf2 = CalcMath.divideWide(bigDecimalD2, bigDecimalD);
                                break;
                            case "×":
                                bigDecimalValueOf2 = bigDecimalD2.multiply(bigDecimalD);
                                break;
                            default:
                                bigDecimalValueOf2 = BigDecimal.ZERO;
                                break;
                        }
                        // A null result stops the evaluation, and evaluate returns null.
                        if (bigDecimalValueOf2 == null) {
                            result = null;
                            break;
                        }
                    }
                    // Results are pushed back as plain strings so that DecimalMath.parse can read
                    // them as later operands.
                    str2 = bigDecimalValueOf2.toBigDecimal().toPlainString();
                }
                linkedList.push(str2);
            } else {
                // The top entry is the answer. An empty postfix list, as produced by a blank
                // expression, makes pop throw NoSuchElementException.
                result = (String) linkedList.pop();
                break;
            }
        }
        if (result == null) {
            return null;
        }
        return DecimalMath.parse(result);
    }
}
