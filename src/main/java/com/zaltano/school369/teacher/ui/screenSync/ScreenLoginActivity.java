/*
 * Screen-casting login page. It binds the connection service at start, and on login it asks for
 * screen-capture consent (or, below API 21, requires root) before telling the service to connect
 * to the server address passed in the intent. The service reports the outcome through a local
 * broadcast. On success the assist page opens for the same class and this chain of pages closes;
 * on failure a toast is shown. A pending flag covers a login that finishes before the service is
 * bound, and the exit dialog stops the service and closes all tracked sub activities.
 */
package com.zaltano.school369.teacher.ui.screenSync;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.ui.click.DebouncedClickListener;
import app.util.ActivityStack;
import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.acc369common.ui.record.ConnectService;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.RootUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.ActivityScreenLoginBinding;

import ui.TitleBarHelper;

/**
 * Description: 登录投屏页面
 */

public class ScreenLoginActivity extends YsDataBindingActivity<ActivityScreenLoginBinding> {
    /**
     * Passed on unchanged to the assist page once the connection succeeds.
     */
    private TeachingClassBean classBean;
    private String serverIp;
    /**
     * Null until onServiceConnected runs; every use in this class checks for null first.
     */
    private ConnectService connectService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_login;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        serverIp = getIntent().getStringExtra("serverIp");
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");

        // The receiver registration, sub-activity tracking and service binding done here are each
        // undone in onDestroy, so keep them paired when moving either side.
        BroadcastUtil.registerReceiver(socketReceiver, "com.zaltano.socket_connect");
        ActivityStack.getInstance().addSubActivity(this);
        // Binding is asynchronous, so connectService stays null until onServiceConnected;
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(new Intent(mActivity, ConnectService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, "");
        getContentViewBinding().setClickListener(clickListener);

        // Usually runs before the service is bound and then does nothing; onServiceConnected calls
        // it again once connectService exists.
        updateLoginState();
    }

    /**
     * 更新登录状态
     */
    protected void updateLoginState() {
        // Only switches the layout into the logged-in state; nothing in this class switches it
        // back.
        if (connectService != null && connectService.isConnected()) {
            getContentViewBinding().btnAction.setVisibility(View.GONE);
            getContentViewBinding().tvTop.setVisibility(View.GONE);
            getContentViewBinding().tvBottom.setVisibility(View.VISIBLE);
            getContentViewBinding().tvLoginState.setText("Windows已登录");
        }
    }

    @Override
    protected void loadData() {

    }

    DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.bt_login:
                    onLoginClicked();
                    break;
                case R.id.tv_cancel:
                    onBackPressed();
                    break;
                case R.id.tv_exit:
                    showExitDialog();
                    break;
            }
        }
    };

    private void showExitDialog() {
        // The left button only dismisses. The right button also stops the service's communication
        // and finishes every sub activity registered with the stack, this one included.
        CommonDialogFactory.showTwoButtonDialog(mActivity, "你要退出投屏么？", "否", "是", new DialogUtil.ConfirmListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickRight(Dialog dialog) {
                dialog.dismiss();
                // 结束通信
                if (connectService != null) {
                    connectService.stopAll();
                }

                ActivityStack.getInstance().finishSubActivities();
            }
        }, "");
    }

    /**
     * 登录 - 请求授权投屏获取屏幕截图
     */
    private void onLoginClicked() {
        startScreenCapture();
    }

    BroadcastReceiver socketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the socket-connect action is registered, so this switch has a single case;
                // a missing state extra counts as success.
                switch (intent.getAction()) {
                    case "com.zaltano.socket_connect":
                        closeLoadingView();

                        boolean state = intent.getBooleanExtra("state", true);
                        if (state) {
                            // 连接成功
                            openScreenAssist();
                            // Because onBackPressed is overridden, this also finishes the other
                            // tracked sub activities, not just this page.
                            onBackPressed(); // 结束当前Activity

                        } else {
                            ToastUtil.showToast(mActivity, "当前网络与pc机不是同个wifi");
                        }
                        break;
                }
            }
        }
    };

    /**
     * 打开投屏辅助页
     */
    private void openScreenAssist() {
        Intent intent = new Intent(this, ScreenAssistActivity.class);
        intent.putExtra("classBean", classBean);
        startActivity(intent);
    }

    /**
     * 调起屏幕截屏服务授权窗口或开始连接Socket服务器
     */
    public void startScreenCapture() {
        // Below API 21 there is no MediaProjection, so capture relies on root and connects
        // directly. From 21 on, the system consent dialog is shown, and the connect waits for its
        // result under request code 113.
        if (android.os.Build.VERSION.SDK_INT < 21) {// 5.0以下
            if (RootUtil.isRooted()) { // root
                connectToServer(); // 投屏
            } else {
                ToastUtil.showToast(MyApplication.getInstance(), "该功能需要root权限");
            }

        } else { // 5.0以上
            startActivityForResult(SchoolTeacherApplication.getInstance().getMediaProjectionManager().createScreenCaptureIntent(), 113);
        }
    }

    private boolean connectPending;

    private void connectToServer() {
        // Relies on the service already being bound; if the user acts before onServiceConnected,
        // the connect is left pending and onServiceConnected makes it.
        if (connectService == null) {
            connectPending = true;
            return;
        }
        connectPending = false;
        // Passes the requestCode field (9001), not an activity-result code; the loading view
        // appears only when a connect was actually issued.
        connectService.connect(serverIp, requestCode);

        showLoadingView("正在连接");
    }

    private int requestCode = 9001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 113:
                // Connects only once the user has consented to the capture.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // The projection built from the consent result is stored on the application
                    // object before any connect starts, so other code can fetch it from there.
                    MediaProjection mediaProjection =
                            SchoolTeacherApplication.getInstance().getMediaProjectionManager().getMediaProjection(resultCode, data);
                    SchoolTeacherApplication.getInstance().setMediaProjection(mediaProjection);
                }
                if (resultCode == RESULT_OK) {
                    // A declined dialog ends here without connecting or showing any message.
                    connectToServer();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Reverses the receiver registration, stack entry and service binding made in initParams.
        BroadcastUtil.unregisterReceiver(socketReceiver);
        ActivityStack.getInstance().removeSubActivity(this);
        mActivity.unbindService(serviceConnection);

        super.onDestroy();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects ConnectService to hand back its LocalBinder, which holds only when
            // the service runs in this process.
            ConnectService.LocalBinder binder = (ConnectService.LocalBinder) service;
            connectService = binder.getService();

            updateLoginState();
            // Completes a login tap or consent result that arrived before binding finished.
            if (connectPending) {
                connectToServer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onBackPressed() {
        // Back from this page also closes every other sub activity registered with the stack.
        super.onBackPressed();

        // 结束整个链路中的页面
        ActivityStack.getInstance().finishSubActivities();
    }
}
