/*
 * Host activity for question pages that can play an explanation video above them. showVideo
 * reveals the video frame, loads a URL and remembers the calling fragment. When the player is
 * prepared, the frame height is sized to the video's aspect ratio and passed to that fragment.
 * Fullscreen changes switch the frame between full parent size and that cached height, and both
 * back and stop leave fullscreen first. The playback position is saved on pause and sought back to
 * on resume, while hideVideoExplain collapses the frame and notifies every question fragment.
 */
package com.zaltano.acc369common.ui.paper;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.universalvideoview.UniversalVideoView;
import com.zaltano.acc369common.ui.skin.SkinableFragmentActivity;
import com.zaltano.framework.util.AspLog;

import java.util.List;

public abstract class BaseVideoPaperActivity extends SkinableFragmentActivity implements UniversalVideoView.VideoViewCallback {

    private static final String TAG = "BaseVideoPaperActivity";

    protected FrameLayout mFlVideoExplain;
    protected UniversalMediaController mMediaControllerExplain;
    protected UniversalVideoView mVideoExplain;

    private LinearLayout llVideoHeight;

    /**
     * Written by pauseVideo. onResume acts on it only when it is above zero and then clears it, so
     * position 0 means there is nothing to restore.
     */
    protected int mPlayingPos = 0;
    /**
     * Computed in onPrepared and reused when leaving fullscreen; it stays 0 until a video has been
     * prepared.
     */
    protected int cachedHeight;
    /**
     * Set by showVideo; onPrepared sends the computed height to this fragment.
     */
    protected BasePaperQuestionFragment currentFragment;

    protected void initView() {
        // The subclass must assign mFlVideoExplain, mVideoExplain and mMediaControllerExplain
        // here, because initVideoView uses them straight away.
        initViewVideoExplain();
        initVideoView();
    }

    /**
     * 初始化VideoView
     */
    protected void initVideoView() {
        AspLog.b(TAG, "init video view...");

        mVideoExplain.setMediaController(mMediaControllerExplain);
        mVideoExplain.setVideoViewCallback(this);
        mVideoExplain.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Example: a frame 1080 px wide playing a 1280x720 video gets 1080 * 720 / 1280 = 607
            // px, since integer division truncates.
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 按视频宽高比调整容器高度
                int width = mFlVideoExplain.getWidth();
                // A stream of unknown size (sound only) keeps the container's set height.
                cachedHeight = mp.getVideoWidth() > 0 ? width * mp.getVideoHeight() / mp.getVideoWidth()
                        : mFlVideoExplain.getLayoutParams().height;
                ViewGroup.LayoutParams layoutParams = mFlVideoExplain.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = cachedHeight;
                mFlVideoExplain.setLayoutParams(layoutParams);
                // Null until showVideo has been called with a fragment, in which case only the
                // frame is resized.
                if(currentFragment != null){
                    currentFragment.setVideoHeight(cachedHeight);
                }
            }
        });
        mVideoExplain.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
        // The frame starts hidden; showVideo is what makes it visible.
        mFlVideoExplain.setVisibility(View.GONE);
        mFlVideoExplain.setSaveEnabled(false);
    }

    protected abstract void initViewVideoExplain();

    /**
     * The frame's visibility is the only record of whether a video is shown.
     */
    public boolean isShowing() {
        return mFlVideoExplain.getVisibility() == View.VISIBLE;
    }

    protected void hideVideoExplain() {
        mFlVideoExplain.setVisibility(View.GONE);
        // Every question fragment is told the video is gone, not just currentFragment; null
        // entries and other fragment types are skipped.
        List<Fragment> it = getSupportFragmentManager().getFragments();
        // Any exception from the loop or the log line is printed and swallowed, so hiding the
        // frame above always takes effect.
        try {
            if (it != null) {
                for (int a = 0; a < it.size(); a++) {
                    if (it.get(a) != null && it.get(a) instanceof BasePaperQuestionFragment) {
                        ((BasePaperQuestionFragment)it.get(a)).setVideoHeight(false);
                    }
                }
            }
            AspLog.e(TAG,"getSupportFragmentManager().getFragments().size():"+it.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showVideo(String videoUrl,BasePaperQuestionFragment currentFragment) {
        AspLog.a(TAG, " show Video......url:" + videoUrl);
        // The frame is shown before loading starts; its height is set later, in onPrepared.
        mFlVideoExplain.setVisibility(View.VISIBLE);

        mVideoExplain.setVideoPath(videoUrl);
        mVideoExplain.requestFocus();
        mVideoExplain.a();
        mMediaControllerExplain.showLoading();
        // Assigned after the path is set; onPrepared reads it, so the height goes to this
        // fragment.
        this.currentFragment = currentFragment;


    }

    public void pauseVideo() {
        if (mVideoExplain.c()) {
            // The position is saved before the player call below, so onResume can return to it.
            mPlayingPos = mVideoExplain.getCurrentPosition();
            mVideoExplain.h();
        }
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        AspLog.e(TAG, " onScaleChangeonScaleChange:" + isFullscreen+" video height:"+cachedHeight);
        // Fullscreen fills the parent. Leaving it restores cachedHeight, which is 0 if no video
        // has been prepared yet.
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mFlVideoExplain.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mFlVideoExplain.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = mFlVideoExplain.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            mFlVideoExplain.setLayoutParams(layoutParams);
        }

        // Keeps the controller's getIsFullScreen in step, because onBackPressed and onStop both
        // read it.
        mMediaControllerExplain.setIsFullScreen(isFullscreen);
        mMediaControllerExplain.show();
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // The first back press in fullscreen only leaves fullscreen; a back press in normal mode
        // closes the activity.
        if (mMediaControllerExplain.getIsFullScreen()) {
            mVideoExplain.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        AspLog.b(TAG, "onPause()");
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AspLog.b(TAG, "onStop");

        // Leaves fullscreen before stopping, so the screen returns in its normal layout.
        if (mMediaControllerExplain.getIsFullScreen()) {
            mVideoExplain.setFullscreen(false);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        AspLog.b(TAG, "onResume()");
        // Acts only when pauseVideo saved a position. Clearing it afterwards stops a later resume
        // from seeking again.
        if (mPlayingPos > 0) {
            mVideoExplain.a();
            mVideoExplain.a(mPlayingPos);
            mPlayingPos = 0;
        }
        super.onResume();
    }
}
