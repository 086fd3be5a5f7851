// Stand-in for the Umeng analytics SDK: nothing is sent; in debug mode events, errors and page
// times are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics calls of the app. No report leaves the device.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private static boolean debugMode;
    private static final Map<String, Long> pageStartTimes = new HashMap<String, Long>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Reports would be encrypted; with nothing sent there is nothing to encrypt.
     */
    public static void enableEncrypt(boolean enable) {
    }

    /**
     * Per-activity duration tracking; the stand-in tracks pages only when told through
     * onPageStart and onPageEnd.
     */
    public static void openActivityDurationTrack(boolean open) {
    }

    public static void reportError(Context context, Throwable e) {
        if (debugMode) {
            Log.d(TAG, "error", e);
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        if (debugMode) {
            // Only logged, and only in debug mode; the SDK records the event for upload.
            Log.d(TAG, "event " + eventId + " " + attributes);
        }
    }

    public static synchronized void onPageStart(String pageName) {
        // A second start under the same name restarts the timing of that page.
        pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
    }

    /**
     * Ends the page started under the same name; a page never started is ignored.
     */
    public static synchronized void onPageEnd(String pageName) {
        Long start = pageStartTimes.remove(pageName);
        if (start != null && debugMode) {
            Log.d(TAG, "page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
