/*
 * Runs a small calculator as an overlay window drawn over other apps, sized from the screen in
 * onCreate and removed in onDestroy. Keypad taps arrive in onClick, which edits the expression
 * text in inputDisplay through toggleParenthesis, deleteLast, toggleNegative or appendButtonText,
 * then calls calculate for a live preview in resultDisplay. openBrackets and closeBrackets are
 * shared state: every edit that adds or removes a parenthesis must update them, because calculate
 * appends closing parentheses from their difference before evaluating. Clearing the input or
 * committing a result resets both to zero.
 */
package com.brisatia.scientificcalculator.features;

import touch.TouchFeedbackListener;

import util.NumberUtils;

import display.CalcDisplay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.icu.math.BigDecimal;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import strings.KeypadText;

import com.google.android.material.button.MaterialButton;
import numbers.DecimalMath;

import overlay.ButtonClickListener;
import overlay.DragTouchListener;
import overlay.ResizeClickListener;

import ui.callbacks.TextChangeWatcher;

import calculator.ExpressionParser;

/**
 * Implements View.OnClickListener itself so one handler, onClick, serves every keypad button
 * registered in onCreate.
 */
public class FloatingWindow extends Service implements View.OnClickListener {

    public ViewGroup rootView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public TextView inputDisplay; // Input display
    public TextView resultDisplay; // Result display
    /**
     * Counts of parentheses typed since the last clear or commit; an edit that writes or removes a
     * bracket without adjusting these makes calculate append the wrong number of closing
     * parentheses.
     */
    public int openBrackets, closeBrackets;   // Bracket counters
    public boolean isDefaultSize = true;
    public ColorStateList resultTextColors;
    public float scale = 1.0f; // Scale factor

    // Calculator button ids
    public static final int[] BUTTON_IDS = {
            2131296556, 2131296809, 2131296989, 2131296336, 2131296942, 2131296585, 2131296824,
            2131296388, 2131296634, 2131296625, 2131296952, 2131296704, 2131296538, 2131297040,
            2131297072, 2131296839, 2131296557, 2131297116, 2131296594, 2131296261
    };

