/*
 * Turns epoch-millisecond strings, or the current time, into text with fixed SimpleDateFormat
 * patterns in the device's default time zone and locale. Every formatter is built inside the call,
 * so no formatter instance is shared between threads.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * The pattern comes from the caller, and an invalid one makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String formatCurrent(String format) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(format);
        java.util.Date nowTime = new java.util.Date();
        return dateFormat.format(nowTime);
    }

    /**
     * Empty input gives empty output, null input throws NullPointerException at equals, and
     * non-numeric text throws NumberFormatException from Long.valueOf, and each method below
     * repeats these checks. For example "86400000" gives 1970-01-02 when the default zone is UTC.
     */
    public static String formatDate(String dateTime) {
        if (dateTime.equals("")) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(Long.valueOf(dateTime)));
    }

    public static String formatDateTimeDots(String dateTime) {
        if (dateTime.equals("")) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return format.format(new Date(Long.valueOf(dateTime)));
    }

    public static String formatDateTime(String dateTime, boolean isNewLine) {
        if (dateTime.equals("")) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(Long.valueOf(dateTime)));
    }

    public static String formatDateTimeNewline(String dateTime) {
        if (dateTime.equals("")) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
        return format.format(new Date(Long.valueOf(dateTime)));
    }

    public static String formatSlashDate(String dateTime) {
        if (dateTime.equals("")) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(new Date(Long.valueOf(dateTime)));
    }

}
