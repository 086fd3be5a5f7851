/*
 * Draws a grey track circle, a blue arc for the clamped progress and centred text, all sized from
 * the view's smaller side. The setters only store a value and request a redraw; onDraw works out
 * the geometry each time from the current width and height.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress (0 to 100), with the value written in
 * its middle: "N%" unless a TextFormatter gives the text.
 */
public class CircleProgressView extends View {

    /**
     * Turns the progress value into the text shown in the middle of the ring.
     */
    public interface TextFormatter {

        String format(float value);
    }

    private static final int MAX_PROGRESS = 100;
    private static final int RING_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF3CB4F0;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;
    private int progress;
    private TextFormatter textFormatter;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The track and the arc share this width so the arc lies exactly on the track.
        strokeWidth = 6 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(RING_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setTextFormatter(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so the stroke's outer edge meets the view's edge: a 100 x
        // 100 view at density 2 has a 12 px stroke and a radius of 44. A view too small for the
        // stroke draws nothing at all.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth / 2f;
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // At 0 only the bare track is drawn.
        if (progress > 0) {
            // -90 degrees is the top and the sweep runs clockwise, so progress 25 sweeps 90
            // degrees and ends at the right.
            canvas.drawArc(arcRect, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
        }
        // The formatter receives the progress as a float; without one, 40 is shown as 40%.
        String text = textFormatter != null ? textFormatter.format(progress) : progress + "%";
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this baseline puts the middle of the text's
        // height on cy: with ascent -30 and descent 8 the baseline lands 11 px below cy.
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
