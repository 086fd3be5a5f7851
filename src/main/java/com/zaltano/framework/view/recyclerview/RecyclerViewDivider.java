/*
 * Adds a 1 px grey strip after qualifying rows of a linear list in two steps that must agree:
 * getItemOffsets reserves the space below or to the right of a row, and onDraw paints the strip
 * into it. hasDivider decides both for each child. On an XRecyclerView it uses the caller's item
 * position, so state rows and the first skipCount items get neither space nor line.
 */
package com.zaltano.framework.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1 px grey line after each item of a list: below the item for a vertical list, to its
 * right for a horizontal one. The first skipCount items get no line, and the refresh header and
 * load-more footer of an XRecyclerView never do.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final int orientation;
    /**
     * In pixels, not dp, so the line is one physical pixel on every screen.
     */
    private final int dividerSize = 1;
    private final Paint paint = new Paint();
    private int skipCount;

    /**
     * A divider for a vertical list.
     */
    public RecyclerViewDivider(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL, the list's orientation
     */
    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The number of leading items drawn without a divider.
     */
    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position;
        if (parent instanceof XRecyclerView) {
            position = ((XRecyclerView) parent).getItemPosition(child);
        } else {
            position = parent.getChildAdapterPosition(child);
        }
        // Positions count from the caller's first item. With skipCount 2, items 0 and 1 get no
        // divider and item 2 does.
        return position != RecyclerView.NO_POSITION && position >= skipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            // Rows without a line also get no space, so the gaps and the drawing stay in step.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, so the cast holds.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip spans the list's inner width between paddings, whatever the row's side
                // margins.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The strip starts past the bottom margin and follows the row's translation, so it
                // moves with rows during item animations. Example: bottom 300, margin 4 and
                // translationY -10.4 give top 294.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + dividerSize, paint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
