/*
 * Shows a count of seconds as hh:mm:ss, counting down or up by one on each Chronometer tick
 * handled by tickListener. The count lives in seconds, set through setSeconds. When counting down,
 * the listener gets onCritical as the count passes criticalThreshold and onTimeComplete when it
 * reaches zero, at which point the chronometer stops. Only the two-argument constructor installs
 * the tick listener.
 */
package com.zaltano.framework.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;

/**
 * A chronometer in seconds.
 */
@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class CounterChronometer extends Chronometer {

    /* Remaining seconds at which the CRITICAL alert is sent */
    private long criticalThreshold = 5;

    private long seconds;
    private CounterListener timeCompleteListener;
    private boolean countDown = true;
    private SimpleDateFormat dateFormat;

    OnChronometerTickListener tickListener = new OnChronometerTickListener() {

        public void onChronometerTick(Chronometer chronometer) {
            if (countDown) {
                // Checked before decrementing: with threshold 5, the tick that sees 5 fires
                // onCritical and then shows 4.
                if (seconds == criticalThreshold && timeCompleteListener != null) {
                    timeCompleteListener.onCritical();
                }
                // A negative count from setSeconds is clamped to 0 without stopping or notifying;
                // only exactly 0 does both.
                if (seconds <= 0) {
                    // time is up!
                    if (seconds == 0) {
                        stop();
                        if (timeCompleteListener != null) {
                            timeCompleteListener.onTimeComplete();
                        }
                    }
                    seconds = 0;
                    refreshText();
                    return;
                } else {
                    //Another tick
                    seconds--;
                }
            } else {
                // Counting up has no limit and triggers no callbacks.
                seconds++;
            }
            refreshText();
        }
    };

    public CounterChronometer(Context context) {
        super(context);
    }

    public CounterChronometer(Context context, AttributeSet set) {
        super(context, set);
        // default date format
        dateFormat = new SimpleDateFormat("HH:mm:ss");
        setOnChronometerTickListener(tickListener);
    }

    /**
     * @param dateFormat  date format
     * @param isCountDown true if is count down
     */
    public void configure(String dateFormat, boolean isCountDown) {
        // Takes effect from the next tick; the current count is kept.
        this.dateFormat = new SimpleDateFormat(dateFormat);
        this.countDown = isCountDown;
    }

    public void setOnTimeCompleteListener(final CounterListener listener) {
        this.timeCompleteListener = listener;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
        refreshText();
    }

    private void refreshText() {
        setText(formatTime(seconds));
    }

    // Hours are not wrapped at 24: 3725 gives "01:02:05" (3725/3600=1, 125/60=2, 3725%60=5), and
    // 360000 gives "100:00:00".
    public String formatTime(final long seconds) {
        return String.format("%s:%s:%s",
                seconds / 3600 > 9 ? seconds / 3600 + "" : "0" + seconds / 3600,
                seconds % 3600 / 60 > 9 ? seconds % 3600 / 60 + "" : "0" + seconds % 3600 / 60,
                seconds % 60 > 9 ? seconds % 60 + "" : "0" + seconds % 60);
    }

    public interface CounterListener {
        void onTimeComplete();

        void onCritical();
    }
}
