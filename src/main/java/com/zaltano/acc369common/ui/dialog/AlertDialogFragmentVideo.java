/*
 * Shows a full-screen dialog that plays one media URL in a UniversalVideoView, with a second
 * dialog for switching between quality levels. The caller sets the title, URL and play sets
 * through setData before the dialog is shown. initView wires the view, the controller and the
 * listeners, and every onStart then forces fullscreen and starts playback of the stored URL. When
 * more than one play set exists, the controller's definition button opens
 * AlertDialogFragmentVideoDefinition. Its choice comes back through definitionListener, which
 * updates the label and restarts playback from the URL for the chosen level. The optional wake
 * lock is taken in playUrl, let go in onStop and released in onDestroy.
 */
package com.zaltano.acc369common.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.databinding.CommonDialogVideoBinding;
import app.util.PlayUrlUtil;

import com.MyApplication;
import com.universalvideoview.UniversalVideoView;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.acc369common.ui.paper.UniversalMediaController;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;

import java.util.List;

public class AlertDialogFragmentVideo extends YsDataBindingDialogFragment<CommonDialogVideoBinding> implements UniversalVideoView.VideoViewCallback {

    private static final String TAG = "AlertDialogFragmentVideo";

    /**
     * Looked up in initView; onScaleChange resizes this container to the whole display.
     */
    protected FrameLayout videoContainer;
    protected UniversalVideoView videoView;
    protected UniversalMediaController mediaController;

    private String url;
    private String title;
    private View backButton;
    /**
     * Alternative streams, one per quality level; null or a single entry turns definition
     * switching off.
     */
    private List<ResultPlayInfo.PlaySet> playSets;
    /**
     * When true, onStart puts a music picture behind the player instead of a transparent
     * background.
     */
    private boolean audioOnly;
    /**
     * When true, playback holds the application's wake lock while the dialog is started.
     */
    private boolean useWakeLock;
    /**
     * Current quality level, one of 30, 20 or 10 as mapped in definitionListener; it starts at 20,
     * the same level whose label the switch uses as its fallback.
     */
    private int definition = 20;


    public static AlertDialogFragmentVideo newInstance() {
        return new AlertDialogFragmentVideo();
    }

    /**
     * Must run before the dialog is shown, since initView reads playSets and onStart plays url;
     * returns this so calls can be chained.
     */
    public AlertDialogFragmentVideo setData(String title, String url, List<ResultPlayInfo.PlaySet> playSets) {
        this.title = title;
        this.url = url;
        this.playSets = playSets;
        return this;
    }

