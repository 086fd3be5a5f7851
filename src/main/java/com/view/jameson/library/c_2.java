/*
 * Stores a start position and, when handed a RecyclerView, attaches this instance's snap helper to
 * it and jumps the list to that position.
 */
package com.view.jameson.library;

import android.support.v7.widget.RecyclerView;

/**
 * Card list helper: a(int) sets the card shown first, a(RecyclerView) attaches a
 * CardLinearSnapHelper, so a swipe settles on one card, and shows that first card.
 */
public class c_2 {
    private int currentItemPos;
    private final CardLinearSnapHelper snapHelper = new CardLinearSnapHelper();

    public void a(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void a(RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        // Reads the position stored by a(int), so call that first; if it was never called the
        // position is 0.
        recyclerView.scrollToPosition(currentItemPos);
    }
}
