/*
 * Holds a binding to ConnectService for as long as the page lives and shows whether the link to
 * the PC is up. The label is updated when the service binds and when connect or disconnect
 * broadcasts arrive. Four entries start the class's video list and file list with "isScreenSync"
 * set, the system image picker (whose result opens PaletteImageActivity) and the blank
 * PaletteActivity. Ending the sync stops everything on the service and closes the page. Receivers
 * and the binding made in initParams are released in onDestroy.
 */
package com.zaltano.school369.teacher.ui.screenSync;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.util.ToastUtil;

import com.zaltano.acc369common.global.BroadcastActions;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.acc369common.ui.palette.PaletteActivity;
import com.zaltano.acc369common.ui.palette.PaletteImageActivity;
import com.zaltano.acc369common.ui.record.ConnectService;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.resource.ClassFileListActivity;
import com.zaltano.school369.teacher.ui.resource.ClassVideoListActivity;

import databinding2.ActivityScreenAssistBinding;

import ui.TitleBarHelper;

/**
 * 投屏辅助页, shown while the phone's screen is synced to the PC: opens the class's micro-videos,
 * class files, a picture from the gallery or a blank board in their screen sync (palette) forms,
 * and ends the sync.
 */
public class ScreenAssistActivity extends YsDataBindingActivity<ActivityScreenAssistBinding> {
    /**
     * Request code of the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 114;

    private TeachingClassBean classBean;
    /**
     * Null until the service binds and again after it disconnects; every use checks for null.
     */
    private ConnectService connectService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_assist;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        // Both receivers only refresh the label, and they stay registered until onDestroy.
        BroadcastUtil.registerReceiver(socketReceiver, BroadcastActions.ACTION_SOCKET_CONNECT);
        BroadcastUtil.registerReceiver(disconnectReceiver, BroadcastActions.ACTION_SOCKET_DISCONNECT);
        // BIND_AUTO_CREATE creates the service if needed; binding completes asynchronously, so
        // connectService is only set later in onServiceConnected.
        bindService(new Intent(mActivity, ConnectService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, "投屏");
        getContentViewBinding().setClickListener(clickListener);
        // Usually shows the disconnected text here, because binding has not finished yet;
        // onServiceConnected updates it.
        updateSyncState();
    }

    @Override
    protected void loadData() {
    }

    private void updateSyncState() {
        // A missing service counts as not connected.
        boolean connected = connectService != null && connectService.isConnected();
        getContentViewBinding().tvSync.setText(connected ? "正在投屏" : "投屏已断开");
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityScreenAssistBinding binding = getContentViewBinding();
            Intent intent;
            // Clicks are told apart by comparing the view with the binding's views, so one
            // listener serves all five.
            if (v == binding.llItemOne) {
                // 微课
                intent = new Intent(mActivity, ClassVideoListActivity.class);
                intent.putExtra("classBean", classBean);
                intent.putExtra("isScreenSync", true);
                startActivity(intent);
            } else if (v == binding.llItemTwo) {
                // 课件
                intent = new Intent(mActivity, ClassFileListActivity.class);
                intent.putExtra("classBean", classBean);
                intent.putExtra("isScreenSync", true);
                startActivity(intent);
            } else if (v == binding.llItemThree) {
                // 相册
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The chosen picture's URI comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } else if (v == binding.llItemFour) {
                // 白板
                startActivity(new Intent(mActivity, PaletteActivity.class));
            } else if (v == binding.tvAction) {
                showExitDialog();
            }
        }
    };

    private void showExitDialog() {
        CommonDialogFactory.showTwoButtonDialog(mActivity, "你要退出投屏么？", "否", "是", new DialogUtil.ConfirmListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickRight(Dialog dialog) {
                dialog.dismiss();
                if (connectService != null) {
                    // Skipped when the service is not bound; the page closes either way.
                    connectService.stopAll();
                }
                finish();
            }
        }, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, does nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(mActivity, PaletteImageActivity.class);
            intent.putExtra("uri", data.getData());
            intent.putExtra("isLocal", true);
            startActivity(intent);
        }
    }

    BroadcastReceiver socketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSyncState();
        }
    };

    BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The page stays open after a drop; only the toast and the label change.
            ToastUtil.showToast(mActivity, "与电脑的连接已断开");
            updateSyncState();
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connectService = ((ConnectService.LocalBinder) service).getService();
            updateSyncState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the reference; the label keeps its last text until a broadcast arrives.
            connectService = null;
        }
    };

    @Override
    protected void onDestroy() {
        BroadcastUtil.unregisterReceiver(socketReceiver);
        BroadcastUtil.unregisterReceiver(disconnectReceiver);
        // Matches bindService in initParams; ending the sync itself is left to stopAll in the exit
        // dialog.
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
