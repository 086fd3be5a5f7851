/*
 * Decides once per gesture, at the down event, whether the touch falls inside the open row's area
 * on screen, then either declines the whole gesture or handles it as an ordinary click on the
 * mask. The open row is held in dragered, which setDragered both sets and clears, switching the
 * mask's visibility along with it.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent mask laid over a list while one of its swipe rows is open. Touches on the open row
 * pass through to it (so its buttons work); any other touch lands on the mask, whose click
 * listener is expected to close the row through setDragered(null).
 */
public class SwipeViewMask extends View {

    /** The open row, or null when no row is open and the mask is hidden. */
    private MySwipeLayout dragered;
    private final int[] maskLocation = new int[2];
    private final int[] rowLocation = new int[2];
    private final Rect rowRect = new Rect();
    /** True while the current gesture started on the open row and is left to it. */
    private boolean passingThrough;

    public SwipeViewMask(Context context) {
        this(context, null);
    }

    public SwipeViewMask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeViewMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the mask for an open row, or with null closes the previous row (if it is still open)
     * and hides the mask.
     */
    public void setDragered(MySwipeLayout layout) {
        // Read before the field is overwritten so the old row can still be reached after dragered
        // is cleared.
        MySwipeLayout previous = dragered;
        dragered = layout;
        if (layout != null) {
            setVisibility(View.VISIBLE);
            // Moves the mask to the end of its parent's children, so it is drawn over its siblings
            // and is offered touches before them.
            bringToFront();
        } else {
            setVisibility(View.GONE);
            if (previous != null) {
                previous.k();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided at the down event and kept for the rest of the gesture, so moves and the
            // release follow the same choice.
            passingThrough = isOnOpenRow(event);
        }
        if (passingThrough) {
            // Not consumed, so the parent hands the touch to the views below.
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnOpenRow(MotionEvent event) {
        // With no row, or a row that is not on screen, every touch goes to the mask.
        if (dragered == null || !dragered.isShown()) {
            return false;
        }
        getLocationOnScreen(maskLocation);
        dragered.getLocationOnScreen(rowLocation);
        rowRect.set(rowLocation[0], rowLocation[1], rowLocation[0] + dragered.getWidth(),
                rowLocation[1] + dragered.getHeight());
        // Both locations are screen coordinates, so the touch is shifted from mask space by the
        // mask's own offset: a mask at (0, 200) touched at (50, 30) tests the screen point (50,
        // 230).
        return rowRect.contains((int) (maskLocation[0] + event.getX()), (int) (maskLocation[1] + event.getY()));
    }
}
