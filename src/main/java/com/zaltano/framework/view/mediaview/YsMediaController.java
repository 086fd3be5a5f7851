/*
 * Builds its whole view tree in code and drives it with two Runnables on the view's message queue:
 * one hides the bars, and the other refreshes the seek bar and times and reposts itself while the
 * bars are up and playing. The owner reports player state through onPlayBegin, onPlayLoading and
 * onPlayStop, which set playing and call show, so the refresh loop and the auto-hide timer start
 * and stop with those calls. The seek bar runs on a 0 to 1000 scale that is mapped to and from the
 * player's milliseconds, and the refresh loop leaves it alone while the user drags it.
 */
package com.zaltano.framework.view.mediaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Controls laid over a video: a top bar with a close button and the title, a bottom bar with a
 * play button, the played and total time and a seek bar, and a loading spinner in the middle.
 * The bars show on show() or a tap and hide after 3 s while playing. Times come from the
 * {@link MediaPlayerControl} in milliseconds and are read every half second.
 */
public class YsMediaController extends FrameLayout {

    /**
     * The player these controls drive.
     */
    public interface MediaPlayerControl {

        /** Starts playing (again) from the beginning. */
        void play();

        int getDuration();

        int getCurrentPosition();

        /** Records the played time, so the controls show it before the player reports it. */
        void setPosition(int position);

        void seekTo(int position);

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        void showSpeedDialog();

        void setFullScreen(boolean isFullScreen);

        void setFullScreen(boolean isFullScreen, int requestedOrientation);
    }

    /** Index of the close button for setButtonClickListener. */
    private static final int BUTTON_CLOSE = 0;
    /**
     * The seek bar has 1000 steps whatever the video's length, so each step is one thousandth of
     * the duration.
     */
    private static final int SEEK_MAX = 1000;
    private static final long HIDE_DELAY_MS = 3000;
    private static final long UPDATE_INTERVAL_MS = 500;

    private MediaPlayerControl player;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final ImageButton closeButton;
    private final TextView titleText;
    private final ImageButton playButton;
    private final TextView currentTimeText;
    private final TextView durationText;
    private final SeekBar seekBar;
    private final ProgressBar loadingView;

    private boolean playing;
    private boolean dragging;
    /**
     * Starts true because both bars are visible when built.
     */
    private boolean showing = true;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing && playing) {
                // Reposts only while shown and playing, so after a hide or a stop the loop ends
                // after at most one more run.
                postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public YsMediaController(Context context) {
        this(context, null);
    }

    public YsMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barColor = 0x99000000;
        int padding = dp(8);

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(barColor);
        topBar.setPadding(padding, padding, padding, padding);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        topBar.addView(closeButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleText = createText(context, 16);
        titleText.setSingleLine(true);
        topBar.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(barColor);
        bottomBar.setPadding(padding, padding, padding, padding);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setBackgroundColor(Color.TRANSPARENT);
        bottomBar.addView(playButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        currentTimeText = createText(context, 12);
        bottomBar.addView(currentTimeText);
        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationText = createText(context, 12);
        bottomBar.addView(durationText);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        currentTimeText.setText(formatTime(0));
        durationText.setText(formatTime(0));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while playing; the spinner shows at once and stays until onPlayBegin or
                // onPlayStop hides it.
                if (player != null && !playing) {
                    onPlayLoading();
                    player.play();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    private TextView createText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setPadding(dp(8), 0, dp(8), 0);
        return text;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 40 dp at density 1.75 is 70 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Seeking is enabled when the player allows either direction, and disabled when there is
        // no player.
        seekBar.setEnabled(player != null && (player.canSeekBackward() || player.canSeekForward()));
        updateProgress();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Sets the click listener of a button: 0 is the close button. Other indexes are ignored.
     */
    public void setButtonClickListener(int index, View.OnClickListener listener) {
        if (index == BUTTON_CLOSE) {
            closeButton.setOnClickListener(listener);
        }
    }

    /**
     * True while the user drags the seek bar.
     */
    public boolean isDragging() {
        return dragging;
    }

    /**
     * Shows the bars; while playing they hide again after 3 s.
     */
    public void show() {
        showing = true;
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        // Removed before posting so repeated calls to show never run two refresh loops at once.
        removeCallbacks(updateTask);
        post(updateTask);
        scheduleHide();
    }

    private void hide() {
        showing = false;
        removeCallbacks(hideTask);
        removeCallbacks(updateTask);
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    private void scheduleHide() {
        removeCallbacks(hideTask);
        // While stopped, or while the seek bar is being dragged, no hide is scheduled and the bars
        // stay up.
        if (playing && !dragging) {
            postDelayed(hideTask, HIDE_DELAY_MS);
        }
    }

    /**
     * Playing has begun: the spinner and play button go and the time starts to run.
     */
    public void onPlayBegin() {
        playing = true;
        loadingView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        show();
    }

    /**
     * The player is buffering: the spinner shows.
     */
    public void onPlayLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Playing has stopped: the bars stay up with the play button to start again.
     */
    public void onPlayStop() {
        playing = false;
        loadingView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        show();
        // show only posts the refresh, so this call updates the times at once; with playing now
        // false, the posted run does not repost.
        updateProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the video toggles the bars.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (showing) {
                hide();
            } else {
                show();
            }
        }
        // Returning true keeps the gesture here, which is needed for the ACTION_UP to arrive at
        // all.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes both Runnables so neither runs after the view leaves the window.
        removeCallbacks(hideTask);
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    private void updateProgress() {
        // Skipped during a drag so the thumb is not pulled back to the player's position under the
        // user's finger.
        if (player == null || dragging) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        // The long cast keeps SEEK_MAX * position from overflowing an int past about 2,147,483 ms;
        // 90,000 ms of a 360,000 ms video gives step 250. A duration of 0 or less leaves the bar
        // at 0.
        seekBar.setProgress(duration > 0 ? (int) ((long) SEEK_MAX * position / duration) : 0);
        // The buffer percentage is scaled to the bar, so 40 gives 400.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * SEEK_MAX / 100);
        currentTimeText.setText(formatTime(position));
        durationText.setText(formatTime(duration));
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
            // Cancels the pending hide so the bars stay up for the whole drag.
            removeCallbacks(hideTask);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser && player != null) {
                // During a drag only the time label follows the thumb; the player is not moved
                // until release.
                currentTimeText.setText(formatTime(positionOf(progress)));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;
            if (player != null) {
                // Example: step 500 of a 600,000 ms video gives 300,000 ms, passed to both calls
                // below.
                int position = positionOf(bar.getProgress());
                player.seekTo(position);
                player.setPosition(position);
            }
            updateProgress();
            // Restarts the 3 s timer that the drag cancelled.
            scheduleHide();
        }
    };

    private int positionOf(int progress) {
        // Needs a non-null player; every caller checks for one first.
        return (int) ((long) player.getDuration() * progress / SEEK_MAX);
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    private static String formatTime(int millis) {
        // Negative times show as 0:00; 3,725,000 ms is 3725 s and formats as 1:02:05, while 65,000
        // ms formats as 1:05.
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
