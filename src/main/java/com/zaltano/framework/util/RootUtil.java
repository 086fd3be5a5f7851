/*
 * Checks a fixed list of well-known su locations and reports root when any of them exists.
 */
package com.zaltano.framework.util;

import java.io.File;

/**
 * Tells whether the device is rooted, by looking for an su binary in the usual places.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su"
    };

    /** True when an su binary exists on the device. */
    public static boolean isRooted() {
        // Stops at the first path that exists. Only existence is tested, not whether the file can
        // run.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
