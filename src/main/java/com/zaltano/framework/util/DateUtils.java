/*
 * Timestamps here are milliseconds since the epoch. Every format and parse builds a new
 * SimpleDateFormat in the default locale and time zone, so no formatter instance is shared between
 * calls or threads. Null or unreadable input answers 0 instead of throwing, and getTimeInterval
 * relies on that 0 to spot a missing time. The week helpers start from Calendar.getInstance, so
 * they follow the device's current date and time zone.
 */
package com.zaltano.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time helpers: formatting millisecond timestamps with patterns, parsing them back,
 * time-of-day seconds and the days of the current week (Monday first).
 */
public class DateUtils {

    /** Pattern of format(long) and formatTime(long). */
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /** Pattern of formatDate(long). */
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    /** Pattern of getCurrentTime and parseDateTime. */
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed Sunday first, as Calendar's DAY_OF_WEEK minus one; getCurrentWeekIndex and
     * getWeekDayName both use this order.
     */
    private static final String[] WEEK_DAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /** Formats the timestamp (ms) as "yyyy-MM-dd HH:mm". */
    public static String format(long millis) {
        return format(millis, PATTERN_DATE_TIME);
    }

    /** Formats the timestamp (ms) with the SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        // A fresh formatter per call, because SimpleDateFormat keeps parsing state and must not be
        // shared between threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Formats the timestamp (ms) as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return format(millis, PATTERN_DATE);
    }

    /** Formats the timestamp (ms) with the SimpleDateFormat pattern. */
    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Formats the timestamp (ms) as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format(millis, PATTERN_DATE_TIME);
    }

    /** Formats the timestamp (ms) with the SimpleDateFormat pattern. */
    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * A short text for how long ago the timestamp (ms) was: "刚刚" under a minute (or in the
     * future), "N分钟前" under an hour, "N小时前" under a day, then "MM-dd" within the current
     * year and "yyyy-MM-dd" before it.
     */
    public static String getTimeText(long millis) {
        long now = System.currentTimeMillis();
        // A timestamp in the future gives a negative diff, which falls under the first branch.
        long diff = now - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Integer division truncates: 150 000 ms ago is 2.5 minutes and prints "2分钟前".
            return (diff / (60 * 1000L)) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            // Also truncated: 5 400 000 ms (1.5 h) ago gives "1小时前".
            return (diff / (60 * 60 * 1000L)) + "小时前";
        }
        // Compares the four-digit years as text. So a time from 3 January seen on 5 January gives
        // "01-03", and one from last December gives the full date.
        if (format(millis, "yyyy").equals(format(now, "yyyy"))) {
            return format(millis, "MM-dd");
        }
        return format(millis, PATTERN_DATE);
    }

    /** Formats the current time with the pattern. */
    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** Formats the current date with the pattern, e.g. "yyyyMMdd". */
    public static String formatCurrentDate(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** A duration in seconds as "mm:ss", e.g. 83 gives "01:23"; whole hours add to the minutes. */
    public static String formatSeconds(long seconds) {
        // 3725 seconds gives 62 minutes and 5 seconds, printed "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), PATTERN_FULL);
    }

    /**
     * Seconds from start to end, both "yyyy-MM-dd HH:mm:ss" as getCurrentTime gives them; 0 when
     * either is missing or cannot be parsed.
     */
    public static long getTimeInterval(String startTime, String endTime) {
        long start = parseDateTime(startTime);
        long end = parseDateTime(endTime);
        // Without this check, a failed start would leave end / 1000, the whole number of seconds
        // since the epoch.
        if (start == 0 || end == 0) {
            return 0;
        }
        // Whole seconds, truncated toward zero: "2020-01-01 10:00:00" to "2020-01-01 10:01:30"
        // gives 90. An end before the start gives a negative result.
        return (end - start) / 1000;
    }

    /** Parses the text with the pattern into a timestamp (ms); 0 when it cannot be parsed. */
    public static long parse(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        try {
            // DateFormat.parse(String) reads from the start of the text and may ignore anything
            // left after a full match.
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" into a timestamp (ms); 0 when it cannot be parsed. */
    public static long parseDateTime(String text) {
        return parse(text, PATTERN_FULL);
    }

    /**
     * Seconds since midnight of a "HH:mm" (or "HH:mm:ss") time, e.g. "08:00" gives 28800; 0 when
     * it cannot be read.
     */
    public static long parseTimeOfDay(String time) {
        if (time == null) {
            return 0;
        }
        // "08:30" splits into "08" and "30", giving 8×3600 + 30×60 = 30600. An empty string splits
        // into one empty part, whose parse fails, so it gives 0.
        String[] parts = time.trim().split(":");
        try {
            // Values are not bounded: "25:70" gives 25×3600 + 70×60 = 94200.
            long seconds = Long.parseLong(parts[0].trim()) * 3600;
            if (parts.length > 1) {
                seconds += Long.parseLong(parts[1].trim()) * 60;
            }
            if (parts.length > 2) {
                seconds += Long.parseLong(parts[2].trim());
            }
            return seconds;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Midnight (ms) of the day that lies dayOffset days after this week's Monday: 0 is Monday,
     * 6 is Sunday, 7 is next Monday and -7 last Monday.
     */
    public static long getWeekDayMillis(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Clearing the time of day makes the result the day's midnight, not the current moment
        // shifted by days.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Days back to Monday: Monday 0, Tuesday 1, ..., Sunday 6.
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // On a Wednesday, DAY_OF_WEEK is 4, so sinceMonday is 2; dayOffset 4 then moves 2 days
        // forward to Friday. add rolls across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset - sinceMonday);
        return calendar.getTimeInMillis();
    }

    /** Today's index in a Sunday-first week: 0 for Sunday, 1 for Monday, ..., 6 for Saturday. */
    public static int getCurrentWeekIndex() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The Chinese day name for a weekday number, 1 (Monday) to 6 (Saturday) and 7 or 0
     * (Sunday): 1 gives "一", 7 gives "日".
     */
    public static String getWeekDayName(int weekDay) {
        // The double modulo keeps negative input in range: -1 gives ((−1 % 7) + 7) % 7 = 6, "六". 7
        // and 0 both give index 0, "日".
        return WEEK_DAY_NAMES[((weekDay % 7) + 7) % 7];
    }
}
