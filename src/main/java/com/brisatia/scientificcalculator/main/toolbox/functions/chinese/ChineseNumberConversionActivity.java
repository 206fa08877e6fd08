/*
 * Converts the amount typed on an on-screen keypad into formal Chinese financial numerals and
 * shows both. onCreate wires every key in KEY_IDS to onClick, which edits numberText as a plain
 * string. convertToChinese then rebuilds chineseText from numberText, and updateDisplay writes
 * both strings to their views. So each edit that changes the value must be followed by
 * convertToChinese before updateDisplay.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.chinese;

import touch.TouchFeedbackListener;

import util.NumberUtils;

import android.content.SharedPreferences;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import strings.KeypadText;

import calculator.CalcMath;

import numbers.DecimalMath;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import numbers.NumberParser;

public class ChineseNumberConversionActivity extends BaseActivity implements View.OnClickListener {

    public static final String[] DIGIT_CHARS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Indexed by digit position counted upward from the cents digit. 0 and 1 are the fractional
     * units and 2 is the yuan unit. After that, each group of four repeats tens, hundreds and
     * thousands, with the large units at 6, 10 and 14. The 18 entries cover at most 16 integer
     * digits plus two decimals.
     */
    public static final String[] UNIT_CHARS = {
            "分", "角", "元", "拾", "佰", "仟",
            "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟",
            "兆", "拾", "佰", "仟"
    };

    public static final int[] KEY_IDS = {
            R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9,
            R.id.key_point, R.id.key_clear, R.id.key_plusminus, R.id.btn_del
    };

    public TextView numberView, chineseView;
    public String numberText = "0";
    public String chineseText = "零元整";

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_chinesenumberconversion);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        numberView = findViewById(R.id.number_view);
        chineseView = findViewById(R.id.chinese_view);

        for (int id : KEY_IDS) {
            findViewById(id).setHapticFeedbackEnabled(preferences.getBoolean("vib", false));
            findViewById(id).setOnClickListener(this);
            TouchFeedbackListener touchFeedbackListener = new TouchFeedbackListener(
                    findViewById(id));
            findViewById(id).setOnTouchListener(touchFeedbackListener);
        }
    }

    @Override
    public void onClick(View v) {

        // Only control keys are accepted once the integer part has reached 16 characters
        if (!(v.getId() == R.id.btn_del || v.getId() == R.id.key_clear || v.getId() == R.id.key_plusminus || v.getId() == R.id.key_point)) {
            // The length includes a leading minus sign, so a negative amount gets one integer
            // digit fewer. Once a point exists the cap no longer applies, because new digits then
            // go into the fraction.
            if (!numberText.contains(".") && numberText.length() >= 16) {
                return;
            }
        }

        String k = "";

        if (v.getId() != R.id.btn_del) {
            k = ((TextView) v).getText().toString();
        }

        if (v.getId() == R.id.key_clear) {
            numberText = "0";
            chineseText = "零元整";
        } else if (v.getId() == R.id.btn_del) {
            // A two-character value at or below zero, such as "-5", would otherwise leave a bare
            // "-" after one deletion. It resets straight to "0" and falls through to the shared
            // updateDisplay.
            if (Double.parseDouble(numberText) <= 0 && numberText.length() == 2) {
                numberText = "0";
                convertToChinese();
            } else {
                if (!numberText.isEmpty()) {
                    numberText = KeypadText.dropLast(numberText, 1, 0);
                    if (numberText.isEmpty()) {
                        numberText = "0";
                    }
                    convertToChinese();
                    updateDisplay();
                }
                return;
            }
        } else if (v.getId() == R.id.key_plusminus) {
            // Zero has no sign, so "0" is left unchanged; a trailing point such as "5." still
            // parses.
            if (Double.parseDouble(numberText) > 0) {
                numberText = "-" + numberText;
            } else if (Double.parseDouble(numberText) < 0) {
                numberText = numberText.substring(1);
            }
            convertToChinese();
        } else if (v.getId() == R.id.key_point) {
            if (!numberText.contains(".")) {
                numberText = numberText + ".";
            }
        } else {
            // At most two decimal places are allowed
            if (numberText.contains(".")) {
                String decPart = numberText.substring(numberText.indexOf("."));
                // decPart includes the point, so a length of 3 means two decimals are already
                // present.
                if (decPart.length() >= 3) return;
            }
            if ("0".equals(numberText)) {
                // Replacing the lone "0" keeps a leading zero out, e.g. typing 7 gives "7", not
                // "07".
                numberText = k;
            } else {
                numberText = numberText + k;
            }
            convertToChinese();
        }
        updateDisplay();
    }

    public final void convertToChinese() {
        CalcMath.ensurePowSupport();
        BigDecimal n = DecimalMath.parse(numberText);

        StringBuilder result = new StringBuilder();

        if (n.signum() == 0) {
            chineseText = "零元整";
            return;
        }

        // The amount is walked in cents, from the lowest digit upwards
        long intPart = NumberParser.toWholeNumber(NumberParser.toCents(n)).abs().longValue();
        // index selects the unit in UNIT_CHARS, and zeroCount counts consecutive zero digits. zero
        // records whether the previous, lower digit was zero.
        int index = 0, zeroCount = 0;
        boolean zero = false;

        // For 12.5 the loop sees 1250. The 0 adds nothing, 5 gives 伍角, 2 gives 贰元伍角 and 1 gives
        // 壹拾贰元伍角, so no 整 is appended.
        while (intPart > 0) {
            int digit = (int) (intPart % 10);
            String digitChar = DIGIT_CHARS[digit];
            String unitChar = UNIT_CHARS[index];

            if (digit == 0) {
                zeroCount++;
                // A run of zeros yields a single 零, written only at the run's lowest position.
                // Positions 0 and 1 and the large-unit positions never get one.
                if ((index != 0) && (index != 1) && (index != 2) && (index != 6) && (index != 10) && (index != 14) && !zero) {
                    result.insert(0, digitChar);
                }
                if (index == 2) {
                    result.insert(0, unitChar);
                } else if ((index - 2) % 4 == 0 && intPart % 1000L > 0) {
                    result.insert(0, unitChar);
                }
                zero = true;
            } else {
                // When a group's only nonzero digit is its thousands place, the large unit was
                // skipped above and is added here. For example, 10000000 walks as 1000000000 cents
                // and ends as 壹仟万元整.
                if (zeroCount >= 3 && (index == 9 || index == 13 || index == 17)) {
                    result.insert(0, UNIT_CHARS[index - 3]);
                }
                result.insert(0, unitChar).insert(0, digitChar);
                zeroCount = 0;
                zero = false;
            }
            intPart /= 10;
            index++;
        }

        if (n.signum() == -1) {
            result.insert(0, "负");
        }

        if (!result.toString().contains("分") && !result.toString().contains("角")) {
            result.append("整");
        }

        chineseText = result.toString();
    }

    public final void updateDisplay() {

        numberView.setText(NumberUtils.formatForDisplay(numberText));

        chineseView.setText(chineseText);

    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences p, String s) {
        if ("vib".equals(s)) {
            for (int id : KEY_IDS) findViewById(id).setHapticFeedbackEnabled(preferences.getBoolean("vib", false));
        }
    }
}
