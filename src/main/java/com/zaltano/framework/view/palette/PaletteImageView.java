/*
 * Image view that follows a container's zoom and pan. On the first matrix notification, it copies
 * its current image matrix and switches to MATRIX scaling. Each notification then posts the
 * incoming matrix's X scale (applied to both axes, about the origin) and its translation onto that
 * copy, so changes build up over calls. The first reported size is stored in two rectangles.
 */
package com.zaltano.framework.view.palette;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zaltano.framework.view.photo.MyControlContainer;

public class PaletteImageView extends AppCompatImageView implements MyControlContainer.OnMatrixChangedListener{
    private RectF initialRect = new RectF();
    private RectF currentRect = new RectF();
    private Matrix displayMatrix;
    private boolean sized = false;
    public PaletteImageView(Context context) {
        super(context);
    }

    public PaletteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaletteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reused buffer for Matrix.getValues: index 0 is the X scale, 2 the X translation and 5 the Y
     * translation.
     */
    private float[] matrixValues = new float[9];
    @Override
    public void onMatrixChanged(Matrix matrix) {
        if (displayMatrix == null) {
            displayMatrix = new Matrix();
            displayMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        matrix.getValues(matrixValues);
        // Posting onto the existing displayMatrix compounds each call with all earlier ones rather
        // than replacing them.
        displayMatrix.postScale(matrixValues[0],matrixValues[0],0,0);
        displayMatrix.postTranslate(matrixValues[2],matrixValues[5]);
        setImageMatrix(displayMatrix);
    }
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The flag keeps only the first size; later resizes leave both rectangles unchanged.
        if (!sized) {
            sized = true;
            initialRect.set(0, 0, w, h);
            currentRect.set(initialRect);
        }
    }
}
