/*
 * Static helpers for the calculator: thin wrappers around JobInfo.Builder trigger-content
 * settings, list filtering and stream reduction, plus android.icu.math.BigDecimal arithmetic with
 * fixed half-up rounding. The constant factories return fresh BigDecimal values for the quadratic
 * formula. thousand supplies the exponent cap that ExpressionParser checks before it computes
 * exact powers.
 */
package calculator;

import android.app.job.JobInfo;
import android.icu.math.BigDecimal;
import android.net.Uri;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.stream.DoubleStream;

import operators.DoubleOperator;

public abstract class CalcMath {

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    /**
     * Removes every element the filter matches; ItemFilter is passed as the Predicate that
     * ArrayList.removeIf expects.
     */
    public static void removeIf(ArrayList arrayList, ItemFilter predicate) {
        arrayList.removeIf(predicate);
    }

    /**
     * Uses 1.0 as the identity, so an empty stream returns 1.0; with a multiplying op, the values
     * 2 and 3 give 6.
     */
    public static double reduce(DoubleStream stream, DoubleOperator op) {
        return stream.reduce(1.0, op);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentUpdateDelay(delayMs);
    }

    /**
     * Builds a new value on each call; ExpressionParser treats exponents at or above this value as
     * out of range.
     */
    public static BigDecimal thousand() {
        BigDecimal THOUSAND = BigDecimal.valueOf(1000L);
        return THOUSAND;
    }

    /**
     * Keeps ten places, trailing zeros included: 1 ÷ 4 gives 0.2500000000.
     */
    public static BigDecimal divideHigh(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        return bigDecimal.divide(bigDecimal2, 10, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Fifteen places with half-up rounding: 2 ÷ 3 gives 0.666666666666667. ExpressionParser uses
     * this method for the ÷ operator.
     */
    public static BigDecimal divideWide(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        return bigDecimal.divide(bigDecimal2, 15, BigDecimal.ROUND_HALF_UP);
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long maxDelayMs) {
        builder.setTriggerContentMaxDelay(maxDelayMs);
    }

    /**
     * Rounds half-up to i places: 2.345 at scale 2 gives 2.35.
     */
    public static BigDecimal setScale(BigDecimal bigDecimal, int i) {
        return bigDecimal.setScale(i, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Exact conversion with scale 0.
     */
    public static BigDecimal fromBigInteger(BigInteger bigInteger) {
        return new BigDecimal(bigInteger);
    }

    public static void check() {
    }

    public static void verify() {
    }

    public static void ensurePowSupport() {
    }

    public static void ensureInitialized() {
    }

    public static BigDecimal toBigDecimal(BigInteger bigInteger) {
        return fromBigInteger(bigInteger);
    }

    public static double reduceProduct(DoubleStream stream, DoubleOperator op) {
        return reduce(stream, op);
    }

    /** The exponent of b² in the quadratic's discriminant. */
    public static BigDecimal squareExponent() {
        return BigDecimal.valueOf(2L);
    }

    /** The 4 of b² − 4ac. */
    public static BigDecimal discriminantFactor() {
        return BigDecimal.valueOf(4L);
    }

    /** The 2 of the roots' denominator 2a. */
    public static BigDecimal denominatorFactor() {
        return BigDecimal.valueOf(2L);
    }

    /** Drops trailing fraction zeros: 1.0 gives 1, 2.50 gives 2.5. */
    public static BigDecimal normalize(BigDecimal value) {
        return new BigDecimal(value.toBigDecimal().stripTrailingZeros());
    }

    /** Ten decimal places, half-up, without trailing zeros: -6 ÷ 2 gives -3, 1 ÷ 3 gives 0.3333333333. */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
        return normalize(dividend.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
    }
}
