/*
 * Turns two-finger pinches and one-finger drags into relative matrices, hands them to listening
 * descendants and keeps the resulting content bounds in contentRect. dispatchTouchEvent feeds
 * every event to the ScaleGestureDetector, whose onScale calls scaleBy, and handles drags itself
 * through panBy. Both build changeMatrix, which applyChange maps onto contentRect and then passes
 * on through notifyListeners. Once a gesture is taken, the children get one ACTION_CANCEL and no
 * further events until the next ACTION_DOWN. Nothing zooms or pans until onSizeChanged has set
 * viewRect and sized.
 */
package com.zaltano.framework.view.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Container that zooms with two fingers (when scale is enabled) and pans the zoomed content with
 * one finger (when drag is enabled). It does not move its children itself: each change is sent as
 * a matrix, relative to the previous state, to the outermost descendants that implement
 * {@link OnMatrixChangedListener}, which apply it to what they draw. The content never gets
 * smaller than the container and never leaves a gap at its edges.
 */
public class MyControlContainer extends FrameLayout {

    /**
     * Implemented by views that follow the container's zoom and pan.
     */
    public interface OnMatrixChangedListener {

        /**
         * @param matrix the change since the previous call, in the container's coordinates
         */
        void onMatrixChanged(Matrix matrix);
    }

    /**
     * Upper bound on contentRect width over viewRect width. scaleBy clamps the target to 1..4, so
     * a factor of 2 at 3x stops at 4x, which is a change of 4/3.
     */
    private static final float MAX_SCALE = 4f;

    private boolean enableScale;
    private boolean enableDrag;

    /** The container's own area. */
    private final RectF viewRect = new RectF();
    /** Where the zoomed and panned content lies now, in the container's coordinates. */
    private final RectF contentRect = new RectF();
    /**
     * Holds contentRect after a trial scale in scaleBy, so the edge correction can be chosen
     * before anything is applied.
     */
    private final RectF scratchRect = new RectF();
    /**
     * Shared by fitContent, scaleBy and panBy and overwritten each time, which is why
     * notifyListeners gives each listener its own copy.
     */
    private final Matrix changeMatrix = new Matrix();
    /**
     * False until the first onSizeChanged. Until then viewRect is empty, so fitContent returns
     * early and touches neither scale nor pan, and scaleBy never divides by a zero width.
     */
    private boolean sized;

    private final ScaleGestureDetector scaleDetector;
    /** True once this gesture was taken from the children (pinch, or a pan of zoomed content). */
    private boolean gestureTaken;
    /**
     * Last single-finger position in the container's coordinates, used to turn ACTION_MOVE into a
     * delta.
     */
    private float lastX;
    private float lastY;

    public MyControlContainer(Context context) {
        this(context, null);
    }

