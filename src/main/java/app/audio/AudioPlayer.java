/*
 * Plays audio from a Uri through one shared MediaPlayer held by a lazily created singleton, and
 * reports events to a PlaybackListener. play() replaces any current player, and its completion and
 * error callbacks both end in reset(), which releases the player and clears the listener. The
 * static helpers and getDuration() build their own separate players and never touch the shared
 * one.
 */
package app.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.zaltano.framework.util.AspLog;

import java.io.IOException;

public class AudioPlayer {
    public static AudioPlayer instance;

    private MediaPlayer         player;
    private PlaybackListener    listener;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two racing threads from each creating one.
     */
    public static AudioPlayer getInstance(){
        if(instance == null){
            synchronized(AudioPlayer.class){
                if(null == instance){
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    protected void onSetup(){
    }

    /**
     * Each call releases any previous MediaPlayer and makes a new one.
     * prepare() is synchronous, so it blocks the calling thread.
     */
    public void play(final Activity activity, final Uri uri, PlaybackListener listener){
        // The old player is released without notifying the old listener, which is then replaced.
        if(player != null){
            player.release();
        }
        this.listener = listener;

        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp){
                // The listener is cleared before reset() runs, so a normal completion gives
                // onComplete but no onReset.
                if(AudioPlayer.this.listener != null){
                    AudioPlayer.this.listener.onComplete(uri);
                    AudioPlayer.this.listener = null;
                }

                reset();
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Here reset() still sees the listener, so an error reports onReset instead of
                // onComplete. Returning true marks the error as handled, so MediaPlayer does not
                // also fire the completion callback.
                reset();
                AudioPlayer.this.listener = null;
                return true;
            }
        });

        try{
            this.player.setDataSource(activity, uri);
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.player.prepare();
            this.player.start();

            // onStart fires only if every step above succeeds. Otherwise the exception is printed
            // and no callback runs.
            if(this.listener != null){
                this.listener.onStart(uri);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public void reset(){
        if(player != null){
            AspLog.b("json"+"json", "resetMediaPlayer... mMediaPlayer:"+player);
            player.stop();
            player.reset();
            player.release();

            if(this.listener != null){
                this.listener.onReset();
            }

            player = null;
            listener = null;
        }
    }

    /**
     * Returns the length in milliseconds from a throwaway player, or 0 if preparing fails. The
     * finally block releases the player in both cases.
     */
    public int getDuration(Activity activity,Uri uri){
        int duration = 0;
        final MediaPlayer player = new MediaPlayer();
        try{
            player.setDataSource(activity, uri);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            duration = player.getDuration();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            player.release();
        }
        return duration;
    }



    /**
     * MediaPlayer.create returns null on failure, and the resulting exception from start() is
     * caught. Callers may therefore get null, and they must release any player they receive.
     */
    public static MediaPlayer createAndStart(Activity context, String httpUrl){
        MediaPlayer player = null;
        try{
            player = MediaPlayer.create(context, Uri.parse(httpUrl));
            player.start();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return player;
    }

    public static MediaPlayer createFromAssets(Activity context, String fileName){
        MediaPlayer player = null;
        AssetManager am = context.getAssets();
        try{
            AssetFileDescriptor afd = am.openFd(fileName);
            player = new MediaPlayer();
            player.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            player.prepare();
            player.start();
        }
        catch(IOException e){
            e.printStackTrace();
        }

        return player;
    }
}
