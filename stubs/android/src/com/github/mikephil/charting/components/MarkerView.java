// Stand-in for MPAndroidChart (com.github.mikephil.charting): a view drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A layout that the chart draws at each highlighted value, after refreshContent has filled it in.
 */
public class MarkerView extends RelativeLayout {
    private Chart<?> chartView;

    /**
     * Inflates the given layout into this view and sizes it to its content.
     */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureToContent();
    }

    /**
     * The chart whose bounds the marker is kept inside.
     */
    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    /**
     * Called before each draw with the highlighted entry; subclasses fill in their views, then
     * call this to size the marker to its new content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measureToContent();
    }

    /**
     * Where the marker's top left corner goes, relative to the highlighted point.
     */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /**
     * Draws the marker at the given point plus its offset, moved back inside the chart if needed.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        // With no chart set, this stub uses the offset unchanged, while MPAndroidChart still keeps
        // the marker from going past the left and top edges.
        if (chartView != null) {
            if (posX + dx < 0) {
                dx = -posX;
            } else if (posX + dx + getWidth() > chartView.getWidth()) {
                dx = chartView.getWidth() - posX - getWidth();
            }
            if (posY + dy < 0) {
                dy = -posY;
            } else if (posY + dy + getHeight() > chartView.getHeight()) {
                dy = chartView.getHeight() - posY - getHeight();
            }
        }
        int saveId = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureToContent() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
