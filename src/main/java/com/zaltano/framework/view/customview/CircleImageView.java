/*
 * Draws the image in a circle by letting ImageView render into an off-screen bitmap the size of
 * the view, then painting a circle filled from that bitmap through a shader. onSizeChanged must
 * run before any drawing: it creates the bitmap, the canvas that wraps it and the shader, and
 * onDraw draws nothing until they exist. Each frame clears the bitmap, refills it with ImageView's
 * own drawing and uses it as the circle's fill, with an optional ring painted over the fill's
 * edge.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image (drawn as its scale type places it) inside a circle, with a
 * 2 dp ring around it in the border colour (transparent by default).
 */
public class CircleImageView extends ImageView {

    private static final float BORDER_WIDTH_DP = 2f;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private int borderColor = Color.TRANSPARENT;

    /** Off-screen copy of what ImageView would draw, used as the circle's fill. */
    private Bitmap contentBitmap;
    private Canvas contentCanvas;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 dp converted to pixels, for example 6 px at density 3; it both insets the fill and
        // sets the ring's stroke width.
        borderWidth = BORDER_WIDTH_DP * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    public void setBorderColor(int borderColor) {
        // An equal colour returns early, so no redraw is requested.
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            borderPaint.setColor(borderColor);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (contentBitmap != null) {
            contentBitmap.recycle();
            contentBitmap = null;
        }
        if (w > 0 && h > 0) {
            contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            contentCanvas = new Canvas(contentBitmap);
            // The shader is replaced together with the bitmap so the fill always reads the bitmap
            // that contentCanvas draws into; CLAMP with a view-sized bitmap maps each view pixel
            // to the same bitmap pixel.
            bitmapPaint.setShader(new BitmapShader(contentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (contentBitmap == null) {
            return;
        }
        // Cleared every frame so parts of the previous image do not remain where the new one is
        // transparent or smaller.
        contentBitmap.eraseColor(Color.TRANSPARENT);
        if (getDrawable() != null) {
            super.onDraw(contentCanvas);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 100 x 80 view with a 6 px border has an outer radius of 40 and a fill radius
        // of 34, and its ring is stroked at 37 so it spans 34 to 40 and stays inside the view.
        float outerRadius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, outerRadius - borderWidth, bitmapPaint);
        // Skipped for any fully transparent colour, which includes the default.
        if (Color.alpha(borderColor) != 0) {
            canvas.drawCircle(cx, cy, outerRadius - borderWidth / 2f, borderPaint);
        }
    }
}