    /**
     * Returning null means the service cannot be bound and runs only while started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Get screen metrics
        Context context = getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Calculate appropriate size based on orientation
        boolean isLandscape = screenWidth >= screenHeight;
        int windowWidth, windowHeight;

        if (isLandscape) {
            // Landscape - make it more narrow to fit with height
            windowHeight = (int) (screenHeight * 0.45f);
            windowWidth = windowHeight * 10 / 16; // Maintain 10:16 aspect ratio
        } else {
            // Portrait - balanced size
            windowWidth = (int) (screenWidth * 0.38f);
            windowHeight = (int) (screenHeight * 0.32f);
        }

        // Initialize WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with a null parent, so the root's own layout attributes are dropped and the
        // window size comes only from layoutParams.
        rootView = (ViewGroup) ((LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(2131492934, null);

        // Initialize UI components
        ImageView closeButton = rootView.findViewById(2131296840);
        ImageView settingsBtn = rootView.findViewById(2131296501);
        ImageView resizeButton = rootView.findViewById(2131296902);
        ImageView expand = rootView.findViewById(2131297064);
        inputDisplay = rootView.findViewById(2131296574);
        resultDisplay = rootView.findViewById(2131297081);
        resultTextColors = resultDisplay.getTextColors();
        resultDisplay.addTextChangedListener(new TextChangeWatcher(1, this));

        // Setup button listeners
        for (int id : BUTTON_IDS) {
            View button = rootView.findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
                button.setOnTouchListener(new TouchFeedbackListener(button));
            }
        }

        // Setup window parameters with calculated dimensions
        layoutParams = new WindowManager.LayoutParams(
                windowWidth, windowHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // Centered with zero offsets, so the window opens in the middle of the screen; x and y are
        // offsets from that center.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = 0;
        layoutParams.y = 0;

        // Attaching throws unless the app holds the draw-over-other-apps permission that
        // TYPE_APPLICATION_OVERLAY needs; FLAG_NOT_FOCUSABLE keeps the overlay from taking key
        // input focus.
        windowManager.addView(rootView, layoutParams);

        // Setup window controls
        closeButton.setOnClickListener(new ButtonClickListener(this, 0));
        // The three ButtonClickListener instances differ only in the integer passed along with
        // this service.
        settingsBtn.setOnClickListener(new ButtonClickListener(this, 1));
        // The resize listener receives the size computed above as its starting dimensions.
        resizeButton.setOnClickListener(new ResizeClickListener(this, windowWidth, windowHeight));
        expand.setOnClickListener(new ButtonClickListener(this, 2));
        rootView.setOnTouchListener(new DragTouchListener(this));
    }

    @Override
    public final void onClick(View v) {
        String input = inputDisplay.getText().toString();
        ExpressionParser parser = new ExpressionParser(false);

        // Every branch edits inputDisplay, then the shared tail re-reads it and refreshes the
        // preview; any exception from an edit or evaluation just blanks resultDisplay.
        try {
            // This id commits: the result replaces the expression, so when the tail re-evaluates a
            // plain number the preview line is left empty.
            if (v.getId() == 2131296594) {
                if (!input.isEmpty()) {
                    calculate(input, parser, true);
                }
            } else if (v.getId() == 2131296261) {
                inputDisplay.setText("");
                resultDisplay.setText("");
                openBrackets = 0;
                closeBrackets = 0;
            } else if (v.getId() == 2131296538) {
                deleteLast(input);
            } else if (v.getId() == 2131296388) {
                toggleParenthesis(input);
            } else if (v.getId() == 2131296704) {
                toggleNegative(input);
            } else {
               // Every other id in BUTTON_IDS lands here and is cast to MaterialButton, so each
               // such view must be one.
               appendButtonText(v, input);
            }

            //Auto calculate after button click
            String updatedInput = inputDisplay.getText().toString();
            CalcDisplay.refreshDisplay(inputDisplay);
            if (!updatedInput.isEmpty()) {
                // Preview only: addToResult false leaves the input untouched and shows no message
                // on evaluation errors.
                calculate(updatedInput, new ExpressionParser(false), false);
            }
        } catch (Exception e) {
            resultDisplay.setText("");
        }
    }

    /**
     * Closes when more brackets are open than closed and the last character is a digit (per
     * NumberUtils.isNumber), '%' or ')': "(3+4" becomes "(3+4)" and closeBrackets rises. Otherwise
     * it opens, adding × after a digit or ')': "3" becomes "3×(", "5+" becomes "5+(", "" becomes
     * "(", and openBrackets rises.
     */
    public final void toggleParenthesis(String input) {
        String result;
        if (!input.isEmpty()) {
            char lastChar = input.charAt(input.length() - 1);
            if (openBrackets > closeBrackets && NumberUtils.isNumber(String.valueOf(lastChar))){
                input += ")"; // Close current parenthesis
                inputDisplay.setText(input);
                closeBrackets++; // Increment closing parenthesis count
                return;
            } else if((openBrackets > closeBrackets && lastChar == '%') || (openBrackets > closeBrackets && lastChar == ')')) {
                input += ")"; // Close current parenthesis
                inputDisplay.setText(input);
                closeBrackets++; // Increment closing parenthesis count
                return;
            }
            // Also reached when brackets are balanced, so "(2)" becomes "(2)×(".
            if (lastChar == ')' || NumberUtils.isNumber(String.valueOf(lastChar))) {
                result = "×("; // Add opening parenthesis with multiplication
            } else {
                result = "(";
            }
        } else {
            result = "(";
        }
        input +=  result;
        inputDisplay.setText(input);
        openBrackets++;
    }


