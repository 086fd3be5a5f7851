/*
 * Shows and hides one loading dialog shared across the app. Every show overload ends in the
 * String/listener/flag version, which first dismisses any current dialog and then builds a new
 * one. hideLoading dismisses whichever dialog was shown last.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.LoadingDialogBinding;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.ResourceUtils;

public class LoadingDialogUtil {
    private static final String TAG = "LoadingDialogUtil";
    /**
     * Only one dialog is tracked at a time. It keeps a reference to the activity it was built with
     * until replaced.
     */
    private static Dialog loadingDialog;

    /**
     * Overloads without the flag make the dialog cancelable by touching outside it.
     */
    public static void showLoading(Activity activity, int text ) {
        showLoading(activity, text, null, true );
    }

    public static void showLoading(Activity activity, int text, boolean cancelableCancel ) {
        showLoading(activity, text, null, cancelableCancel );
    }

    public static void showLoading(Activity activity, int text, DialogInterface.OnKeyListener keyClickListener, boolean cancelableCancel ) {
        // Resolves the string resource id before delegating.
        showLoading(activity, activity.getString(text), keyClickListener, cancelableCancel );
    }

    public static void showLoading(Activity activity, String text) {
        showLoading(activity, text, null, true );
    }

    public static void showLoading(Activity activity, String text, boolean cancelableCancel) {
        showLoading(activity, text, null, cancelableCancel );
    }

    public static void showLoading(Activity activity, String text, DialogInterface.OnKeyListener keyClickListener, boolean cancelableCancel) {
        // Dismisses any earlier dialog first, so at most one stays on screen.
        hideLoading();
        LoadingDialogBinding loadingDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.loading_dialog, null, false);
        loadingDialog = new Dialog(activity, R.style.Theme_dialog);
        // The width is two thirds of the screen width, e.g. 720 px on a 1080 px screen.
        loadingDialog.setContentView(loadingDialogBinding.getRoot(), new ViewGroup.LayoutParams(2*activity.getWindowManager().getDefaultDisplay().getWidth()/3, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingDialogBinding.loadingText.setText(text);
        // 如果当前系统版本>=6.0，进行旋转动画更换
        if(Build.VERSION.SDK_INT>22){
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.loading_22);
            loadingDialogBinding.progressBar.setIndeterminateDrawable(drawable);
        }

        // The flag controls only cancelling by a touch outside the dialog.
        loadingDialog.setCanceledOnTouchOutside(cancelableCancel);
        // No window is shown for an activity that is finishing. The dialog is still stored, so a
        // later hideLoading just dismisses it.
        if (!activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public static void hideLoading() {
        // The field is not cleared, so later calls dismiss the same dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
