/*
 * Watches one RecyclerView's touches with a GestureDetector and reports single taps and long
 * presses on a row as onItemClick or onItemLongClick. The intercept callback feeds the detector.
 * Its listener finds the row under the event through findHolder and drops touches on empty space,
 * on an XRecyclerView state row or on a row without an adapter position.
 */
package com.zaltano.framework.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item touch listener that turns taps and long presses on a RecyclerView's rows into
 * onItemClick / onItemLongClick with the row's holder and adapter position. On an XRecyclerView
 * the position is that of its wrapped adapter (the refresh header is 0), and its own header and
 * footer rows are not reported.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector keeps press state across events, so it needs the whole stream from
        // ACTION_DOWN, which onInterceptTouchEvent gives it.
        gestureDetector = new GestureDetector(recyclerView.getContext(), new ItemGestureListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The rows still get the touch; the detector only watches it.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The holder of the row under the touch, or null when there is no item row there.
     */
    private RecyclerView.ViewHolder findHolder(MotionEvent e) {
        // Uses the event's coordinates relative to the list, which is what findChildViewUnder
        // expects.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return null;
        }
        if (recyclerView instanceof XRecyclerView && ((XRecyclerView) recyclerView).isStateRow(child)) {
            return null;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        // NO_POSITION covers rows being removed or not yet laid out after an adapter change, which
        // have no position to report.
        if (vh == null || vh.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return null;
        }
        return vh;
    }

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView.ViewHolder vh = findHolder(e);
            if (vh != null) {
                onItemClick(vh, vh.getAdapterPosition());
                // The row still receives the tap itself, since the intercept never claims the
                // touch.
                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            RecyclerView.ViewHolder vh = findHolder(e);
            if (vh != null) {
                onItemLongClick(vh, vh.getAdapterPosition());
            }
        }
    }
}
