// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar from 0 to its value, BarData's bar width wide, with the value on top.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No shadow is drawn behind the bars here.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Values are always written just past the end of the bar here.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    /**
     * The X range always reaches half a bar past the outer bars here, so they are never cut.
     */
    public void setFitBars(boolean enabled) {
    }

    @Override
    protected float getXPadding() {
        return getData() != null ? getData().getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        float half = data.getBarWidth() / 2f;
        float base = Math.min(Math.max(0f, yLow), yHigh);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        // Highlighted bars get no highlight fill here, unlike the library's bar renderer, which
        // paints over them in the highlight colour.
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                PointF a = map(e.getX() - half, base);
                PointF b = map(e.getX() + half, e.getY());
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), paint);
            }
        }
    }
}
