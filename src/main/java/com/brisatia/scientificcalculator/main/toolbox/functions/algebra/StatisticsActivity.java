/*
 * Collects numbers as entries in a two-column grid and fills a set of result fields with
 * statistics over them. onCreate binds the result TextViews, the add button and an adapter that
 * starts with two empty entries, and attaches drag support. computeStatistics is static and takes
 * the activity: it filters the entries, maps them to BigInteger values and writes each statistic
 * into its TextView, blanking a field when its step throws. variance both shows its result and
 * returns it for the standard deviation.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.algebra;

import touch.TouchFeedbackListener;

import util.NumberUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import click.ScreenClickDispatcher;
import com.brisatia.scientificcalculator.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import calculator.CalcMath;
import calculator.ItemFilter;

import ui.callbacks.TextChangeWatcher;

import toolbox.ItemMoveCallback;

import base.BaseActivity;

import statistics.BigIntegerOperator;
import statistics.DoubleProduct;
import statistics.StatisticsAdapter;
import statistics.StatisticsItem;
import statistics.ValueExtractor;

import mapping.ValueMapper;

/**
 * Activity that calculates the following (Statistics):
 * <ol>
 * <li>GCD
 * <li>LCM
 * <li>Mean
 * <li>Geometric Mean
 * <li>Harmonic Mean
 * <li>Root Mean Square
 * <li>Variance
 * <li>Standard Deviation
 * <li>Product of numbers
 * </ol>
 */
public class StatisticsActivity extends BaseActivity {

    /**
     * Written by computeStatistics and variance, so they must be bound in onCreate before either
     * runs.
     */
    public TextView gcdText, lcmText, meanText, geometricMeanText, harmonicMeanText, rootMeanSquareText, varianceText, stdDevText, productText;
    private static final int DEFAULT_VALUE = 0;
    public StatisticsAdapter adapter;

    public final TextChangeWatcher actionListener = new TextChangeWatcher(
            3,
            this);