    public final void deleteLast(String input) {
        if (!input.isEmpty()) {
            // Longer names are tested first, since matching "sin(" inside "asin(" would leave a
            // stray "a". Every function name ends in "(", so removing one lowers openBrackets.
            if (input.endsWith("asin(") || input.endsWith("acos(") || input.endsWith("atan(") || input.endsWith("acot(")) {
                input = KeypadText.dropLast(input, 5, 0);
                openBrackets--;
            } else if (input.endsWith("sin(") || input.endsWith("cos(") || input.endsWith("exp(") || input.endsWith("tan(") || input.endsWith("cot(") || input.endsWith("log(")) {
                input = KeypadText.dropLast(input, 4, 0);
                openBrackets--;
            } else if (input.endsWith("ln(")) {
                input = KeypadText.dropLast(input, 3, 0);
                openBrackets--;
            } else {
                char lastChar = input.charAt(input.length() - 1);
                // A single bracket character adjusts its own counter before it is dropped.
                if (lastChar == ')') {
                    closeBrackets--;
                } else if (lastChar == '(') {
                    openBrackets--;
                }
                input = KeypadText.dropLast(input, 1, 0); // Remove last char
            }
            inputDisplay.setText(input);
        }
        // Runs even when input was already empty, so an empty expression always has an empty
        // preview.
        if (input.isEmpty()) {
            resultDisplay.setText("");
        }
    }

    /**
     * Wraps the trailing number in "(-", unwraps it, or types "(-" when no number ends the input.
     * Example: "12+3.5" scans back over "3.5", stops at '+', and becomes "12+(-3.5" with
     * openBrackets up by one; pressing again finds "(-" before "3.5", restores "12+3.5" and lowers
     * openBrackets. The opened bracket stays unclosed for toggleParenthesis or calculate to close.
     */
    public final void toggleNegative(String input) {
        String result;
        if (!input.isEmpty()) {
            char lastChar = input.charAt(input.length() - 1);
            if (NumberUtils.isNumber(String.valueOf(lastChar))) {
                StringBuilder numberBuffer = new StringBuilder();
                numberBuffer.insert(0, lastChar);

                int i = input.length() - 2;
                if (i < 0) {
                    // Only one digit → just wrap as negative
                    inputDisplay.setText("(-" + numberBuffer);
                    openBrackets++;
                    return;
                }

                // Collects digits and '.' into numberBuffer; i ends on the first other character,
                // or at -1 when the whole input is the number, so "12" becomes "(-12".
                while (i >= 0) {
                    char currentChar = input.charAt(i);

                    if (NumberUtils.isNumber(String.valueOf(currentChar)) || currentChar == '.') {
                        // Keep building number including decimal point
                        numberBuffer.insert(0, currentChar);
                    } else {
                        // Check if we found a "(-" pattern
                        if (currentChar == '-' && i >= 1) {
                            // A '-' directly after '(' means the number is already negated, so the
                            // toggle removes that pair instead of adding another.
                            String preceding = input.substring(i - 1, i + 1);
                            if ("(-".equals(preceding)) {
                                // Remove the "(-" prefix
                                String withoutPrefix = input.substring(0, i - 1);
                                inputDisplay.setText(withoutPrefix + numberBuffer);
                                openBrackets--; // Remove extra parenthesis
                                return;
                            }
                        }

                        // Otherwise break out of the loop
                        break;
                    }

                    i--;
                }

                // Normal case: no pre-existing parentheses pattern → wrap number
                String prefix = input.substring(0, i + 1);
                String suffix = (i >= 0 && input.charAt(i) == ')') ? "×(-" : "(-"; // Handle multiplication

                result = prefix + suffix + numberBuffer;
                inputDisplay.setText(result);
                openBrackets++;
                return;
            } else if (lastChar == '-' && input.length() > 1 && input.charAt(input.length() - 2) == '(') {
                // If last two characters are '(-', remove them and decrement the open bracket count
                result = input.substring(0, input.length() - 2);
                inputDisplay.setText(result);
                openBrackets--;
                return;
            } else {
                // Add multiplication after ')' or '!'
                String suffix = (lastChar == ')' || lastChar == '!') ? "×(-" : "(-";
                result = input.concat(suffix);
            }
        } else {
            result = "(-";
        }
        inputDisplay.setText(result);
        openBrackets++;
    }



