// Stand-in for MPAndroidChart (com.github.mikephil.charting): base of the bar and line charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * A plain view that keeps the data it is given and draws it with its axes, grid lines and labels.
 * It takes no touch input and does not animate; the legend and description are not drawn.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("0.#");

    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private String noDataText = "No chart data available.";
    private int maxVisibleValueCount = 100;
    private float extraRightOffset;
    private MarkerView marker;
    private Highlight[] highlights;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The data area, in pixels; set at the start of each draw. */
    protected final RectF content = new RectF();
    /** The shown ranges in data units; set at the start of each draw. */
    protected float xLow;
    protected float xHigh;
    protected float yLow;
    protected float yHigh;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the data and redraws; getData returns the same object.
     */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * The entries are read on each draw, so this only redraws.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Text drawn while no data has been set.
     */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * Values are written next to the entries only while a data set has fewer entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Extra space on the right of the data area, in dp.
     */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /**
     * The marker is drawn at every highlighted value.
     */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    /**
     * Highlights these values; null clears the highlights.
     */
    public void highlightValues(Highlight[] highlights) {
        this.highlights = highlights;
        invalidate();
    }

    protected Highlight[] getHighlighted() {
        return highlights;
    }

    // The stand-in takes no touch input, so the touch settings below are not kept.

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * No grid background is drawn here; the view's own background shows through.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * The stand-in does not animate: the data is drawn at full height at once.
     */
    public void animateY(int durationMillis) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    /**
     * True for charts whose bars run from left to right, with the X axis on the left.
     */
    protected boolean isHorizontal() {
        return false;
    }

    /**
     * How far the X range reaches past the first and last entries, in x units.
     */
    protected float getXPadding() {
        return 0f;
    }

    /**
     * Draws the data sets inside {@link #content}.
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * The value axis in use: the left one unless only the right one is enabled.
     */
    protected YAxis getValueAxis() {
        // Only one value axis is drawn here; the library draws the left and right axes together
        // when both are enabled.
        return axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        calcRanges();
        YAxis valueAxis = getValueAxis();
        float[] xValues = labelValues(xAxis, xLow, xHigh);
        float[] yValues = labelValues(valueAxis, yLow, yHigh);
        String[] xLabels = labels(xAxis, xValues);
        String[] yLabels = labels(valueAxis, yValues);
        boolean showX = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean showY = valueAxis.isEnabled() && valueAxis.isDrawLabelsEnabled();
        float gap = dp(4f);

        // Room for the labels: X labels below (left when horizontal), value labels left or right
        // (below when horizontal).
        content.set(getPaddingLeft() + gap, getPaddingTop() + gap,
                getWidth() - getPaddingRight() - gap - dp(extraRightOffset), getHeight() - getPaddingBottom() - gap);
        float xLabelWidth = showX ? maxTextWidth(xAxis, xLabels) + gap : 0f;
        float xLabelHeight = showX ? lineHeight(xAxis) + gap : 0f;
        float yLabelWidth = showY ? maxTextWidth(valueAxis, yLabels) + gap : 0f;
        float yLabelHeight = showY ? lineHeight(valueAxis) + gap : 0f;
        if (isHorizontal()) {
            content.left += xLabelWidth;
            content.bottom -= yLabelHeight;
        } else {
            content.bottom -= xLabelHeight;
            if (valueAxis == axisLeft) {
                content.left += yLabelWidth;
            } else {
                content.right -= yLabelWidth;
            }
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawAxis(canvas, xAxis, xValues, xLabels, true, showX);
        drawAxis(canvas, valueAxis, yValues, yLabels, false, showY);

        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saveId);
        drawValues(canvas);
        drawMarkers(canvas);
    }

    /**
     * Maps a data point to pixels.
     */
    protected PointF map(float x, float y) {
        float fx = (x - xLow) / (xHigh - xLow);
        float fy = (y - yLow) / (yHigh - yLow);
        if (isHorizontal()) {
            return new PointF(content.left + fy * content.width(), content.bottom - fx * content.height());
        }
        return new PointF(content.left + fx * content.width(), content.bottom - fy * content.height());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The text written for an entry's value, or null when the data set draws no values.
     */
    protected String valueText(IDataSet<? extends Entry> set, int setIndex, Entry entry) {
        // Each data set is counted alone here; the library compares the entry count of all sets
        // together, scaled by the zoom.
        if (!set.isDrawValuesEnabled() || set.getEntryCount() >= maxVisibleValueCount) {
            return null;
        }
        IValueFormatter formatter = set.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(entry.getY(), entry, setIndex, viewPortHandler);
        }
        // Values without a formatter get at most one decimal here; the library's default formatter
        // takes its digit count from the data's range.
        return NUMBER_FORMAT.format(entry.getY());
    }

    private void calcRanges() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 0f;
            minY = 0f;
            maxY = 0f;
        }
        YAxis valueAxis = getValueAxis();
        float space = (maxY - minY) * 0.1f;
        xLow = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : minX - getXPadding();
        xHigh = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : maxX + getXPadding();
        yLow = valueAxis.isAxisMinCustom() ? valueAxis.getAxisMinimum() : minY - space;
        yHigh = valueAxis.isAxisMaxCustom() ? valueAxis.getAxisMaximum() : maxY + space;
        if (xHigh <= xLow) {
            xHigh = xLow + 1f;
        }
        // An empty range is widened one unit upward here; the library widens it by one unit on
        // each side.
        if (yHigh <= yLow) {
            yHigh = yLow + 1f;
        }
    }

    /**
     * Label positions: evenly spread when forced, else on round steps of at least the granularity.
     */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (count <= 0) {
            return new float[0];
        }
        if (axis.isForceLabelsEnabled()) {
            if (count == 1) {
                return new float[]{min};
            }
            float[] values = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = min + i * step;
            }
            return values;
        }
        double interval = roundToSignificant((max - min) / count);
        if (interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = roundToSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-6; v += interval) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    /**
     * Rounds to one significant digit, e.g. 0.0456 to 0.05 and 1234 to 1000.
     */
    private static double roundToSignificant(double value) {
        if (value <= 0 || Double.isInfinite(value) || Double.isNaN(value)) {
            return 1;
        }
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(value)));
        return Math.round(value * magnitude) / magnitude;
    }

    private static String[] labels(AxisBase axis, float[] values) {
        String[] labels = new String[values.length];
        IAxisValueFormatter formatter = axis.getValueFormatter();
        for (int i = 0; i < values.length; i++) {
            // Labels without a formatter get at most one decimal here, while the library's default
            // axis formatter takes its decimals from the label step.
            labels[i] = formatter != null ? formatter.getFormattedValue(values[i], axis)
                    : NUMBER_FORMAT.format(values[i]);
        }
        return labels;
    }

    private void applyText(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
    }

    private float maxTextWidth(AxisBase axis, String[] labels) {
        applyText(axis);
        float width = 0f;
        for (String label : labels) {
            width = Math.max(width, paint.measureText(label));
        }
        return width;
    }

    private float lineHeight(AxisBase axis) {
        applyText(axis);
        return paint.descent() - paint.ascent();
    }

    /**
     * Draws one axis' grid lines, axis line and labels; isX tells the X axis from the value axis.
     */
    private void drawAxis(Canvas canvas, AxisBase axis, float[] values, String[] labels, boolean isX,
                          boolean showLabels) {
        if (!axis.isEnabled()) {
            return;
        }
        // Lines across the data area run vertically for X values in a normal chart.
        boolean vertical = isX != isHorizontal();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setPathEffect(axis.getGridDashPathEffect());
            for (float value : values) {
                PointF p = isX ? map(value, yLow) : map(xLow, value);
                if (vertical) {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                }
            }
            paint.setPathEffect(null);
        }
        boolean rightSide = !isX && !isHorizontal() && axis == axisRight;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            if (vertical) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            } else {
                float x = rightSide ? content.right : content.left;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (!showLabels) {
            return;
        }
        applyText(axis);
        float gap = dp(4f);
        for (int i = 0; i < values.length; i++) {
            PointF p = isX ? map(values[i], yLow) : map(xLow, values[i]);
            if (vertical) {
                paint.setTextAlign(Paint.Align.CENTER);
                // X labels always go below the data area here, while the library's XAxis places
                // them on top unless its position is changed.
                canvas.drawText(labels[i], p.x, content.bottom + gap - paint.ascent(), paint);
            } else {
                float baseline = p.y - (paint.ascent() + paint.descent()) / 2f;
                paint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(labels[i], rightSide ? content.right + gap : content.left - gap, baseline, paint);
            }
        }
    }

    /**
     * Writes each entry's value next to it: above the point, or right of a horizontal bar.
     */
    private void drawValues(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        float gap = dp(4f);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = valueText(set, s, e);
                if (TextUtils.isEmpty(text) || e.getX() < xLow || e.getX() > xHigh) {
                    continue;
                }
                PointF p = map(e.getX(), Math.min(Math.max(e.getY(), yLow), yHigh));
                if (isHorizontal()) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, p.x + gap, p.y - (paint.ascent() + paint.descent()) / 2f, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, p.y - gap, paint);
                }
            }
        }
    }

    /**
     * Draws the marker at each highlighted entry, found by its data set and x value.
     */
    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlights == null) {
            return;
        }
        for (Highlight h : highlights) {
            if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
                continue;
            }
            IDataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == h.getX()) {
                    marker.refreshContent(e, h);
                    PointF p = map(e.getX(), e.getY());
                    marker.draw(canvas, p.x, p.y);
                    break;
                }
            }
        }
    }
}
