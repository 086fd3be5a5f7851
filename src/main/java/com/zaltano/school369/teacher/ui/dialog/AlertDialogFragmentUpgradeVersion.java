/*
 * Shows a version-upgrade prompt that cannot be cancelled. Type 3 shows a single forced-upgrade
 * button, and any other type shows a left button that dismisses and a right button that downloads.
 * setUpgradeInfo must be called before the dialog is created, because initViews reads its fields.
 * Downloading needs WRITE_EXTERNAL_STORAGE on API 23 and above. If that is missing, it requests
 * the permission with code 111 and onRequestPermissionsResult retries startDownload. A download
 * dismisses the dialog, starts DownloadService with the app name and the URL, and finishes every
 * activity held by ActivityStack.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityStack;
import app.util.ToastUtil;
import com.zaltano.acc369common.ui.dialog.YsDialogFragment;
import com.zaltano.framework.download.DownloadService;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.R;

public class AlertDialogFragmentUpgradeVersion extends YsDialogFragment implements DialogInterface.OnKeyListener {
    private static final String TAG = "AlertDialogFragmentUpgradeVersion";

    protected Activity activity;
    protected Dialog dialog;

    protected TextView titleView;
    protected TextView contentView;
    protected LinearLayout buttonLayout;
    protected TextView forceUpgradeView;
    protected TextView leftView;
    protected TextView rightView;

    /**
     * The default 0 selects the two-button layout.
     */
    protected int upgradeType = 0;
    protected String title;
    protected String content;
    protected String downloadUrl;

    public static AlertDialogFragmentUpgradeVersion newInstance() {
        return new AlertDialogFragmentUpgradeVersion();
    }

    public void setUpgradeInfo(int type, String title, String content, String downloadUrl){
        this.upgradeType = type;
        this.content = content;
        this.downloadUrl = downloadUrl;
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        View titleView = activity.getLayoutInflater().inflate(R.layout.dialog_upgrade_version, null);
        dialog = new Dialog(activity, R.style.Theme_dialog);
        // A plain background: the theme's inset one would cut the full-width prompt off at the right.
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_color_white);
        // The content takes the full display width.
        dialog.setContentView(titleView, new ViewGroup.LayoutParams(activity.getWindowManager()
                .getDefaultDisplay().getWidth(), WindowManager.LayoutParams.MATCH_PARENT));

        initViews(titleView);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Together with the disabled cancel settings, this routes key presses to onKey, which
        // swallows the back key.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    private void initViews(View dialogView) {
        titleView = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        contentView = (TextView) dialogView.findViewById(R.id.tv_update_content);
        buttonLayout = (LinearLayout) dialogView.findViewById(R.id.ll_two_button);
        forceUpgradeView = (TextView) dialogView.findViewById(R.id.tv_force_upgrade);
        leftView = (TextView) dialogView.findViewById(R.id.tv_left);
        rightView = (TextView) dialogView.findViewById(R.id.tv_right);

        updateButtons(upgradeType, title,  content);

        leftView.setOnClickListener(clickListener);
        rightView.setOnClickListener(clickListener);
        forceUpgradeView.setOnClickListener(clickListener);
    }

    /**
     * Type 3 shows only the forced button, and every other value shows the two-button row.
     */
    private void updateButtons(int type, String title, String content) {
        if (type == 3) {
            forceUpgradeView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space in the layout. Invisible views also receive
            // no clicks, so the left button cannot be pressed in forced mode.
            buttonLayout.setVisibility(View.INVISIBLE);
        } else {
            forceUpgradeView.setVisibility(View.INVISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }

        titleView.setText(this.title);
        contentView.setText(content);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    dialog.dismiss();
                    break;

                case R.id.tv_right:
                    AspLog.log(TAG, " click right button...");
                    startDownload();
                    break;

                case R.id.tv_force_upgrade:
                    AspLog.log(TAG, " click force upgrade...");
                    startDownload();
                    break;
            }
        }
    };

    private void startDownload() {
        // Below API 23 the permission is granted at install, so no runtime check is made there.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The dialog stays open while the request is pending. The result reaches this
                // fragment's onRequestPermissionsResult with code 111.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                return;
            }
        }

        // The dialog is dismissed before the URL check, so an empty URL shows a toast and leaves
        // the app running.
        dialog.dismiss();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtil.showToast(activity, R.string.downloadLink_Null);
        } else {
            ToastUtil.showToast(activity, getResources().getString(R.string.download_progress));
            Intent downLoadIntent = new Intent(activity, DownloadService.class);//启动下载服务
            downLoadIntent.putExtra("title",getResources().getString(R.string.app_name));
            downLoadIntent.putExtra("downloadUrl", downloadUrl);
            activity.startService(downLoadIntent);
            // The download service is started first, and then every activity tracked by
            // ActivityStack is finished.
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        AspLog.log(TAG, " keyCode:"+keyCode);
        // The back key is consumed so it cannot close the prompt. Other keys return false and get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (111 == requestCode) {
            // When granted, startDownload runs again and now passes the check. A denial, or an
            // empty result from a cancelled request, shows a toast and leaves the dialog open.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                ToastUtil.showToast(activity, "没有下载权限");
            }
        }
    }

}
