/*
 * Computes body mass index from a height in centimetres and a weight in kilograms typed into two
 * fields. setContentLayout inflates the layout and checks each required child in a fixed order,
 * building a BmiBinding only when all of them are found. After super.onCreate, onCreate colours
 * the cards and attaches listeners. Each edit runs afterTextChanged, which parses both fields and
 * calls calculateBmi when both are non-zero. calculateBmi clears earlier output, highlights one
 * category row and shows how many whole kilograms separate the weight from the ideal range. The
 * reset menu item clears the same state.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.bmi;

import themes.ThemeColors;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import themes.ScreenColors;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.brisatia.scientificcalculator.R;

import bindings.BmiBinding;

import base.BaseActivity;

import views.ViewFinder;

import bmiutil.BmiColors;
import bmiutil.BmiEditorActionListener;

/**
 * BMI Calculator - Activity that calculates BMI (Body Mass Index) and shows the difference between ideal weight and current weight.
 */
public class BMIActivity extends BaseActivity implements TextWatcher {

    /**
     * Null until setContentLayout succeeds; every other method dereferences it, so it must be set
     * before onCreate continues past super.onCreate.
     */
    public BmiBinding binding;
    /**
     * Result of the last calculation, held in metres after calculateBmi divides the centimetre
     * input by 100.
     */
    public double heightMeters = 0;
    public double weight = 0;
    public double bmi = 0;
    /**
     * Whole kilograms to gain or lose, as text; empty when no figure was found and "0" when
     * already in range.
     */
    public String difference = "";

