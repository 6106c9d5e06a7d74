/*
 * Static helpers for date and time text. They provide Joda-Time formatters that are each created
 * on first request and then kept in a static field. They also split a millisecond count into
 * minutes and seconds, or into hours, minutes and seconds. Only the product formatter has an
 * explicit locale; the others keep Joda's default.
 */
package pl.evdedex.publio.utils;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.evdedex.publio.AppConst;

public class DateTimeUtils {

    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    public static final int MILLIS_IN_SECOND = 1000;

    private static DateTimeFormatter dateFormatter;
    private static DateTimeFormatter dateProductFormatter;
    private static DateTimeFormatter dateTimeFormatter;
    private static DateTimeFormatter bookmarkDateTimeFormatter;

    public static DateTimeFormatter getDateFormatter() {

        // Built on the first call and returned as the same instance afterwards.
        if (dateFormatter == null) {
            dateFormatter = DateTimeFormat.forPattern("d.MM.yyyy");
        }

        return dateFormatter;
    }

    public static DateTimeFormatter getDateProductFormatter() {

        if (dateProductFormatter == null) {
            // MMMM prints the full month name, so the app locale decides the language of the
            // month.
            dateProductFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(AppConst.APP_LOCALE);
        }

        return dateProductFormatter;
    }

    public static DateTimeFormatter getDateTimeFormatter() {

        if (dateTimeFormatter == null) {
            dateTimeFormatter = DateTimeFormat.forPattern("d.MM.yyyy HH:mm:ss");
        }

        return dateTimeFormatter;
    }

    public static DateTimeFormatter getBookmarkDateTimeFormatter() {

        if (bookmarkDateTimeFormatter == null) {
            bookmarkDateTimeFormatter = DateTimeFormat.forPattern("HH:mm / d.MM.yyyy");
        }

        return bookmarkDateTimeFormatter;
    }

    public static String formatTimeUpToMinutes(long millis) {
        // Example: 125000 ms becomes 125 s, then 2 min and 5 s, giving "02:05". Minutes are not
        // capped, so 3700000 ms gives "61:40".
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        return String.format(AppConst.APP_LOCALE, "%02d:%02d", minutes, seconds);
    }

    public static String formatTimeUpToMinutes(long millis, String format) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        // The caller's format receives minutes and then seconds, as two long arguments.
        return String.format(AppConst.APP_LOCALE, format, minutes, seconds);
    }

    public static String formatDurationUpToHours(long millis) {
        // Example: 3725000 ms becomes 3725 s, then 62 min and 5 s, then 1 h and 2 min, giving
        // "1:02:05".
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        long hours = minutes / 60;
        minutes = minutes % 60;

        return String.format(AppConst.APP_LOCALE, "%d:%02d:%02d", hours, minutes, seconds);
    }
}
