/*
 * Provides a base-conversion keypad: onClick appends the pressed digit or dot to the display,
 * clears it, or deletes its last character, and onCreate wires the keys, the numeral-system
 * spinner, a text watcher on the display and the scale preference. convertNumber rewrites a number
 * from the base held in the base field to a target base, passing the integer part to
 * NumberUtils.convertBase and converting the fraction itself. base starts at 16 and scale is
 * loaded in onCreate; convertNumber reads both.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.programmer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.brisatia.scientificcalculator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseActivity;

import listeners.ItemSelectedListener;
import ui.callbacks.TextChangeWatcher;

import touch.TouchFeedbackListener;

import util.NumberUtils;

public class ProgrammerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each key here gets the haptic setting, this click listener and a touch feedback listener in
     * onCreate; the four base labels are not in this list.
     */
    public static final int[] BUTTON_IDS = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSeven, R.id.btnEight, R.id.btnNine, R.id.btnDel, R.id.btnAC, R.id.btnDot, R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD, R.id.btnE, R.id.btnF};
    public TextView display, hexLabel, decLabel, octLabel, binLabel;
    public Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, buttonA, buttonB, buttonC, buttonD, buttonE, buttonF;
    /**
     * Base that convertNumber assumes the display text is written in; starts as hexadecimal.
     */
    public int base = 16;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_programmer);
    }

    /**
     * Most fraction digits convertNumber emits for a non-decimal target; replaced in onCreate by
     * the "scale" preference, which defaults to 5.
     */
    public int scale = 5;

    /**
     * Digits must be uppercase 0-9A-F as the keypad enters them. Example, base 16, "A.8" to base
     * 2: the fraction 8/16 = 0.5 becomes "5", then 0.5*2 = 1.0 gives digit 1 and leaves zero, so
     * the result ends in ".1".
     */
    public final String convertNumber(String val, int convertTOBase) {
        int currentBase = base;
        // The dot is escaped because split takes a regular expression, where a bare dot matches
        // any character.
        String[] numArr = val.split("\\.");

        // A trailing dot, as in "12.", also lands here because split drops trailing empty strings;
        // that dot is not carried into the result.
        if (!val.contains(".") || numArr.length == 1) {
            return NumberUtils.convertBase(convertTOBase, currentBase, numArr[0]);
        } else { //val contains . and int part of val is available
            StringBuilder convertedValue = new StringBuilder();
            //converting the int part
            convertedValue.append(NumberUtils.convertBase(convertTOBase, currentBase, numArr[0]));
            //appending .
            convertedValue.append(".");

            //converting float part
            String floatPart = numArr[1];

            int tempCurrentBase = currentBase;
            int tempConvertToBase = convertTOBase;
            // The loop below stops once the digit string grows past limit, so with scale 5 at most
            // five fraction digits are produced.
            int limit = scale - 1;
            //rational part
            if (tempCurrentBase != tempConvertToBase) {
                if (tempCurrentBase != 10) {
                    //float parts to rational
                    BigDecimal result = new BigDecimal("0");
                    // Each digit d at position i adds d * base^-(i+1); binary ".11" gives 0.5 +
                    // 0.25 = 0.75, leaving "75" as decimal fraction digits.
                    for (int i = 0; i < floatPart.length(); i++) {
                        int currentNumBase10 = "0123456789ABCDEF".indexOf(floatPart.toCharArray()[i]);
                        BigDecimal resultInBaseValue = new BigDecimal(currentNumBase10 * Math.pow(tempCurrentBase, -(i + 1)));
                        result = result.add(resultInBaseValue);
                    }
                    // A zero sum prints as "0" with no dot, so index 1 throws and this default
                    // stays.
                    floatPart = "0"; //if not containes defaults to 0
                    try {
                        floatPart = result.toString().split("\\.")[1]; //will contain a rational value in base10
                    } catch (Exception e) {
                    }
                }
                // Repeated multiplication: each step multiplies the fraction by the target base,
                // takes the integer part as the next digit and keeps only the fractional part.
                if (tempConvertToBase != 10) {
                    //converting floatPart from base 10 to tempConvertToBase
                    char[] basenums = "0123456789ABCDEF".toCharArray();
                    BigDecimal a = new BigDecimal("0." + floatPart);
                    BigDecimal b = new BigDecimal("0");
                    String rationalNumber = "";//combining multiple chars to a string
                    // compareTo is used because equals also compares scale and would treat 0.0 as
                    // different from 0.
                    while (a.compareTo(b) != 0) {
                        BigDecimal convertedPart = a.multiply(new BigDecimal(tempConvertToBase));
                        // a is below 1, so the integer part lies between 0 and the base minus 1
                        // and indexes basenums directly.
                        double actualPart = convertedPart.intValue();
                        rationalNumber += basenums[(int) actualPart];
                        // a always has at least one fraction digit in its scale, and multiplying
                        // by an integer keeps it, so the plain string always has a dot to split
                        // on.
                        a = new BigDecimal("0." + convertedPart.toPlainString().split("\\.")[1]);
                        if (rationalNumber.length() > limit)
                            break;
                    }
                    // A zero fraction never enters the loop, so it is written as a single 0.
                    if (rationalNumber.length() == 0)
                        rationalNumber = "0";
                    floatPart = rationalNumber;
                }
            }
            convertedValue.append(floatPart);
            return convertedValue.toString();
        }
    }

    @Override
    public void onClick(View v) {
        // The four base labels registered in onCreate match no branch here, so their clicks leave
        // the display unchanged.
        if (v.getId() == R.id.btnZero) {
            display.setText(display.getText() + "0");
        } else if (v.getId() == R.id.btnOne) {
            display.setText(display.getText() + "1");
        } else if (v.getId() == R.id.btnTwo) {
            display.setText(display.getText() + "2");
        } else if (v.getId() == R.id.btnThree) {
            display.setText(display.getText() + "3");
        } else if (v.getId() == R.id.btnFour) {
            display.setText(display.getText() + "4");
        } else if (v.getId() == R.id.btnFive) {
            display.setText(display.getText() + "5");
        } else if (v.getId() == R.id.btnSix) {
            display.setText(display.getText() + "6");
        } else if (v.getId() == R.id.btnSeven) {
            display.setText(display.getText() + "7");
        } else if (v.getId() == R.id.btnEight) {
            display.setText(display.getText() + "8");
        } else if (v.getId() == R.id.btnNine) {
            display.setText(display.getText() + "9");
        } else if (v.getId() == R.id.btnA) {
            display.setText(display.getText() + "A");
        } else if (v.getId() == R.id.btnB) {
            display.setText(display.getText() + "B");
        } else if (v.getId() == R.id.btnC) {
            display.setText(display.getText() + "C");
        } else if (v.getId() == R.id.btnD) {
            display.setText(display.getText() + "D");
        } else if (v.getId() == R.id.btnE) {
            display.setText(display.getText() + "E");
        } else if (v.getId() == R.id.btnF) {
            display.setText(display.getText() + "F");
        } else if (v.getId() == R.id.btnAC) {
            display.setText("");
        } else if (v.getId() == R.id.btnDot) {
            display.setText(display.getText() + ".");
        } else if (v.getId() == R.id.btnDel) {
            // The empty check keeps substring from being called with end index -1, which would
            // throw.
            if (!TextUtils.isEmpty(display.getText().toString())) {
                String num = display.getText().toString();
                display.setText(num.substring(0, num.length() - 1));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Spinner positions follow the order of terms: decimal, binary, octal, then R.string.i2.
        Spinner depositBasis = findViewById(R.id.depositbasis1);
        String[] terms = {getString(R.string.decimal_numeral_system), getString(R.string.binary_numeral_system), getString(R.string.octal_numeral_system), getString(R.string.i2)};
        List<String> termsList = new ArrayList<>(Arrays.asList(terms));

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, termsList);
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        depositBasis.setAdapter(dataAdapter3);
        depositBasis.setOnItemSelectedListener(new ItemSelectedListener(4, this));

        display = findViewById(R.id.tvDisplay);
        hexLabel = findViewById(R.id.tvHEXLabel);
        decLabel = findViewById(R.id.tvDECLabel);
        octLabel = findViewById(R.id.tvOCTLabel);
        binLabel = findViewById(R.id.tvBINLabel);

        button1 = findViewById(R.id.btnOne);
        button2 = findViewById(R.id.btnTwo);
        button3 = findViewById(R.id.btnThree);
        button4 = findViewById(R.id.btnFour);
        button5 = findViewById(R.id.btnFive);
        button6 = findViewById(R.id.btnSix);
        button7 = findViewById(R.id.btnSeven);
        button8 = findViewById(R.id.btnEight);
        button9 = findViewById(R.id.btnNine);
        button0 = findViewById(R.id.btnZero);
        buttonA = findViewById(R.id.btnA);
        buttonB = findViewById(R.id.btnB);
        buttonC = findViewById(R.id.btnC);
        buttonD = findViewById(R.id.btnD);
        buttonE = findViewById(R.id.btnE);
        buttonF = findViewById(R.id.btnF);

        hexLabel.setOnClickListener(this);
        decLabel.setOnClickListener(this);
        octLabel.setOnClickListener(this);
        binLabel.setOnClickListener(this);

        for (int id : BUTTON_IDS) {
            // Haptic feedback follows the "vib" preference and is off when it is unset.
            findViewById(id).setHapticFeedbackEnabled(preferences.getBoolean("vib", false));
            findViewById(id).setOnClickListener(this);
            TouchFeedbackListener touchFeedbackListener = new TouchFeedbackListener(findViewById(id));
            findViewById(id).setOnTouchListener(touchFeedbackListener);
        }

        // Every change to the display text, including those made by onClick, reaches this watcher.
        display.addTextChangedListener(new TextChangeWatcher(7, this));

        scale = preferences.getInt("scale", 5);
    }
}
