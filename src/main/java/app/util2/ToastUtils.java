/*
 * Shows short toasts one at a time, cancelling the previous toast before each new one is shown.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

	private static Toast currentToast;

	/**
	 * Show toast content with resource id.
	 */
	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	/**
	 * Show toast content.
	 */
	public static void showToast(Context context, CharSequence msg) {
		// The old toast is cancelled even when msg is empty, so an empty message only dismisses
		// it.
		if (currentToast != null) {
			currentToast.cancel();
			currentToast = null;
		}
		if (TextUtils.isEmpty(msg))
			return;
		currentToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		currentToast.show();
	}
}
