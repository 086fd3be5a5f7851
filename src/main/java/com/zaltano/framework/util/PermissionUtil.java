/*
 * requestPermissions asks the system for whichever of the given permissions are not yet granted.
 * verifyPermissions then checks the grant results later passed back to the Activity.
 */
package com.zaltano.framework.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    private static final int requestCode = 0;

    /**
     * Returns true when nothing needs asking: an empty list, an API level below 23 where
     * permissions are granted at install, or all permissions already granted. Otherwise it
     * requests only the missing ones with request code 0 and returns false, and the answer arrives
     * asynchronously.
     */
    public static boolean requestPermissions(Activity activity, List<String> permissions) {
        if (!CollectionUtil.isEmpty(permissions)) {
            List<String> lacks = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        lacks.add(permission);
                    }
                }
                if (!CollectionUtil.isEmpty(lacks)) {
                    activity.requestPermissions(lacks.toArray(new String[lacks.size()]), requestCode);
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean verifyPermissions(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, which is possible when the request was cancelled, counts as not
        // granted.
        if (grantResults != null && grantResults.length > 0) {
            // True only if every entry is PERMISSION_GRANTED.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
