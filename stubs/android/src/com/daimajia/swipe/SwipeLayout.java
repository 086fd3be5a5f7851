// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): a row whose top view slides left to show
// the view beneath it.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose last child (the surface) can be swiped left to uncover its first child (the
 * bottom view, laid flush with the right edge). Released past half way or flung left it opens,
 * otherwise it closes; listeners hear each start, move, release and end.
 */
public class SwipeLayout extends FrameLayout {
    private static final long ANIMATION_MILLIS = 200;

    private final List<f_2> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean swipeEnabled = true;
    private float surfaceOffset;
    private int eventCounter;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Adds a listener for the swipe events.
     */
    public void a(f_2 listener) {
        swipeListeners.add(listener);
    }

    /**
     * When false the surface cannot be swiped.
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Slides the surface back over the bottom view.
     */
    public void k() {
        animateTo(0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int r = right - left - getPaddingRight();
            // The bottom view stays fixed at the right edge while the surface slides off it, like
            // the library's LayDown show mode; the library's other show mode and its other drag
            // edges are not offered here.
            bottomView.layout(r - bottomView.getMeasuredWidth(), bottomView.getTop(), r, bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(ev)) {
                    moveSurfaceTo(startOffset - (ev.getX() - downX));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canSwipe() {
        return swipeEnabled && getBottomView() != null;
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private void track(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private void startDrag(MotionEvent ev) {
        if (animator != null) {
            animator.cancel();
        }
        downX = ev.getX();
        downY = ev.getY();
        startOffset = surfaceOffset;
        dragging = false;
    }

    /**
     * Starts dragging once the finger has moved further sideways than the touch slop and than it
     * has moved up or down.
     */
    private boolean checkDragStart(MotionEvent ev) {
        if (!dragging) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx > touchSlop && dx > dy) {
                dragging = true;
                downX = ev.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    private void release() {
        dragging = false;
        velocityTracker.computeCurrentVelocity(1000);
        float xvel = velocityTracker.getXVelocity();
        float yvel = velocityTracker.getYVelocity();
        velocityTracker.recycle();
        velocityTracker = null;
        for (f_2 l : new ArrayList<>(swipeListeners)) {
            l.a(this, xvel, yvel);
        }
        float max = getDragDistance();
        boolean open;
        if (xvel < -minFlingVelocity) {
            open = true;
        } else if (xvel > minFlingVelocity) {
            open = false;
        } else {
            open = surfaceOffset > max / 2f;
        }
        animateTo(open ? max : 0f);
    }

    private float getDragDistance() {
        View bottomView = getBottomView();
        return bottomView != null ? bottomView.getWidth() : 0f;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (surfaceOffset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(surfaceOffset, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSurfaceTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Slides the surface this far left (clamped to the bottom view's width) and tells the
     * listeners: start of opening or closing on the first move, every move, and open or closed
     * when an end is reached (a closing surface clamped to a narrower bottom view goes on closing).
     */
    private void moveSurfaceTo(float offset) {
        float max = getDragDistance();
        offset = Math.max(0f, Math.min(offset, max));
        if (offset == surfaceOffset) {
            return;
        }
        boolean opening = offset > surfaceOffset;
        surfaceOffset = offset;
        View surface = getSurfaceView();
        surface.setTranslationX(-offset);
        eventCounter++;
        List<f_2> listeners = new ArrayList<>(swipeListeners);
        for (f_2 l : listeners) {
            if (eventCounter == 1) {
                if (opening) {
                    l.a(this);
                } else {
                    l.c(this);
                }
            }
            l.a(this, surface.getLeft() - getPaddingLeft() - (int) offset, surface.getTop() - getPaddingTop());
        }
        if (offset == 0f) {
            eventCounter = 0;
            for (f_2 l : listeners) {
                l.d(this);
            }
        } else if (offset == max && opening) {
            eventCounter = 0;
            for (f_2 l : listeners) {
                l.b(this);
            }
        }
    }

    /**
     * Listener for the swipe events of a SwipeLayout.
     */
    public interface f_2 {

        /**
         * The surface starts to open.
         */
        void a(SwipeLayout layout);

        /**
         * The surface is fully open.
         */
        void b(SwipeLayout layout);

        /**
         * The surface starts to close.
         */
        void c(SwipeLayout layout);

        /**
         * The surface is fully closed.
         */
        void d(SwipeLayout layout);

        /**
         * The surface moved; its left and top relative to the padding.
         */
        void a(SwipeLayout layout, int leftOffset, int topOffset);

        /**
         * The finger let go of the surface, with its velocity in pixels per second.
         */
        void a(SwipeLayout layout, float xvel, float yvel);
    }
}
