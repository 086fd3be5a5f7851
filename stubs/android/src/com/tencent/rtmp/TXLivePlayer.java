// Stand-in for the Tencent live player SDK: this build has no player core, so startPlay plays
// nothing and reports a network-disconnect error event (-2301) to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Live and on-demand player that draws into a TXCloudVideoView.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    /** Event of a stream that could not be reached, after which playing stops. */
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;
    private static final String EVT_DESCRIPTION = "EVT_DESCRIPTION";
    private static final String NO_PLAYER_DESCRIPTION = "无法播放：此版本不含视频播放内核";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private int renderMode;
    private ITXLivePlayListener playListener;

    public TXLivePlayer(Context context) {
    }

    /**
     * Version parts of the player core; null, as this build has none.
     */
    public static int[] getSDKVersion() {
        return null;
    }

    public void setPlayerView(TXCloudVideoView view) {
        // Kept but never drawn into, unlike the SDK, which renders the video in this view.
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /**
     * Plays nothing: posts the -2301 error event for the URL to the listener set at that time.
     */
    public int startPlay(final String playUrl, int playType) {
        // Drops an event still pending from an earlier start, so repeated starts report only once.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the event runs, so one set just after startPlay still
                // gets it.
                if (playListener != null) {
                    Bundle param = new Bundle();
                    param.putString(EVT_DESCRIPTION, NO_PLAYER_DESCRIPTION);
                    playListener.onPlayEvent(PLAY_ERR_NET_DISCONNECT, param);
                }
            }
        });
        return 0;
    }

    /**
     * Stops playing; an event not yet delivered is dropped.
     */
    public void stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves to a time in seconds; nothing is playing, so there is nothing to move.
     */
    public void seek(int time) {
    }
}
