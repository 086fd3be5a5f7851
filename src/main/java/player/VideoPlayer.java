/*
 * Video player that extends the Tencent live player and acts as the playback target of the media
 * controller. checkUrl vets a URL against the player mode (2 live, 3 on-demand). On rejection it
 * shows a toast and returns false; on acceptance it stores the SDK play type that playUrl later
 * passes to startPlay. Position and duration live in fields that outside code sets and the
 * controller reads back.
 */
package player;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.rtmp.TXLivePlayer;
import com.zaltano.framework.view.mediaview.YsMediaController;

public class VideoPlayer extends TXLivePlayer implements YsMediaController.MediaPlayerControl{
    private String videoUrl;
    private int position;//当前播放毫秒数
    private int duration;//视频总长度毫秒数
    /**
     * Only 2 and 3 are handled in checkUrl; any other value rejects every URL.
     */
    private int playerMode=3;//播放器模式：2直播，3点播
    private YsMediaController mediaController;
    /**
     * Stays 0 until checkUrl accepts a URL, and keeps the last accepted type after that.
     */
    private int playType=0;

    public static final int TYPE_RTMP = 1;           // 直播
    public static final int TYPE_HTTP_FLV = 2;       // 直播
    public static final int TYPE_HLS = 3;            // 点播
    public static final int TYPE_MP4 = 4;            // 点播
    public static final int TYPE_LOCAL_MP4 = 6;            // 点播 本地mp4地址
    public VideoPlayer(Context context) {
        super(context);
    }

    public void setMediaController(YsMediaController mediaController) {
        this.mediaController = mediaController;
        // Links back so the controller can drive this player through the control interface.
        if (this.mediaController!=null)
        {
            this.mediaController.setMediaPlayer(this);
        }
    }

    public boolean checkUrl(Context context,String videoUrl) {
        // First filter: empty input or any scheme other than http, https, rtmp or an absolute
        // local path is rejected in every mode.
        if (TextUtils.isEmpty(videoUrl) || !(videoUrl.startsWith("http://")||videoUrl.startsWith("https://")||videoUrl.startsWith("rtmp://")|| videoUrl.startsWith("/"))) {
            Toast.makeText(context, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式和本地播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }else
        {
            switch (playerMode)
            {
                case 2: // 直播
                    if (videoUrl.startsWith("rtmp://")) {
                        playType=PLAY_TYPE_LIVE_RTMP;
                    } else if ((videoUrl.startsWith("http://")||videoUrl.startsWith("https://")) && videoUrl.contains(".flv")) {
                        playType=PLAY_TYPE_LIVE_FLV;
                    } else {
                        Toast.makeText(context, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                case 3: // 点播
                    if (videoUrl.startsWith("http://")||videoUrl.startsWith("https://")) {
                        // The checks run in order, so a URL containing both ".flv" and ".m3u8" is
                        // played as FLV.
                        if (videoUrl.contains(".flv")) {
                            playType=PLAY_TYPE_VOD_FLV;
                        } else if (videoUrl.contains(".m3u8")) {
                            playType=PLAY_TYPE_VOD_HLS;
                        } else if (videoUrl.toLowerCase().contains(".mp4")) {
                            playType=PLAY_TYPE_VOD_MP4;
                        } else {
                            Toast.makeText(context, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }else if (videoUrl.startsWith("/")) {
                        // A local path such as "/sdcard/a.mp4" gives PLAY_TYPE_LOCAL_VIDEO; the
                        // extension check is case-sensitive.
                        if(videoUrl.contains(".mp4")||videoUrl.contains(".flv")){
                            playType=PLAY_TYPE_LOCAL_VIDEO;
                        }else{
                            Toast.makeText(context, "播放地址不合法，目前本地播放器仅支持播放mp4，flv格式文件", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } else {
                        Toast.makeText(context, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                default:
                    Toast.makeText(context, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return false;

            }
            return true;
        }
    }

    @Override
    public int getDuration() {
        // Returns the last value given to setDuration, not a value read from the stream.
        return duration;
    }

    @Override
    public void setPosition(int position) {
        this.position=position;
    }

    @Override
    public int getCurrentPosition() {
        // Returns the last value given to setPosition; the player does not update it itself.
        return position;
    }
    @Override
    public void seekTo(int i) {
        seek(i);
    }


    @Override
    public int getBufferPercentage() {
        // Always reports 0 buffered.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public void showSpeedDialog() {
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {

    }

    @Override
    public void setFullScreen(boolean isFullScreen, int requestedOrientation) {

    }

    @Override
    public void play() {
        // Replays the last URL passed to playUrl with the current play type.
        playUrl(videoUrl);
    }

    /**
     * checkUrl should run first on the same URL, or startPlay gets 0 or the type of an earlier
     * URL.
     */
    public void playUrl(String videoUrl) {
        this.videoUrl=videoUrl;
        startPlay(videoUrl, playType);
        if (mediaController != null) {
            mediaController.show();
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
