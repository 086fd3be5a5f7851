/*
 * Shared helpers find a RecyclerView row by the text it shows and tap it, either with performClick
 * or with raw touch events. row lays the list out on a 720 × 4000 area first, so rows bound since
 * the last layout are attached and can be searched. shows walks a row's view tree looking for a
 * visible TextView that contains the text.
 */
package com.zaltano.school369.teacher;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the messaging tests (messages, notifications, lives, push): finds and taps list rows by
 * the text they show.
 */
public abstract class MessagingTest extends ServerTest {

    /** Lays the list out on a tall screen and returns the row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Only laid-out children are searched, so a row that would sit beyond 4000 pixels gives
        // null.
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row showing the text once it is bound. */
    static void click(RecyclerView list, String text) {
        // row is called again on each poll because a rebound list can give a different view;
        // hasOnClickListeners waits until the adapter has set the listener.
        waitFor(() -> row(list, text) != null && row(list, text).hasOnClickListeners());
        row(list, text).performClick();
    }

    private static boolean shows(View view, String text) {
        // Matching uses contains, not equals: a row matches when any visible text holds the given
        // text, so a short text can also match a longer title.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** Taps a row the way the list's item touch listener sees it. */
    static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // Five pixels inside the row's top-left corner, in the list's coordinates, so the touch
        // lands on that row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }
}
