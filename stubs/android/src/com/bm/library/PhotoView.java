// Stand-in for PhotoView (com.bm.library): an ImageView that can be zoomed and panned by touch.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that, once zooming is enabled, zooms by pinching (1x to 3x) or double tapping
 * (1x or 2x) and pans while zoomed; a single tap still performs the view's click.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean zoomEnabled;
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    panTo(getTranslationX() - distanceX, getTranslationY() - distanceY);
                }
                return true;
            }
        });
    }

    /**
     * Enables zooming and panning by touch.
     */
    public void a() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // The detectors get the event in unzoomed, unmoved coordinates, so that zooming and moving
        // the view do not feed back into the distances they measure.
        MotionEvent outer = MotionEvent.obtain(event);
        outer.transform(getMatrix());
        scaleDetector.onTouchEvent(outer);
        gestureDetector.onTouchEvent(outer);
        outer.recycle();
        return true;
    }

    private void zoomTo(float newScale) {
        scale = Math.max(1f, Math.min(newScale, MAX_SCALE));
        // The whole view is scaled here, where the library's PhotoView changes the image matrix
        // inside fixed bounds.
        setScaleX(scale);
        setScaleY(scale);
        panTo(getTranslationX(), getTranslationY());
    }

    /**
     * Moves the zoomed view, keeping its scaled edges at or beyond the unscaled ones.
     */
    private void panTo(float x, float y) {
        float maxX = (scale - 1f) * getWidth() / 2f;
        float maxY = (scale - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(x, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(y, maxY)));
    }
}
