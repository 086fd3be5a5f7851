// Stand-in for UniversalVideoView (com.universalvideoview): the playback controls laid over a
// UniversalVideoView.
package com.universalvideoview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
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
 * Controls over the video: a title bar (R.id.title_part) with a back button (R.id.back_btn), a
 * bottom bar with play/pause, progress, times, definition label and a full-screen button
 * (R.id.scale_button), and a loading indicator. A touch shows or hides the bars; once shown they
 * hide again after a timeout.
 */
public class UniversalMediaController extends FrameLayout {
    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int SEEK_MAX = 1000;

    private UniversalVideoView player;
    private boolean showing;
    private LinearLayout titlePart;
    private TextView titleText;
    private LinearLayout controlBar;
    private ImageButton playButton;
    private TextView currentTime;
    private SeekBar seekBar;
    private TextView endTime;
    private TextView definitionText;
    private ProgressBar loading;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                postDelayed(this, 1000);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
    }

    /**
     * Views are built in code here, while the library inflates its controller from a layout that
     * also has an error view and a center play button.
     */
    private void buildViews(Context context) {
        int bar = Color.argb(128, 0, 0, 0);

        titlePart = new LinearLayout(context);
        titlePart.setId(R.id.title_part);
        titlePart.setOrientation(LinearLayout.HORIZONTAL);
        titlePart.setGravity(Gravity.CENTER_VERTICAL);
        titlePart.setBackgroundColor(bar);
        ImageButton backButton = new ImageButton(context);
        backButton.setId(R.id.back_btn);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isFullscreen()) {
                    player.setFullscreen(false);
                }
            }
        });
        titlePart.addView(backButton);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine(true);
        titlePart.addView(titleText);
        addView(titlePart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(bar);
        playButton = new ImageButton(context);
        playButton.setBackgroundColor(Color.TRANSPARENT);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    if (player.c()) {
                        player.h();
                    } else {
                        player.a();
                    }
                }
                show();
            }
        });
        controlBar.addView(playButton);
        currentTime = whiteText(context);
        controlBar.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        // The theme's dark track is lost on the black ground: a white one shows it.
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null && player.getDuration() > 0) {
                    player.a((int) ((long) player.getDuration() * progress / SEEK_MAX));
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        endTime = whiteText(context);
        controlBar.addView(endTime);
        definitionText = whiteText(context);
        definitionText.setText("标清");
        controlBar.addView(definitionText);
        ImageButton scaleButton = new ImageButton(context);
        scaleButton.setId(R.id.scale_button);
        scaleButton.setImageResource(android.R.drawable.ic_menu_zoom);
        scaleButton.setBackgroundColor(Color.TRANSPARENT);
        scaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setFullscreen(!player.isFullscreen());
                }
            }
        });
        controlBar.addView(scaleButton);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titlePart.setVisibility(GONE);
        controlBar.setVisibility(GONE);
    }

    private static TextView whiteText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
        updatePausePlay();
    }

    /**
     * Shows the bars for the default timeout.
     */
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the bars; they hide again after timeout milliseconds, or stay when timeout is 0.
     */
    public void show(int timeout) {
        titlePart.setVisibility(VISIBLE);
        controlBar.setVisibility(VISIBLE);
        if (!showing) {
            showing = true;
            post(progressRunnable);
        }
        updatePausePlay();
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    void hide() {
        showing = false;
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        titlePart.setVisibility(GONE);
        controlBar.setVisibility(GONE);
    }

    /**
     * Shows the loading indicator until the video is prepared or its buffering ends.
     */
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Called when the definition label is clicked.
     */
    public void setDefinitionListener(OnClickListener listener) {
        definitionText.setOnClickListener(listener);
    }

    /**
     * Sets the definition label; an empty name hides it.
     */
    public void setDefinitionView(String name) {
        definitionText.setText(name);
        definitionText.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (showing) {
                hide();
            } else {
                show();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        hide();
        super.onDetachedFromWindow();
    }

    private void updatePausePlay() {
        boolean playing = player != null && player.c();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            seekBar.setProgress((int) ((long) position * SEEK_MAX / duration));
        }
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(Math.max(duration, 0)));
        updatePausePlay();
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
