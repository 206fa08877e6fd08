/*
 * Static one-line helpers around android.icu Calendar and NumberFormat, plus a factory for a
 * MediaCodec crypto pattern; DateOffsetFragment uses addDays, addMonths and addYears.
 */
package ui.datepicker;

import android.icu.text.NumberFormat;
import android.icu.util.Calendar;
import android.media.MediaCodec;

public abstract class CalendarUtils {
    /**
     * Calendar.add carries overflow into larger fields, so adding 13 months advances the year by
     * one and the month by one.
     */
    public static void addMonths(Calendar cal, int n) {
        cal.add(Calendar.MONTH, n);
    }

    public static void addYears(Calendar cal, int n) {
        cal.add(Calendar.YEAR, n);
    }

    public static void setMaxFractionDigits2(NumberFormat nf) {
        nf.setMaximumFractionDigits(2);
    }

    public static void addDays(Calendar cal, int n) {
        cal.add(Calendar.DAY_OF_YEAR, n);
    }

    public static void setMaxFractionDigits10(NumberFormat nf) {
        nf.setMaximumFractionDigits(10);
    }

    public static void doNothing() {
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

}
