/*
 * Runs a camera QR scan through ScanCaptureManager, bound to the layout's scanner view. On a
 * result it starts ScreenLoginActivity with the trimmed text as "serverIp", together with the
 * class passed in. The manager is created in initView and then receives the activity's resume,
 * pause, save, permission and destroy calls, so those methods rely on initView having run. Each
 * resume also shows which WiFi the phone is on.
 */
package com.zaltano.school369.teacher.ui.screenSync;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import app.util.ActivityStack;

import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityScanBinding;

import ui.TitleBarHelper;

/**
 * 扫码投屏: scans the QR code the PC shows, whose text is the PC's address, and opens the screen
 * sync login for it. The page joins the screen sync's chain of pages, which the login page closes.
 */
public class ScanActivity extends YsDataBindingActivity<ActivityScanBinding> {
    /**
     * Passed through unchanged to the login page.
     */
    private TeachingClassBean classBean;
    /**
     * Kept from initParams because the capture manager is only created in initView and needs the
     * saved state there.
     */
    private Bundle savedState;
    private ScanCaptureManager captureManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        savedState = savedInstanceState;
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, "扫码投屏");
        captureManager = new ScanCaptureManager(this, getContentViewBinding().viewScanner, scanResultListener);
        captureManager.initializeFromIntent(getIntent(), savedState);
        // Decoding starts right away, and results arrive at scanResultListener.
        captureManager.decode();
    }

    @Override
    protected void loadData() {
    }

    ScanCaptureManager.ScanResultListener scanResultListener = new ScanCaptureManager.ScanResultListener() {
        @Override
        public void onScanned(String data) {
            Intent intent = new Intent(mActivity, ScreenLoginActivity.class);
            // trim removes spaces and line breaks around the scanned text before it is used as the
            // address.
            intent.putExtra("serverIp", data.trim());
            intent.putExtra("classBean", classBean);
            startActivity(intent);
        }
    };

    /** The phone has to be on the PC's WiFi; the page names the WiFi it is on. */
    private void showWifiState() {
        // Taken from the application context, which outlives this page.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A network id of -1 means WiFi is not joined to any network, which is shown the same as
        // having no WiFi.
        if (info != null && wifiManager.isWifiEnabled() && info.getNetworkId() != -1) {
            // getSSID wraps a plain network name in double quotes, which are stripped for display.
            getContentViewBinding().tvWifiState.setText("当前WiFi：" + info.getSSID().replace("\"", ""));
        } else {
            getContentViewBinding().tvWifiState.setText("未连接WiFi，请连接与电脑相同的WiFi");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WiFi can change while the page is hidden, so the label is refreshed on every resume.
        showWifiState();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the page leaves the flow and the activity is torn down.
        captureManager.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
        super.onDestroy();
    }
}