    /**
     * Appends the pressed button's label with three adjustments, checked in order: a number after
     * ')', 'e' or 'π' gets ×, so "(2+3)" plus "4" gives "(2+3)×4"; when NumberUtils treats both
     * the last character and the label as operators the old one is replaced, so "5+" plus "×"
     * gives "5×"; and 'e' or 'π' after a digit gets ×, so "2" plus "π" gives "2×π".
     */
    public final void appendButtonText(View v, String input) {
        TextView display = inputDisplay;
        MaterialButton currentButton = (MaterialButton)v;
        String currentText = currentButton.getText().toString();

        if (!input.isEmpty()) {
            char lastChar = input.charAt(input.length() - 1);
            boolean lastIsNumber = NumberUtils.isNumber(String.valueOf(lastChar));
            boolean currentIsNumber = NumberUtils.isNumber(currentText);
            boolean currentIsConstant = "e".equals(currentText) || "π".equals(currentText);

            if (currentIsNumber && (")".equals(String.valueOf(lastChar)) || "e".equals(String.valueOf(lastChar)) || "π".equals(String.valueOf(lastChar)))) {
                // Number after ')' or a constant → insert multiplication
                display.setText(input + "×" + currentText);
            } else if (NumberUtils.isOperator(String.valueOf(lastChar)) && NumberUtils.isOperator(currentText)) {
                // Last is operator, current is operator → replace
                input = input.substring(0, input.length() - 1);
                display.setText(input + currentText);
            } else if (lastIsNumber && (currentIsConstant)) {
                // Constant after a number → insert multiplication
                display.setText(input + "×" + currentText);
            } else {
                // Otherwise just append button text
                display.setText(input + currentText);
            }
        } else {
            // Input is empty → just append button text
            display.setText(input + currentText);
        }
    }

    /**
     * Evaluates a repaired copy of the expression; input that is already a plain number such as
     * "-2.5" only blanks the preview. A trailing operator gets a 0 ("5+" becomes "5+0"), or else a
     * leading operator or '%' gets one in front; only one applies, so "+5+" becomes "+5+0". Then
     * |openBrackets − closeBrackets| closing parentheses are appended: "2×(3+4" with counts 1 and
     * 0 becomes "2×(3+4)".
     */
    public final void calculate(String input, ExpressionParser parser, boolean addToResult){
        String result;
        if (!input.isEmpty() && !input.matches("-?\\d+(\\.\\d+)?")) {
            char lastChar = input.charAt(input.length() - 1);
            if (NumberUtils.isOperator(String.valueOf(lastChar))) {
                input += "0"; // Add fallback number
            } else if (NumberUtils.isOperator(String.valueOf(input.charAt(0))) || input.charAt(0) == '%') {
                input = "0" + input; // Prefix with 0 for expressions starting with operator or %
            }

            if (openBrackets != closeBrackets) {
                int missingParens = Math.abs(openBrackets - closeBrackets);
                StringBuilder closingParens = new StringBuilder(input);
                for (int i = 0; i < missingParens; i++) {
                    closingParens.append(")");
                }
                input = closingParens.toString();
            }

            try {
                // A null result shows one message; an exception shows the error message only when
                // committing, so half-typed expressions never show an error in the live preview.
                BigDecimal evalResult = parser.evaluate(input);
                if (evalResult == null){
                    resultDisplay.setText(getString(2131886147));
                    return;
                }
                // The value is rounded through DecimalMath, written without exponent notation by
                // toPlainString, then passed through NumberUtils.cleanResult.
                result = NumberUtils.cleanResult(DecimalMath.roundResult(evalResult).toBigDecimal().toPlainString());
                if (addToResult){
                    inputDisplay.setText(result);
                    // The result replaces the expression, so no parentheses remain open
                    openBrackets = 0;
                    closeBrackets = 0;
                    resultDisplay.setText("");
                } else {
                    // Only the preview gets display formatting; the committed text in inputDisplay
                    // stays unformatted so it can be edited and evaluated again.
                    resultDisplay.setText(NumberUtils.formatForDisplay(result));
                }
            } catch (Exception e) {
                if (addToResult)
                    resultDisplay.setText(getString(2131886249));
            }
        } else {
            resultDisplay.setText("");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopSelf();
        // Removes the overlay view so it does not stay on screen once the service ends.
        windowManager.removeView(rootView);
    }
}
