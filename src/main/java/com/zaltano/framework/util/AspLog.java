/*
 * Every call goes straight to android.util.Log, with the message passed through String.valueOf.
 * The many names funnel into a few bodies: error shares Log.e with e, info shares Log.i with i,
 * and debug, log, print, a, b and c all delegate to d. A change to how debug output is gated
 * therefore belongs in d and v alone.
 */
package com.zaltano.framework.util;

import android.util.Log;

/**
 * Logging facade over android.util.Log. Every method takes a tag and a message. Debug-level
 * output (d, debug, log, print, a, b, c and v) is written only while debugEnabled is true;
 * info, warning and error output is always written.
 */
public class AspLog {

    /** Callers test this before building a costly debug message. */
    public static boolean isDebug = true;

    /** Turns the debug-level methods on or off. */
    public static boolean debugEnabled = true;

    /** Logs at error level. */
    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so no null ever reaches Log.
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs at error level. */
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs at warning level. */
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /** Logs at info level. */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logs at info level. */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logs at debug level. */
    public static void d(String tag, String msg) {
        // debugEnabled is read on every call, so changing it takes effect at once for d and all
        // its aliases. The caller has still built the message string, even when nothing is
        // written.
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /** Logs at debug level. */
    public static void debug(String tag, String msg) {
        // Delegating to d makes this alias follow the same debugEnabled check.
        d(tag, msg);
    }

    /** Logs at debug level. */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    /** Logs at debug level. */
    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    /** Logs at debug level. */
    public static void a(String tag, String msg) {
        d(tag, msg);
    }

    /** Logs at debug level. */
    public static void b(String tag, String msg) {
        d(tag, msg);
    }

    /** Logs at debug level. */
    public static void c(String tag, String msg) {
        d(tag, msg);
    }

    /** Logs at verbose level. */
    public static void v(String tag, String msg) {
        // v has its own check rather than calling d, because it writes at verbose level, not
        // debug.
        if (debugEnabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}
