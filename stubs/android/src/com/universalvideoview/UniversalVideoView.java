// Stand-in for UniversalVideoView (com.universalvideoview): a video view with its own controller,
// playing through android.widget.VideoView.
package com.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that drives a UniversalMediaController and reports start, pause, buffering and
 * full-screen changes to a VideoViewCallback.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController mediaController;
    private VideoViewCallback videoViewCallback;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer mediaPlayer;
    private boolean fullscreen;

    /**
     * Playback goes through VideoView's own MediaPlayer here; the library's UniversalVideoView
     * draws on a SurfaceView and runs its MediaPlayer itself.
     */
    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                if (mediaController != null) {
                    mediaController.hideLoading();
                    mediaController.show();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaController != null) {
                    mediaController.show();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (mediaController != null) {
                        mediaController.showLoading();
                    }
                    if (videoViewCallback != null) {
                        videoViewCallback.onBufferingStart(mp);
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (mediaController != null) {
                        mediaController.hideLoading();
                    }
                    if (videoViewCallback != null) {
                        videoViewCallback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
        // On an error the controller only hides its loading indicator; the library's view also has
        // the controller show its error view.
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mediaController != null) {
                    mediaController.hideLoading();
                }
                // false lets VideoView report the error as usual.
                return false;
            }
        });
    }

    /**
     * Links the controller both ways: it shows this view's progress and controls its playback.
     */
    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (videoViewCallback != null) {
            videoViewCallback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (videoViewCallback != null) {
            videoViewCallback.onPause(mediaPlayer);
        }
    }

    /**
     * Starts playback; before the video is prepared it starts as soon as it is.
     */
    public void a() {
        start();
    }

    /**
     * Seeks to this position in milliseconds.
     */
    public void a(int msec) {
        seekTo(msec);
    }

    /**
     * Whether the video is playing.
     */
    public boolean c() {
        return isPlaying();
    }

    /**
     * Pauses playback.
     */
    public void h() {
        pause();
    }

    /**
     * Enters or leaves full screen: turns the activity to landscape or back to portrait and tells
     * the callback, which resizes the views around the player.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (videoViewCallback != null) {
            videoViewCallback.onScaleChange(fullscreen);
        }
    }

    boolean isFullscreen() {
        return fullscreen;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Told about playback and full-screen changes of a UniversalVideoView.
     */
    public interface VideoViewCallback {

        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