    @Override
    public final void setContentLayout() {
        setContentView(2131492904);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        gcdText = findViewById(R.id.gcd);
        lcmText = findViewById(R.id.lcm);
        meanText = findViewById(R.id.mean);
        geometricMeanText = findViewById(R.id.geometric_mean);
        harmonicMeanText = findViewById(R.id.harmonic_mean);
        rootMeanSquareText = findViewById(R.id.root_mean_square);
        varianceText = findViewById(R.id.variance_value);
        stdDevText = findViewById(R.id.std_dev_value);
        productText = findViewById(R.id.product_value);
        findViewById(R.id.add_edittext).setOnClickListener(new ScreenClickDispatcher(7, this));

        TouchFeedbackListener touchListener = new TouchFeedbackListener(findViewById(R.id.add_edittext));
        findViewById(R.id.add_edittext).setOnTouchListener(touchListener);

        // The grid starts with two blank entries.
        List<StatisticsItem> items = new ArrayList<>();
        items.add(new StatisticsItem());
        items.add(new StatisticsItem());
        adapter = new StatisticsAdapter(this, items, actionListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Every statistic below is computed from the same filtered and mapped values list.
     */
    public static void computeStatistics(StatisticsActivity activity, List<StatisticsItem> items){

        List<BigInteger> values = items
                .stream()
                .filter(new ItemFilter(1))
                .map(new ValueMapper(22))
                .collect(Collectors.toList());

        // GCD
        try {
            // On an empty list get(0) throws, and the catch leaves the field blank; for 12, 18, 30
            // the running gcd goes 12, 6, 6.
            BigInteger gcd = values.get(0);
            for (int i = 1; i < values.size(); i++) {
                gcd = gcd.gcd(values.get(i));
            }
            activity.gcdText.setText(NumberUtils.format(gcd.toString()));
        } catch (Exception e) {
            activity.gcdText.setText("");
        }

        // LCM
        try {
            // Uses lcm(a, b) = a*b / gcd(a, b) cumulatively: for 4, 6, 10 it goes 24/2 = 12, then
            // 120/2 = 60.
            BigInteger lcm = values.get(0);
            int i = 1;
            while(i < values.size()){
                BigInteger currentValue = values.get(i);
                try{
                    lcm = lcm.multiply(currentValue).divide(lcm.gcd(currentValue));
                }
                catch(Exception e){
                    // gcd(0, 0) is zero, so the division throws and the running result becomes
                    // zero.
                    lcm = BigInteger.ZERO;
                }
                i++;
            }
            activity.lcmText.setText(NumberUtils.format(lcm.toString()));
        } catch (Exception e) {
            activity.lcmText.setText("");
        }

        // MEAN
        BigInteger sum = values
                .stream()
                .reduce(
                        BigInteger.ZERO,
                        new BigIntegerOperator(DEFAULT_VALUE));
        try {
            CalcMath.ensureInitialized();
            // The sum is divided by the count; for 2, 4, 9 that is 15 / 3 = 5. Any exception from
            // this step blanks the field.
            BigDecimal mean = CalcMath.divide(
                    CalcMath.toBigDecimal(sum),
                    BigDecimal.valueOf(values.size()));
            activity.meanText.setText(NumberUtils.format(mean.toBigDecimal().toPlainString()));
        } catch (Exception e) {
            activity.meanText.setText("");
        }

        // GEOMETRIC MEAN
        if (values.isEmpty()) {
            activity.geometricMeanText.setText("");
        } else {
            double product = CalcMath.reduceProduct(
                    values.stream().mapToDouble(new ValueExtractor(2)),
                    new DoubleProduct());
            try {
                // Takes the n-th root of the product: with a product of 16 over two values,
                // 16^(1/2) = 4.
                double geo_mean = Math.pow(product, 1d / values.size());
                activity.geometricMeanText.setText(
                        NumberUtils.format(Double.toString(geo_mean)));
            } catch (Exception e) {
                activity.geometricMeanText.setText("");
            }
        }

        // HARMONIC MEAN
        double sumOfInverseValues = values
                .stream()
                .mapToDouble(new ValueExtractor(0))
                .sum();
        try {
            // The count is divided by the summed terms: a sum of 0.75 over two values gives 2 /
            // 0.75, about 2.667.
            double harmonic_mean = ( (double) values.size() ) / sumOfInverseValues;

            activity.harmonicMeanText.setText(NumberUtils.format(Double.toString(harmonic_mean)));
        } catch (Exception e) {
            activity.harmonicMeanText.setText("");
        }

        // ROOT MEAN SQUARE
        double sumOfSquareValues = values
                .stream()
                .mapToDouble(new ValueExtractor(1))
                .sum();
        try {
            // Square root of the mean of the summed terms: a sum of 25 over two values gives
            // sqrt(12.5), about 3.536.
            double rms = Math.sqrt(
                    sumOfSquareValues / ( (double) values.size() )
            );
            activity.rootMeanSquareText.setText(NumberUtils.format(Double.toString(rms)));
        } catch (Exception e) {
            activity.rootMeanSquareText.setText("");
        }

        // VARIANCE
        activity.variance(values);
        double var = activity.variance(values);

        // STANDARD DEVIATION
        double stdDev = Math.sqrt(var);
        // Square root of the variance returned above, so a variance of 4 shows 2.
        activity.stdDevText.setText(NumberUtils.format(Double.toString(stdDev)));

        // PRODUCT OF NUMBERS
        if (values.isEmpty()) {
            activity.productText.setText("");
        } else {
            // ONE is the starting value of the reduction, and the empty case is handled before it.
            BigInteger product = values
                    .stream()
                    .reduce(
                            BigInteger.ONE,
                            new BigIntegerOperator(1));
            try {
                activity.productText.setText(NumberUtils.format(product.toString()));
            } catch (Exception e) {
                activity.productText.setText("");
            }
        }
    }

    /**
     * Computes the population variance in doubles as mean of squares minus square of mean: for 2
     * and 4 that is (4 + 16) / 2 - 3^2 = 1. It writes varianceText and returns the same value, or
     * 0 when the subtraction or formatting throws. With an empty list both averages are 0 / 0,
     * which is NaN in double arithmetic, not an exception.
     */
    public final double variance(List<BigInteger> arr) {
        double square = 0;
        int n = arr.size();
        double mean = 0;

        for (int i = 0; i < n; i++) {
            // Sum of array element
            // in square and adding
            // to mean.
            square = square + Math.pow(arr.get(i).doubleValue(), 2);
            mean = mean + arr.get(i).doubleValue();
        }

        // Variance
        mean = (mean / (double) (n));
        square = (square / (double) (n));
        try {
            double var = (square - Math.pow(mean, 2));
            varianceText.setText(NumberUtils.format(Double.toString(var)));
            return var;
        } catch (Exception e) {
            varianceText.setText("");
            return 0;
        }
    }

    /**
     * A field initializer, so the helper exists when the activity is constructed, before onCreate
     * attaches it.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(
            1,
            this));
}
