/*
 * Plays a URL full screen in landscape through a VideoPlayer that drives a TXCloudVideoView and a
 * YsMediaController. setData and setUseWakeLock are called before the dialog is shown. initView
 * builds the player and wires the controller's close button. Every onStart calls loadData, which
 * takes the optional wake lock and starts playback only when player.checkUrl accepts the URL.
 * Player events return through onPlayEvent, which updates the controller, stops playback on
 * certain codes and shows the description of any negative event as a toast, while onDestroy
 * restores portrait and tears the player down.
 */
package com.zaltano.acc369common.ui.dialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.DialogVideoPlayerBinding;
import player.VideoPlayer;

import com.MyApplication;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.mediaview.YsMediaController;

/**
 * 腾讯视频
 */

public class AlertDialogFragmentVideoPlayer extends YsDataBindingDialogFragment<DialogVideoPlayerBinding> implements ITXLivePlayListener {

    private static final String TAG = "AlertDialogFragmentVideoPlayer";
    private String url;
    private String title;

    private TXCloudVideoView playerView;
    private VideoPlayer player;
    private YsMediaController mediaController;

    /**
     * Wall-clock time in milliseconds of the last progress update that onPlayEvent applied.
     */
    private long lastSeekTime = 0;
    /**
     * Render mode handed to the player in initView.
     */
    private int renderMode = 1;
    private boolean useWakeLock = false;

    public static AlertDialogFragmentVideoPlayer newInstance() {
        return new AlertDialogFragmentVideoPlayer();
    }

    public AlertDialogFragmentVideoPlayer setData(String title, String url) {
        this.title = title;
        this.url = url;
        return this;
    }

    public void setUseWakeLock(boolean useWakeLock) {
        this.useWakeLock = useWakeLock;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_video_player;
    }

    //设置横屏
    @Override
    public void setOrientation() {
        // Overrides the base class hook; onDestroy sets portrait again.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    @Override
    protected void initView(View view) {
        playerView = getContentViewBinding().videoView;
        mediaController = getContentViewBinding().mediaController;

        // The player gets its view, controller and listener here, before loadData calls playUrl
        // from onStart.
        player = new VideoPlayer(getActivity());
        player.setPlayerView(playerView);
        player.setMediaController(mediaController);
        player.setRenderMode(renderMode);
        player.setPlayListener(this);

        TXLivePlayConfig playConfig = new TXLivePlayConfig();

        // Button index 0 of the controller closes the dialog.
        mediaController.setButtonClickListener(0, closeListener);
        if (!TextUtils.isEmpty(title)) {
            mediaController.setTitle(title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    protected void loadData() {
        if (useWakeLock && !MyApplication.isWakeLockHeld()) {
            MyApplication.setWakeLock(true);
        }
        // checkUrl decides whether playback starts at all, and a rejected URL leaves the dialog
        // open with nothing playing. The SDK version is logged only when the array holds at least
        // four numbers, so the format call never reads past its end.
        if (player.checkUrl(mActivity, url)) {
            StringBuilder sb = new StringBuilder();
            int[] sdkVer = TXLivePlayer.getSDKVersion();
            if (sdkVer != null && sdkVer.length >= 4) {
                sb.append(String.format("rtmp sdk version:%d.%d.%d.%d ", sdkVer[0], sdkVer[1], sdkVer[2], sdkVer[3]));
                AspLog.debug(TAG, sb.toString());
            }
            player.playUrl(url);
        }
    }


    @Override
    public void onDestroy() {
        // Releases the wake lock and restores portrait first; after the base teardown the listener
        // is cleared before stopping, so no play event reaches this fragment, and the view is
        // destroyed last.
        if (useWakeLock) {
            MyApplication.releaseWakeLock(true);
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //切成竖屏
        super.onDestroy();

        if (player != null) {
            player.setPlayListener(null);
            player.stopPlay(true);
        }
        playerView.onDestroy();
    }

    @Override
    public void onStop() {
        AspLog.debug(TAG, "onStop");
        if (useWakeLock && MyApplication.isWakeLockHeld()) {
            MyApplication.setWakeLock(false);
        }
        super.onStop();
    }


    /**
     * Event 2004 calls the controller's onPlayBegin, 2007 shows loading, and 2006 or -2301 stop
     * playback. For 2005, progress is skipped while the user drags the seek bar and is applied at
     * most every 500 ms. For example, with the last update at 1000 ms, an event at 1300 ms is
     * dropped and one at 1600 ms is applied and becomes the new reference.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        AspLog.debug(TAG, "PlayFirstRender,event=" + event + " mTrackingTouchTS:" + lastSeekTime + " mMediaController.isDragging():" + mediaController.isDragging());
        if (event == 2004) {
            mediaController.onPlayBegin();
        } else if (event == 2005) {
            if (mediaController.isDragging()) {
                return;
            }
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");
            long curTS = System.currentTimeMillis();

            // 进度最多每500ms刷新一次
            if (Math.abs(curTS - lastSeekTime) < 500) {
                return;
            }
            lastSeekTime = curTS;

            player.setPosition(progress);
            player.setDuration(duration);


        } else if (event == 2006 || event == -2301) {
            stopPlayback();
        } else if (event == 2007) {
            mediaController.onPlayLoading();
        }

        // Every negative code, -2301 included, also shows the bundle's description as a short
        // toast.
        if (event < 0) {
            Toast.makeText(mActivity, param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Resets the controller first, then stops the player if initView has created it.
     */
    private void stopPlayback() {
        mediaController.onPlayStop();
        if (player != null) {
            player.stopPlay(true);
        }
    }
}
