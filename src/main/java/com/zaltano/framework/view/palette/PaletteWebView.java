/*
 * Web view with progress display that follows a container's zoom and pan. Each matrix notification
 * maps the tracked rectangle and rebuilds a matrix that fits the rectangle recorded at the last
 * resize onto it. onDraw applies that matrix before the web content draws.
 */
package com.zaltano.framework.view.palette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zaltano.framework.view.customview.ProgressWebView;
import com.zaltano.framework.view.photo.MyControlContainer;

/**
 * 画图板WebView控件<br>
 */
public class PaletteWebView extends ProgressWebView implements MyControlContainer.OnMatrixChangedListener{
    private RectF initialRect = new RectF();
    private RectF currentRect = new RectF();
    private Matrix displayMatrix = new Matrix();

    public PaletteWebView(Context context) {
        super(context, null);
    }

    public PaletteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        // The rectangle is mapped in place, so each call applies its matrix on top of all earlier
        // ones.
        matrix.mapRect(currentRect);
        // For example, an initial rect of 0,0,100,200 and a current rect of 0,0,200,400 give a
        // uniform 2x scale.
        displayMatrix.setRectToRect(initialRect, currentRect, Matrix.ScaleToFit.FILL);
        invalidate();
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The container undoes any zoom before a resize, so the new size is the reference.
        initialRect.set(0, 0, w, h);
        currentRect.set(initialRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix is concatenated before super draws, so the web content is drawn transformed.
        canvas.concat(displayMatrix);
        super.onDraw(canvas);
    }
}