    /**
     * Read in onStart, so it has to be set before the dialog starts.
     */
    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.common_dialog_video;
    }

    @Override
    protected void initView(View view) {
        videoContainer = (FrameLayout) view.findViewById(R.id.fl_video_explain);
        videoView = (UniversalVideoView) view.findViewById(R.id.uvv_video_explain);
        mediaController = (UniversalMediaController) view.findViewById(R.id.umc_media_controller);
        // The back button's id comes from the video library's R class, not from this module's.
        backButton = view.findViewById(com.universalvideoview.R.id.back_btn);
        ((ImageButton) mediaController.findViewById(com.universalvideoview.R.id.scale_button)).setVisibility(View.GONE);

        // Attaching the controller and the callback here, before onStart calls playUrl, lets the
        // video view drive the controller and report scale changes to onScaleChange.
        videoView.setMediaController(mediaController);
        videoView.setVideoViewCallback(this);

        backButton.setOnClickListener(dismissListener);
        mediaController.setDefinitionListener(definitionClickListener);
        // With no play sets, or only one, there is nothing to switch to, so the definition label
        // is set to empty text; the click listener makes the same check and returns early.
        if (CollectionUtil.isEmpty(playSets) || playSets.size() <= 1) {
            mediaController.setDefinitionView("");
        }

        makeWindowTransparent();
    }


    //dialog不透明，背景不变暗
    private void makeWindowTransparent() {
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.alpha = 1f; // 值越小越透明 设为1完全不透明
        layoutParams.dimAmount = 0f;
        mDialog.getWindow().setAttributes(layoutParams);
        // A plain background: the theme's inset one would keep the video off the screen's edges.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.black);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that returns from the background sets its backdrop
        // again before playback restarts.
        if (audioOnly) {
            videoView.setBackgroundResource(R.drawable.icon_bg_music);
        } else {
            videoView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        }
        // Playback starts here rather than in initView, so it begins again each time the dialog is
        // started.
        loadData();
    }

    @Override
    protected void loadData() {
        prepareFullscreen();
        playUrl(url);
    }

    /**
     * Puts both the video view and its controller into fullscreen state; the title is only
     * replaced when one was given, so an empty title leaves the controller's own text.
     */
    public void prepareFullscreen() {
        // Ensure just the video view is displayed.
        videoView.setFullscreen(true);
        mediaController.setIsFullScreen(true);

        if (!TextUtils.isEmpty(title)) {
            mediaController.setTitle(title);
        }
    }


    public void setUseWakeLock(boolean useWakeLock) {
        this.useWakeLock = useWakeLock;
    }

    /**
     * Takes the wake lock only when asked for and not already held, so repeated calls from onStart
     * or from a definition change do not take it twice; then it hands the path to the video view,
     * focuses it and shows the controller's loading state.
     */
    private void playUrl(String url) {

        AspLog.debug(TAG, "play url:" + url);
        if (useWakeLock && !MyApplication.isWakeLockHeld()) {
            MyApplication.setWakeLock(true);
        }
        videoView.setVideoPath(url);
        videoView.requestFocus();
        videoView.a();
        mediaController.showLoading();
    }


    /**
     * Puts both views back into fullscreen state before the base class handles the new
     * configuration, for example after the device rotates.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AspLog.debug(TAG, "onConfigurationChanged");
        // Ensure just the video view is displayed.
        videoView.setFullscreen(true);
        mediaController.setIsFullScreen(true);

        super.onConfigurationChanged(newConfig);
    }


    /**
     * Final release of the wake lock taken in playUrl; onStop may already have let it go.
     */
    @Override
    public void onDestroy() {
        AspLog.debug(TAG, "onDestroy");
        if (useWakeLock) {
            MyApplication.releaseWakeLock(true);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        AspLog.debug(TAG, "onStop");
        // The lock is let go while stopped; onStart takes it again through playUrl.
        if (useWakeLock && MyApplication.isWakeLockHeld()) {
            MyApplication.setWakeLock(false);
        }
        super.onStop();
    }

    /**
     * Clears the fullscreen state set by prepareFullscreen before the base dismissal runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        videoView.setFullscreen(false);
        mediaController.setIsFullScreen(false);
        super.onDismiss(dialog);
    }

    /**
     * The interface requires the callbacks below; this dialog takes no action on pause, start or
     * buffering.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    /**
     * 保持dialog全屏
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onScaleChange(boolean isFullscreen) {
        // Whatever scale the player asks for, the window and the video container are both sized to
        // the display's full width and height, and the container hides the status bar;
        // isFullscreen is never read.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        mDialog.onWindowAttributesChanged(layoutParams);

        ViewGroup.LayoutParams containerLp = videoContainer.getLayoutParams();
        containerLp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        containerLp.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        videoContainer.setLayoutParams(containerLp);
        videoContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Makes the dialog's content fill its window in both directions.
     */
    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Closes the dialog from the controller's back button, which in turn runs onDismiss.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Checks again for zero or one play set, then opens the quality picker with the current level
     * so that it can highlight it; the pick arrives through definitionListener.
     */
    View.OnClickListener definitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CollectionUtil.isEmpty(playSets) || playSets.size() <= 1) {
                return;
            }

            FragmentTransaction ft = mActivity.getFragmentManager().beginTransaction();
            // Create and show the dialog.
            AlertDialogFragmentVideoDefinition dialogFragment = AlertDialogFragmentVideoDefinition.newInstance(playSets, definition, definitionListener);
            dialogFragment.setData(playSets, definition, definitionListener);
            dialogFragment.show(ft, TAG);
        }
    };

    /**
     * Receives the picked level boxed as an Object and unboxes it to int, and picking the level
     * already in use does nothing. For example, going from 20 to 30 stores 30, shows the label of
     * case 30 and restarts playback from PlayUrlUtil's URL for level 30. A value other than 30, 20
     * or 10 keeps the label of case 20 but is still stored and played.
     */
    DialogUtil.DefinitionListener definitionListener = new DialogUtil.DefinitionListener() {
        @Override
        public void onSelected(Dialog dialog, Object obj) {
            int change = (int) obj;
            if (definition != change) {
                definition = change;
                String definitionName = "标清";
                switch (definition) {
                    case 30:
                        definitionName = "高清";
                        break;
                    case 20:
                        definitionName = "标清";
                        break;
                    case 10:
                        definitionName = "流畅";
                        break;
                }
                mediaController.setDefinitionView(definitionName);
                String playUrl = PlayUrlUtil.getPlayUrl(playSets, definition);
                playUrl(playUrl);

            }
        }
    };
}
