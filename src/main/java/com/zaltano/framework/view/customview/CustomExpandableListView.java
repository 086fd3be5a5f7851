/*
 * Expandable list that measures itself at the full height of its rows instead of scrolling within
 * a limited height. onScroll checks whether the first visible position is zero and builds a
 * Message tagged INITIAL_POSITION.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Used as the what field of the Message built in onScroll.
     */
    private static final int INITIAL_POSITION = 0;

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用极大的AT_MOST高度测量，使所有项目都完整展开
        int measureHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps the size in 30 bits, so MAX_VALUE >> 2 is the largest size that fits;
        // with AT_MOST the list reports the height of all its rows.
        super.onMeasure(widthMeasureSpec, measureHeight);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int itemsY = view.getScrollY();
        int listViewHeight = view.getHeight();
        int childHeight = getChildAt(0).getMeasuredHeight();

        // childHeight - childHeight is always zero, so this tests whether position 0 is the first
        // visible item.
        if (getFirstVisiblePosition() == childHeight - childHeight) {
            Message msg = new Message();
            msg.what = INITIAL_POSITION;
        }
    }
}
