/*
 * Builds a medium date format for a locale with its time zone fixed to UTC; each call returns a
 * new instance that no caller shares.
 */
package util;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The date format of the date buttons and results: the locale's medium date, in UTC like the pickers. */
public final class DateFormats {
    private DateFormats() {
    }

    public static DateFormat forLocale(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        // A time at midnight UTC formatted in a zone west of UTC would show the day before.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