    @Override
    public final void setContentLayout() {
        View view = getLayoutInflater().inflate(
                2131492892,
                null,
                false
        );
        // i always holds the id currently being checked, so if a lookup fails the exception names
        // the first missing view; for example, a missing card_bottom leaves i at R.id.card_bottom.
        int i = R.id.card_top;
        MaterialCardView cardTop = ViewFinder.findChildViewById(view, R.id.card_top);
        if (cardTop != null) {
            i = R.id.BMI;
            TextView resultValue = ViewFinder.findChildViewById(view, R.id.BMI);
            if (resultValue != null) {
                i = R.id.card_bottom;
                MaterialCardView cardBottom = ViewFinder.findChildViewById(view, R.id.card_bottom);
                if (cardBottom != null) {
                    i = R.id.BMIStatus;
                    TextView statusText = ViewFinder.findChildViewById(view, R.id.BMIStatus);
                    if (statusText != null) {
                        i = R.id.difference_layout;
                        LinearLayout differenceLayout = ViewFinder.findChildViewById(view, R.id.difference_layout);
                        if (differenceLayout != null) {
                            i = R.id.normal_layout;
                            LinearLayout normalLayout = ViewFinder.findChildViewById(view, R.id.normal_layout);
                            if (normalLayout != null) {
                                i = R.id.height_input;
                                TextInputEditText heightInput = ViewFinder.findChildViewById(view, R.id.height_input);
                                if (heightInput != null) {
                                    i = R.id.height_inputLayout;
                                    // Some views, such as this one, are only checked for presence
                                    // and are not passed into the binding.
                                    if (ViewFinder.findChildViewById(view, R.id.height_inputLayout) != null) {
                                        i = R.id.healthy;
                                        if (ViewFinder.findChildViewById(view, R.id.healthy) != null) {
                                            i = R.id.ideal_weight;
                                            if (ViewFinder.findChildViewById(view, R.id.ideal_weight) != null) {
                                                i = R.id.obese_one_layout;
                                                LinearLayout obeseOneLayout = ViewFinder.findChildViewById(view, R.id.obese_one_layout);
                                                if (obeseOneLayout != null) {
                                                    i = R.id.obese_two_layout;
                                                    LinearLayout obeseTwoLayout = ViewFinder.findChildViewById(view, R.id.obese_two_layout);
                                                    if (obeseTwoLayout != null) {
                                                        i = R.id.obese_three_layout;
                                                        LinearLayout obeseThreeLayout = ViewFinder.findChildViewById(view, R.id.obese_three_layout);
                                                        if (obeseThreeLayout != null) {
                                                            i = R.id.overweight_layout;
                                                            LinearLayout overweightLayout = ViewFinder.findChildViewById(view, R.id.overweight_layout);
                                                            if (overweightLayout != null) {
                                                                i = R.id.difference_value;
                                                                TextView differenceValue = ViewFinder.findChildViewById(view, R.id.difference_value);
                                                                if (differenceValue != null) {
                                                                    i = R.id.moderate_thinness_layout;
                                                                    LinearLayout moderateThinnessLayout = ViewFinder.findChildViewById(view, R.id.moderate_thinness_layout);
                                                                    if (moderateThinnessLayout != null) {
                                                                        i = R.id.kgtext;
                                                                        TextView kgText = ViewFinder.findChildViewById(view, R.id.kgtext);
                                                                        if (kgText != null) {
                                                                            i = 2131297026;
                                                                            if (ViewFinder.findChildViewById(view, 2131297026) != null) {
                                                                                i = R.id.mild_thinness_layout;
                                                                                LinearLayout mildThinnessLayout = ViewFinder.findChildViewById(view, R.id.mild_thinness_layout);
                                                                                if (mildThinnessLayout != null) {
                                                                                    i = R.id.severe_thinness_layout;
                                                                                    LinearLayout severeThinnessLayout = ViewFinder.findChildViewById(view, R.id.severe_thinness_layout);
                                                                                    if (severeThinnessLayout != null) {
                                                                                        i = R.id.weight_input;
                                                                                        TextInputEditText weightInput = ViewFinder.findChildViewById(view, R.id.weight_input);
                                                                                        if (weightInput != null) {
                                                                                            i = R.id.weight_inputLayout;
                                                                                            if (ViewFinder.findChildViewById(view, R.id.weight_inputLayout) != null) {
                                                                                                i = R.id.difference_hint;
                                                                                                TextView differenceHint = ViewFinder.findChildViewById(view, R.id.difference_hint);
                                                                                                if (differenceHint != null) {
                                                                                                    // The inflated root must be a ScrollView; any other
                                                                                                    // root type makes this cast throw.
                                                                                                    ScrollView root = (ScrollView) view;
                                                                                                    BmiBinding bmiBinding = new BmiBinding(root, cardTop, resultValue, cardBottom, statusText, differenceLayout, normalLayout, heightInput, obeseOneLayout, obeseTwoLayout, obeseThreeLayout, overweightLayout, differenceValue, moderateThinnessLayout, kgText, mildThinnessLayout, severeThinnessLayout, weightInput, differenceHint);
                                                                                                    binding = bmiBinding;
                                                                                                    setContentView(root);
                                                                                                    // Returning here is the only way to skip the
                                                                                                    // exception below.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cards get the same colour that resetCategoryColors gives the unhighlighted category
        // rows.
        binding.cardBottom.setCardBackgroundColor(ThemeColors.resolve(6, this));
        binding.cardTop.setCardBackgroundColor(ThemeColors.resolve(6, this));

        // Height and weight get separate listener instances, told apart only by the second
        // argument.
        TextView.OnEditorActionListener db = new BmiEditorActionListener(this, 0);
        binding.heightInput.setOnEditorActionListener(db);

        TextView.OnEditorActionListener bd = new BmiEditorActionListener(this, 1);
        binding.weightInput.setOnEditorActionListener(bd);

        // The activity itself watches both fields, so editing either one triggers
        // afterTextChanged.
        binding.heightInput.addTextChangedListener(this);
        binding.weightInput.addTextChangedListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Clears the inputs and the same display state that calculateBmi clears. Emptying the
        // fields fires afterTextChanged, which then stops early because a field is empty.
        if (item.getItemId() == R.id.reset) {
            resetCategoryColors();
            binding.heightInput.setText("");
            binding.weightInput.setText("");
            binding.BMI.setText(2131886085);
            binding.statusText.setText("");
            bmi = 0;
            heightMeters = 0;
            weight = 0;
            difference = "";
            binding.differenceLayout.setVisibility(View.GONE);
        }
        // The superclass result is returned for every item, including reset.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects weight in kilograms and height in centimetres. Earlier output is cleared first so a
     * previous category highlight or difference does not remain.
     */
    public final void calculateBmi(double weightKg, double heightCm) {

        resetCategoryColors();

        binding.BMI.setText(2131886085);
        binding.statusText.setText("");
        bmi = 0;
        difference = "";
        binding.differenceLayout.setVisibility(View.GONE);

        try {
            // Example: 70 kg and 175 cm give 1.75 m, and 70 / 3.0625 = 22.857, shown as "22.86".
            weight = weightKg;

            // Convert the user input from centimetres to metres to be used in the bmi calculation
            heightMeters = heightCm / 100;

            // Formula for calculating bmi (bmi = weight / height^2)
            bmi = weight / (heightMeters * heightMeters);

            // Display the bmi calculated from user input
            binding.BMI.setText(String.format("%.2f", bmi));
        } catch (Exception e) {
            // Nothing
        }

        // Negative or zero results skip classification and the difference, leaving the cleared
        // display. NaN also fails this comparison.
        if (bmi > 0) {

            // Condition used for setting the status of the user, based on bmi value.
            if (bmi < 16) {
                binding.statusText.setText(2131886551);
                binding.severeThinnessLayout.setBackgroundColor(ScreenColors.severeThinness(this));
            } else if (bmi >= 16 && bmi < 17) {
                binding.statusText.setText(2131886500);
                binding.moderateThinnessLayout.setBackgroundColor(ScreenColors.moderateThinness(this));
            } else if (bmi >= 17 && bmi < 18.5) {
                binding.statusText.setText(2131886544);
                binding.mildThinnessLayout.setBackgroundColor(BmiColors.mildThinness(this));
            } else if (bmi >= 18.5 && bmi < 25) {
                binding.statusText.setText(2131886262);
                binding.normalLayout.setBackgroundColor(BmiColors.normal(this));
            } else if (bmi >= 25 && bmi < 30) {
                binding.statusText.setText(2131886447);
                binding.overweightLayout.setBackgroundColor(BmiColors.overweight(this));
            } else if (bmi >= 30 && bmi < 35) {
                binding.statusText.setText(2131886432);
                binding.obeseOneLayout.setBackgroundColor(BmiColors.obeseOne(this));
            } else if (bmi >= 35 && bmi < 40) {
                binding.statusText.setText(2131886433);
                binding.obeseTwoLayout.setBackgroundColor(BmiColors.obeseTwo(this));
            } else if (bmi >= 40) {
                binding.statusText.setText(R.string.bmi_obese_three);
                binding.obeseThreeLayout.setBackgroundColor(BmiColors.obeseThree(this));
            }

            // Calculating ideal weight based on user's height and weight.
            if (bmi < 18.5) {
                int i;
                for (i = 1; i < 100; i++) {
                    // The loop runs till the ideal weight has been calculated.
                    if (((weight + i) / (heightMeters * heightMeters) >= 18.5)) {
                        difference = String.valueOf(i);
                        binding.differenceLayout.setVisibility(View.VISIBLE);
                        binding.differenceHint.setText(2131886416);
                        binding.kgText.setText(2131886285);
                        binding.differenceValue.setText(difference);
                        break;
                    }
                }
            } else if (bmi > 24.9) {
                int i;
                for (i = 1; i < 150; i++) {
                    // The loop runs till the ideal weight has been calculated.
                    if (((weight - i) / (heightMeters * heightMeters) <= 24.9)) {
                        difference = String.valueOf(i);
                        binding.differenceLayout.setVisibility(View.VISIBLE);
                        binding.differenceHint.setText(2131886297);
                        binding.kgText.setText(2131886285);
                        binding.differenceValue.setText(difference);
                        break;
                    }
                }
            } else {
                // If already ideal weight
                difference = String.valueOf(0);
            }
        }
    }

    /**
     * Gives all eight category rows the same background so that only the row set afterwards by
     * calculateBmi stands out.
     */
    public final void resetCategoryColors() {
        binding.severeThinnessLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.moderateThinnessLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.mildThinnessLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.normalLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.overweightLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.obeseOneLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.obeseTwoLayout.setBackgroundColor(ThemeColors.resolve(6, this));
        binding.obeseThreeLayout.setBackgroundColor(ThemeColors.resolve(6, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the watchers added in onCreate.
        binding.heightInput.removeTextChangedListener(this);
        binding.weightInput.removeTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do Nothing
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do Nothing
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Which field changed does not matter; both are read each time. Input that fails to parse,
        // such as "." or "1.2.3", is caught and printed. A zero in either field skips
        // calculateBmi, so the previous result stays on screen.
        if (!TextUtils.isEmpty(binding.heightInput.getText())
                && !TextUtils.isEmpty(binding.weightInput.getText())) {
            String heightStr = binding.heightInput.getText().toString();
            String weightStr = binding.weightInput.getText().toString();
            try {
                double height = Double.parseDouble(heightStr);
                double weight = Double.parseDouble(weightStr);
                if (weight != 0 && height != 0) {
                    calculateBmi(weight, height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
