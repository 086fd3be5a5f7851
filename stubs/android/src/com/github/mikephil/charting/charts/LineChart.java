// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its entries in list order, with a circle on each entry,
 * an optional filled area below and a vertical line at each highlighted x.
 */
public class LineChart extends Chart<LineData> {
    /** Alpha of the filled area below a line. */
    private static final int FILL_ALPHA = 85;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineData data = getData();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            PointF first = null;
            PointF last = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                last = map(e.getX(), e.getY());
                if (first == null) {
                    first = last;
                    line.moveTo(last.x, last.y);
                } else {
                    line.lineTo(last.x, last.y);
                }
            }
            paint.setPathEffect(null);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(last.x, content.bottom);
                fill.lineTo(first.x, content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the set's first line colour here, while MPAndroidChart fills with
                // the data set's own fill colour.
                paint.setColor(set.getColor(0));
                paint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            // Only the first colour is used for the whole line, while MPAndroidChart colours each
            // segment separately when a set has several colours.
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = map(e.getX(), e.getY());
                canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), paint);
            }
        }
        drawHighlightLines(canvas, data);
    }

    private void drawHighlightLines(Canvas canvas, LineData data) {
        Highlight[] highlights = getHighlighted();
        if (highlights == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Highlight h : highlights) {
            if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
                continue;
            }
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            paint.setPathEffect(set.getDashPathEffectHighlight());
            float x = map(h.getX(), yLow).x;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        paint.setPathEffect(null);
    }
}
