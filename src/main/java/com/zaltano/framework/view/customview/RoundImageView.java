/*
 * ImageView that clips its drawing to a rounded rectangle. draw paints a white rounded rectangle
 * into one offscreen layer, then draws the image into a second layer. On restore, that layer's
 * SRC_IN paint keeps image pixels only where the rounded rectangle lies. contentRect, updated in
 * onLayout, bounds both layers and the shape.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundImageView extends AppCompatImageView {

    private final RectF contentRect = new RectF();
    /**
     * Given in dp here and converted to pixels once in initPaints; e.g. 6 at density 3 becomes 18
     * px.
     */
    private float cornerRadius = 6;//圆角半径
    private final Paint bitmapPaint = new Paint();
    private final Paint maskPaint = new Paint();

    public RoundImageView(final Context context) {
        super(context);
        initPaints();
    }

    public RoundImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFFFFFFFF);
        cornerRadius = cornerRadius * getResources().getDisplayMetrics().density;
    }


    /**
     * Takes the radius in pixels; unlike the default, it is not scaled by density.
     */
    public void setRectAdius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int width = getWidth();
        final int height = getHeight();
        // Local coordinates, matching the canvas the view draws into.
        contentRect.set(0, 0, width, height);
    }

    @Override
    public void draw(final Canvas canvas) {
        // The first layer holds the mask; maskPaint is opaque white, so the shape is fully opaque
        // wherever it covers.
        canvas.saveLayer(contentRect, maskPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, maskPaint);
        // The second layer: on restore, bitmapPaint's SRC_IN keeps only the image pixels that fall
        // on the mask drawn below.
        canvas.saveLayer(contentRect, bitmapPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.draw(canvas);
        // Each of the two saveLayer calls is matched by its own restore.
        canvas.restore();
        canvas.restore();
    }
}
