/*
 * ViewPager that follows a zoom container's matrix by scaling itself and scrolling so the zoomed
 * content's centre stays in place. onSizeChanged records the unscaled bounds and a centre pivot.
 * Each onMatrixChanged call maps currentRect by the incoming matrix and takes the scale from its
 * size relative to originalRect. It then scrolls by the centre's offset from the pivot, divided by
 * that scale.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zaltano.framework.view.photo.MyControlContainer;

public class MyScaleViewPager extends ViewPager implements MyControlContainer.OnMatrixChangedListener
{
    /**
     * Bounds in parent coordinates at the last size change; currentRect starts equal to them and
     * then takes on every later matrix.
     */
    private RectF originalRect = new RectF();

    private RectF currentRect = new RectF();

    private float zoomScale = 1.0f;

    private float[] matrixValues = new float[9];

    private Rect clipRect = new Rect();

    private float pivotX;

    private float pivotY;

    /**
     * Guards initPivot; set in onSizeChanged just before that call.
     */
    private boolean initialized;

    public MyScaleViewPager(Context context)
    {
        super(context);
    }

    public MyScaleViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMatrixChanged(Matrix matrix)
    {
        // Mapped in place, so successive matrices compound.
        matrix.mapRect(currentRect);
        float newZoomScaleY = currentRect.height() / originalRect.height();
        float newZoomScaleX = currentRect.width() / originalRect.width();
        setScaleX(newZoomScaleY);
        setScaleY(newZoomScaleX);

        float focusX = (currentRect.left + currentRect.right) / 2;
        float focusY = (currentRect.top + currentRect.bottom) / 2;
        // Uniform zoom example: original 0,0,400,800 gives pivot 200,400. A scale of 2 plus a 100
        // px shift right puts the centre at 300,400, so the view scrolls to (-50, 0); the cast
        // truncates toward zero before negation.
        float disX = -(int) ((focusX - pivotX) / newZoomScaleY);
        float disY = -(int) ((focusY - pivotY) / newZoomScaleX);
        scrollTo((int) disX, (int) disY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The container undoes any zoom before a resize, so the new size is the reference.
        initialized = true;
        initPivot();
    }

    private void initPivot()
    {
        if (initialized)
        {
            originalRect.set(getLeft(), getTop(), getRight(), getBottom());
            currentRect.set(originalRect);

            pivotX = originalRect.width() / 2;
            pivotY = originalRect.height() / 2;
        }
    }
}