    public MyControlContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyControlContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onScale runs only while enableScale and sized hold, because the detector is fed only
        // then.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    /**
     * Undoes all zoom and pan, so the content fits the container again.
     */
    public void fitContent() {
        // Nothing to undo before the first size, or when the content already matches the
        // container.
        if (!sized || contentRect.equals(viewRect)) {
            return;
        }
        // Zoom is uniform and the content keeps the container's aspect ratio, so FILL gives the
        // exact inverse of all changes so far. Example: content (-100,-50)-(300,250) over a
        // 200x150 view gives scale 0.5 and translate (50,25).
        changeMatrix.setRectToRect(contentRect, viewRect, Matrix.ScaleToFit.FILL);
        applyChange(changeMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Undoes zoom and pan against the old size, so the listeners and the content rectangle agree.
        fitContent();
        // contentRect restarts equal to the new viewRect, matching the undone state the listeners
        // were just given.
        viewRect.set(0, 0, w, h);
        sized = true;
        contentRect.set(viewRect);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts untaken, so the children see its ACTION_DOWN.
            gestureTaken = false;
        }
        if (enableScale && sized) {
            // The detector gets every event, including those later kept from the children, so it
            // sees the whole pinch.
            scaleDetector.onTouchEvent(ev);
            // Any second finger takes the gesture, so the children never act on multi-touch while
            // scaling is on.
            if (ev.getPointerCount() > 1) {
                takeGesture(ev);
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Goes on from the finger that stays down.
                int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                // Resetting here stops a jump on the next ACTION_MOVE, whose getX reads pointer
                // index 0.
                lastX = ev.getX(remaining);
                lastY = ev.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken on every move, even when not panning, so a pan that starts
                // later begins from a current position.
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                // Panning needs one finger, no pinch in progress and content larger than the
                // container. An unzoomed drag goes to the children.
                if (enableDrag && sized && ev.getPointerCount() == 1 && !scaleDetector.isInProgress()
                        && isZoomed()) {
                    takeGesture(ev);
                    panBy(dx, dy);
                }
                break;
            default:
                break;
        }
        // A taken gesture is kept from the children until it ends. Either way the container
        // reports the event as consumed.
        if (gestureTaken) {
            return true;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Sends the children a cancel the first time, so they drop the gesture this container uses.
     */
    private void takeGesture(MotionEvent ev) {
        if (!gestureTaken) {
            gestureTaken = true;
            // A copy leaves the caller's event unchanged, and it is recycled after the dispatch.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    private boolean isZoomed() {
        // The half-pixel margin absorbs float error after fitting back, so rounding does not count
        // as zoom.
        return contentRect.width() > viewRect.width() + 0.5f || contentRect.height() > viewRect.height() + 0.5f;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // Width alone gives the scale because zoom is uniform. Example: content 400 wide in a
        // 200-wide view with factor 3 gives current 2 and target min(4, 6) = 4, so scale is 2.
        float currentScale = contentRect.width() / viewRect.width();
        float targetScale = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
        float scale = targetScale / currentScale;
        changeMatrix.setScale(scale, scale, focusX, focusY);
        scratchRect.set(contentRect);
        changeMatrix.mapRect(scratchRect);
        // Scaling about a focus near an edge, for example when zooming out, can pull a content
        // edge inside the container. The correction shifts it back onto the container's edge.
        changeMatrix.postTranslate(edgeCorrection(scratchRect.left, scratchRect.right, viewRect.left, viewRect.right),
                edgeCorrection(scratchRect.top, scratchRect.bottom, viewRect.top, viewRect.bottom));
        applyChange(changeMatrix);
    }

    private void panBy(float dx, float dy) {
        // The content may move only as far as it still covers the container.
        dx = Math.max(viewRect.right - contentRect.right, Math.min(viewRect.left - contentRect.left, dx));
        dy = Math.max(viewRect.bottom - contentRect.bottom, Math.min(viewRect.top - contentRect.top, dy));
        // At an edge in both axes nothing is sent, so listeners never receive an identity change
        // from a pan.
        if (dx == 0 && dy == 0) {
            return;
        }
        changeMatrix.setTranslate(dx, dy);
        applyChange(changeMatrix);
    }

    /**
     * The shift that closes a gap between content edges start..end and container edges
     * viewStart..viewEnd.
     */
    private static float edgeCorrection(float start, float end, float viewStart, float viewEnd) {
        // While the content is at least as large as the container only one side can gap, and the
        // start side is checked first. Example: content 20..420 over 0..200 returns -20.
        if (start > viewStart) {
            return viewStart - start;
        }
        if (end < viewEnd) {
            return viewEnd - end;
        }
        return 0;
    }

    private void applyChange(Matrix change) {
        // contentRect is updated before the listeners run, so it always holds the bounds they have
        // been told about.
        change.mapRect(contentRect);
        notifyListeners(this, change);
    }

    /**
     * Tells the outermost listening descendants; a listener handles its own subtree.
     */
    private static void notifyListeners(ViewGroup group, Matrix change) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search does not go into a listener's subtree, so listeners nested inside it get
            // nothing from here.
            if (child instanceof OnMatrixChangedListener) {
                ((OnMatrixChangedListener) child).onMatrixChanged(new Matrix(change));
            } else if (child instanceof ViewGroup) {
                notifyListeners((ViewGroup) child, change);
            }
        }
    }
}
