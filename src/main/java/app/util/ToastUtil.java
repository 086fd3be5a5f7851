/*
 * Shows short toasts from a string or a string resource, logging instead of failing when the
 * context is null.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.zaltano.framework.util.AspLog;

/**
 * 描 述 :toast
 */

public class ToastUtil {

    private static final String TAG = "ToastUtil";
    public static void showToast(Context context, String text) {
        // A null context only writes a debug log, and no toast is shown.
        if (context == null) {
            AspLog.d(TAG, "context is null...");
        } else {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showToast(Context context, int text) {
        if (context == null) {
            AspLog.d(TAG, "context is null...");
        } else {
            // The resource id is resolved to text before the toast is built.
            Toast toast = Toast.makeText(context, context.getResources().getString(text), Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
