/*
 * Lets the user resize this layout by dragging its edges or corners. On ACTION_DOWN, onTouch saves
 * the view's edges and the raw pointer position and sorts the touch point into an edge, corner or
 * middle zone. Each ACTION_MOVE shifts the matching edge fields by the pointer delta through the
 * adjust methods, which clamp them to the screen plus boundary and to a minimum size, then writes
 * width, height and top back to the layout. ACTION_UP clears the zone, and a middle touch changes
 * nothing.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DragLinearLayout extends LinearLayout implements View.OnTouchListener {

    private static final String TAG = "DragLinearLayout";

    /**
     * Despite the name, this value marks the top-edge area.
     */
    private static final int DIRECTION_TOP_LEFT_UNUSED = 0x15;
    /**
     * The codes are only compared with one another, so they just need to be distinct.
     */
    private static final int DIRECTION_LEFT = 0x16;
    private static final int DIRECTION_BOTTOM = 0x17;
    private static final int DIRECTION_RIGHT = 0x18;
    private static final int DIRECTION_TOP_LEFT = 0x11;
    private static final int DIRECTION_TOP_RIGHT = 0x12;
    private static final int DIRECTION_BOTTOM_LEFT = 0x13;
    private static final int DIRECTION_BOTTOM_RIGHT = 0x14;
    private static final int DIRECTION_MOVE = 0x19;
    //边缘检测范围
    private static final int EDGE_THRESHOLD = 60; //60px
    /**
     * The minimum applies to the inner size, so opposite edges stay at least MIN + 2 * boundary
     * apart, which is 440 px with boundary 20.
     */
    private static final int MIN_WIDTH = 400;
    private static final int MIN_HEIGHT = 400;

    protected int screenWidth;
    protected int screenHeight;
    //上次移动的坐标
    protected int lastRawX, lastRawY;
    //当前控件的上、下、左、右的坐标
    private int viewLeft, viewRight, viewTop, viewBottom;
    //点击的区域
    private int touchArea;
    /**
     * 移动时允许超出边界的余量
     */
    private int boundary = 20;
    //触摸该区域时更新布局参数
    private int topDirection = DIRECTION_TOP_LEFT_UNUSED;

    public DragLinearLayout(Context context) {
        super(context);
        // Registers itself, so the v passed to onTouch is this layout.
        setOnTouchListener(this);
        initScreenSize();
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initScreenSize();
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        initScreenSize();
    }

    protected void initScreenSize() {
        // The bottom-edge clamp uses this height, which is 40 pixels less than the display height.
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        // Edges are read from the view only on down; each move then builds on these fields instead
        // of reading the view again.
        if (action == MotionEvent.ACTION_DOWN) {
            viewLeft = v.getLeft();
            viewRight = v.getRight();
            viewTop = v.getTop();
            viewBottom = v.getBottom();
            lastRawY = (int) event.getRawY();
            lastRawX = (int) event.getRawX();
            // Uses view-relative getX/getY because detectTouchArea measures the distance from the
            // view's own edges.
            touchArea = detectTouchArea(v, (int) event.getX(), (int) event.getY());
        }
        dispatchDrag(v, event, action);
        // Requests layout after every event so the new LayoutParams take effect.
        this.requestLayout();
        this.requestFocus();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }

    /**
     * 拖动，增加边界检测防止用户拖出边界
     */
    protected void dispatchDrag(View v, MotionEvent event, int action) {
        // The ACTION_MOVE case follows default, which works because a switch matches by value;
        // ACTION_DOWN and other actions do nothing here.
        switch (action) {
            //抬起事件
            case MotionEvent.ACTION_UP:
                touchArea = 0;
                break;
            default:
                break;
            //滑动事件
            case MotionEvent.ACTION_MOVE:
                //移动中动态设置位置
                final int deltaX = (int) event.getRawX() - lastRawX;
                // These deltas run from the previous event, not from the down, because lastRawX
                // and lastRawY are updated after each move.
                final int deltaY = (int) event.getRawY() - lastRawY;
                switch (touchArea) {
                    case DIRECTION_LEFT:
                        adjustLeft(v, deltaX);
                        break;
                    case DIRECTION_RIGHT:
                        adjustRight(v, deltaX);
                        break;
                    case DIRECTION_BOTTOM:
                        adjustBottom(v, deltaY);
                        break;
                    case DIRECTION_TOP_LEFT:
                        adjustLeft(v, deltaX);
                        adjustTop(v, deltaY);
                        break;
                    case DIRECTION_TOP_RIGHT:
                        adjustRight(v, deltaX);
                        adjustTop(v, deltaY);
                        break;
                    case DIRECTION_BOTTOM_LEFT:
                        adjustLeft(v, deltaX);
                        adjustBottom(v, deltaY);
                        break;
                    case DIRECTION_BOTTOM_RIGHT:
                        adjustRight(v, deltaX);
                        adjustBottom(v, deltaY);
                        break;
                    case DIRECTION_MOVE:
                        break;
                    case DIRECTION_TOP_LEFT_UNUSED:
                        adjustTop(v, deltaY);
                        break;
                }
                // Every edge or corner drag writes the adjusted edge fields back to the layout.
                if (touchArea != DIRECTION_MOVE) {
                    // Size comes from the clamped edges; for example left -20 and right 480 give a
                    // width of 500.
                    ViewGroup.LayoutParams lp = this.getLayoutParams();
                    lp.height = viewBottom - viewTop;
                    lp.width = viewRight - viewLeft;
                    this.setLayoutParams(lp);
                    // Only the top position is set directly; viewLeft reaches the layout only
                    // through the width.
                    this.setTop(viewTop);
                }
                // 记录移动的坐标memo
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
        }
    }

    /**
     * Shifts the whole view by the delta and keeps its size while clamping to boundary past the
     * screen edges. For example, width 300, screenWidth 1080 and boundary 20 with r at 1200 gives
     * r 1100 and l 800.
     */
    private void moveView(View v, int deltaX, int deltaY) {
        int l = v.getLeft() + (int) deltaX;
        int t = v.getTop() + (int) deltaY;
        int r = v.getRight() + (int) deltaX;
        int b = v.getBottom() + (int) deltaY;
        // 上下左右直接判断,防止移出边界
        if (l < -boundary) {
            l = -boundary;
            r = l + v.getWidth();
        }
        if (r > (screenWidth + boundary)) {
            r = screenWidth + boundary;
            l = r - v.getWidth();
        }
        if (t < -boundary) {
            t = -boundary;
            b = t + v.getHeight();
        }
        if (b > (screenHeight + boundary)) {
            b = screenHeight + boundary;
            t = b - v.getHeight();
        }
        v.layout(l, t, r, b);
    }

    private void adjustTop(View v, int deltaY) {
        // The minimum-height check runs last, so it wins over the screen clamp. With bottom 500,
        // boundary 20 and MIN_HEIGHT 400, top can be at most 60, so dragging top to 100 snaps it
        // to 60.
        viewTop = viewTop + deltaY;
        if (viewTop < -boundary) {
            viewTop = -boundary;
        }
        if (viewBottom - viewTop - (2 * boundary) < MIN_HEIGHT) {
            viewTop = viewBottom - (2 * boundary) - MIN_HEIGHT;
        }
    }

    private void adjustBottom(View v, int deltaY) {
        // Clamped to screenHeight + boundary, then pushed down to at least top + 440 when boundary
        // is 20.
        viewBottom = viewBottom + deltaY;
        if (viewBottom > (screenHeight + boundary)) {
            viewBottom = screenHeight + boundary;
        }
        if (viewBottom - viewTop - (2 * boundary) < MIN_HEIGHT) {
            viewBottom = viewTop + MIN_HEIGHT + (2 * boundary);
        }
    }

    private void adjustRight(View v, int deltaX) {
        // Same pattern as adjustBottom, horizontally: first the screen clamp, then at least left +
        // MIN_WIDTH + 2 * boundary.
        viewRight = viewRight + deltaX;
        if (viewRight > (screenWidth + boundary)) {
            viewRight = screenWidth + boundary;
        }
        if (viewRight - viewLeft - (2 * boundary) < MIN_WIDTH) {
            viewRight = viewLeft + (2 * boundary) + MIN_WIDTH;
        }
    }

    private void adjustLeft(View v, int deltaX) {
        // Mirrors adjustTop for the left edge: it cannot go past -boundary, and it moves back when
        // the width would fall below the minimum.
        viewLeft = viewLeft + deltaX;
        if (viewLeft < -boundary) {
            viewLeft = -boundary;
        }
        if (viewRight - viewLeft - (2 * boundary) < MIN_WIDTH) {
            viewLeft = viewRight - (2 * boundary) - MIN_WIDTH;
        }
    }
    
    /**
     * 检测按下的位置
     *
     * @param v        view
     * @param xTouch 触摸点的X
     * @param yTouch 触摸点的Y
     * @return 触摸点的方向
     */
    protected int detectTouchArea(View v, final int xTouch, final int yTouch) {
        // Corners are tested before single edges, so a point within 60 px of two edges counts as a
        // corner. For example, width 500 with x 470 and y 10 gives 500 - 470 = 30 < 60 and y < 60,
        // which is TOP_RIGHT. A top-only touch returns DIRECTION_TOP_LEFT_UNUSED, which
        // dispatchDrag handles as a top-edge drag.
        int x = (int) xTouch;
        int y = (int) yTouch;
        // 触摸点为当前View的坐标触摸点
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();

        if (x < EDGE_THRESHOLD && y < EDGE_THRESHOLD) {
            return DIRECTION_TOP_LEFT;
        }
        if (y < EDGE_THRESHOLD && right - left - x < EDGE_THRESHOLD) {
            return DIRECTION_TOP_RIGHT;
        }
        if (x < EDGE_THRESHOLD && bottom - top - y < EDGE_THRESHOLD) {
            return DIRECTION_BOTTOM_LEFT;
        }
        if (right - left - x < EDGE_THRESHOLD
                && bottom - top - y < EDGE_THRESHOLD) {
            return DIRECTION_BOTTOM_RIGHT;
        }
        if (x < EDGE_THRESHOLD) {// left
            return DIRECTION_LEFT;
        }
        if (y < EDGE_THRESHOLD) {
            return DIRECTION_TOP_LEFT_UNUSED;
        }
        if (right - left - x < EDGE_THRESHOLD) {
            return DIRECTION_RIGHT;
        }
        if (bottom - top - y < EDGE_THRESHOLD) {
            return DIRECTION_BOTTOM;
        }
        return DIRECTION_MOVE;
    }

    /**
     * Size without the boundary margin on both sides; for example a width of 480 gives 440.
     */
    public int getCutWidth() {
        return getWidth() - 2 * boundary;
    }

    public int getCutHeight() {
        return getHeight() - 2 * boundary;
    }
}
