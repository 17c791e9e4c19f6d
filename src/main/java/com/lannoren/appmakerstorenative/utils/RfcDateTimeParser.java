/*
 * Rewrites an RFC 3339 string with regexes into one fixed shape, date, time, exactly three
 * fraction digits and a +hhmm zone, then hands it to a strict SimpleDateFormat; any text that
 * still does not fit gives null.
 */
package com.lannoren.appmakerstorenative.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses RFC 3339 date-times as Atom feeds write them: "2024-05-02T10:00:00Z",
 * "2024-05-02T10:00:00.250+02:00", or a bare date "2024-05-02".
 */
public class RfcDateTimeParser {

    /**
     * Returns null when the text is not an RFC 3339 date-time.
     */
    public static Date parseDateString(String dateString) {
        // Trimming and upper-casing let a lowercase "t" or "z" match the pattern.
        String text = dateString.trim().toUpperCase(Locale.ENGLISH);
        // Exactly ten characters is taken as a bare date, e.g. "2024-05-02", which becomes
        // midnight UTC.
        if (text.length() == 10) {
            text += "T00:00:00Z";
        }
        // fractional seconds are cut to milliseconds
        text = text.replaceFirst("(\\d\\d:\\d\\d:\\d\\d)(?:\\.(\\d{1,3})\\d*)?", "$1.$2000").replaceFirst("\\.(\\d{3})\\d*", ".$1");
        // "Z" and "+hh:mm" both become an RFC 822 zone, "+0000" / "+hhmm"
        text = text.replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        // By now "2024-05-02T10:00:00.25+02:00" has become "2024-05-02T10:00:00.250+0200": a
        // missing fraction gets ".000", a short one is padded with zeros and a long one is cut to
        // three digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
