/*
 * Builds one closed path whenever the bounds change and fills that path on every draw, so draw
 * itself is a single drawPath. The outline runs clockwise from the end of the top-left corner and
 * uses a straight diagonal in place of the top-right arc when the cut is positive.
 */
package com.zaltano.framework.view.customview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded rectangle in one colour whose top-right corner is cut off by a diagonal: the cut starts
 * slash px left of the right edge on the top and ends slash px below the top on the right edge.
 * A slash of 0 gives a plain rounded rectangle.
 */
public class RoundRectCutDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arcRect = new RectF();
    private final float cornerRadius;
    private final int slash;

    public RoundRectCutDrawable(int color, float cornerRadius, int slash) {
        this.cornerRadius = cornerRadius;
        this.slash = slash;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    private void buildPath(Rect bounds) {
        path.reset();
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // The radius is capped at half the smaller side so opposite corner arcs never overlap: 20
        // stays 20 in a 200 x 100 box but becomes 10 in a 200 x 20 box.
        float r = Math.min(cornerRadius, Math.min(bounds.width(), bounds.height()) / 2f);
        // Example: bounds of 200 x 100 with slash 30 run the top edge to x 170, then the diagonal
        // down to y 30 on the right edge.
        float cut = Math.min(slash, Math.min(bounds.width(), bounds.height()));
        float d = 2 * r;

        path.moveTo(left + r, top);
        if (cut > 0) {
            path.lineTo(right - cut, top);
            path.lineTo(right, top + cut);
        } else {
            path.lineTo(right - r, top);
            arcRect.set(right - d, top, right, top + d);
            // Each arcTo sweeps 90 degrees inside a 2r square; -90 starts at the top of the oval,
            // and the later starts of 0, 90 and 180 begin at its right, bottom and left.
            path.arcTo(arcRect, -90, 90);
        }
        path.lineTo(right, bottom - r);
        arcRect.set(right - d, bottom - d, right, bottom);
        path.arcTo(arcRect, 0, 90);
        path.lineTo(left + r, bottom);
        arcRect.set(left, bottom - d, left + d, bottom);
        path.arcTo(arcRect, 90, 90);
        path.lineTo(left, top + r);
        arcRect.set(left, top, left + d, top + d);
        path.arcTo(arcRect, 180, 90);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded and cut corners leave pixels of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
