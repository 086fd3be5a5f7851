/*
 * Callbacks AudioPlayer uses to report the start, completion and teardown of one playback.
 */
package app.audio;

import android.net.Uri;

public interface PlaybackListener {
    void onStart(Uri uri);
    void onComplete(Uri uri);
    void onReset();
    void onStop(Uri uri);
}
