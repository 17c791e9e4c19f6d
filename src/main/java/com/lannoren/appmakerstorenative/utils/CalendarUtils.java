/*
 * Turns Unix seconds held as text into a fixed-format UTC timestamp string.
 */
package com.lannoren.appmakerstorenative.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions of calendar times, which the app holds as Unix seconds in text.
 */
public class CalendarUtils {

    private static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Seconds as text to an ISO 8601 UTC date, e.g. "0" to "1970-01-01T00:00:00Z"; null for
     * empty or non-numeric text.
     */
    public static String secondsToUTCStringDate(String seconds) {
        // A minus sign fails isDigitsOnly, so times before 1970 also give null.
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return null;
        }
        // A new formatter each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat(UTC_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds become milliseconds for Date, e.g. "86400" gives "1970-01-02T00:00:00Z".
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
