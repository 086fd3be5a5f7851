/*
 * Measures to a default size built from dp constants plus padding unless the parent fixes the
 * size, and draws a filled triangle across the padded area, rebuilding the path from the current
 * size on every draw.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small white triangle pointing up, filling the view's bounds; it sits on top of a popup's list
 * and points at the popup's anchor. With wrap_content it is 16 dp wide and 8 dp high.
 */
public class TriangleView extends View {

    private static final float DEFAULT_WIDTH_DP = 16f;
    private static final float DEFAULT_HEIGHT_DP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size, caps the default at an at-most limit and uses the
        // default when the size is unspecified; at density 2 the default is 32 x 16 px plus
        // padding.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        path.reset();
        // The apex is at the top centre of the padded area and the base runs along its bottom
        // edge, so a 32 x 16 px area with no padding gives (16, 0), (32, 16) and (0, 16).
        path.moveTo((left + right) / 2f, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
