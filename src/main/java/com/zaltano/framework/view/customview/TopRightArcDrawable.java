/*
 * Rebuilds a small closed path on each bounds change and fills it on draw, matching the corner
 * left open by a RoundRectCutDrawable with the same slash and bounds. The path is reset before the
 * early return, so shrinking the cut to zero also clears any shape left from earlier bounds.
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
 * The folded-over corner laid on a RoundRectCutDrawable of the same slash: a right triangle in
 * one colour in the top-right corner, below the cut's diagonal, with legs of slash px and its
 * inner corner rounded with the corner radius (at most half the slash). Draws nothing for a slash
 * of 0.
 */
public class TopRightArcDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arcRect = new RectF();
    private final float cornerRadius;
    private final int slash;

    public TopRightArcDrawable(int color, float cornerRadius, int slash) {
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
        float cut = Math.min(slash, Math.min(bounds.width(), bounds.height()));
        if (cut <= 0) {
            return;
        }
        float right = bounds.right;
        float top = bounds.top;
        float cornerX = right - cut;
        float cornerY = top + cut;
        // Example: bounds from (0, 0) to (200, 100) with slash 30 and corner radius 20 give
        // cornerX 170, cornerY 30 and r 15.
        float r = Math.min(cornerRadius, cut / 2f);

        // From the diagonal's top end down the left leg, round the inner corner, out along the
        // bottom leg and back up the diagonal.
        path.moveTo(cornerX, top);
        path.lineTo(cornerX, cornerY - r);
        arcRect.set(cornerX, cornerY - 2 * r, cornerX + 2 * r, cornerY);
        // The negative sweep turns from the left of the oval, (170, 15) in the example, to its
        // bottom at (185, 30), which rounds off the inner corner at (170, 30).
        path.arcTo(arcRect, 180, -90);
        path.lineTo(right, cornerY);
        // close adds the diagonal from (200, 30) back to the start at (170, 0).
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
        return PixelFormat.TRANSLUCENT;
    }
}
