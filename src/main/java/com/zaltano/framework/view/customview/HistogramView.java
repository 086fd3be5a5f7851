package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class HistogramView extends View {

    /**
     * Stored and settable but never drawn.
     */
    private int[] fallbackValues = { 80000, 40000, 20000,20000,40000 , 80000,50000};
    private String [] xLabels = { "0-19", "20-39", "40-59","60-79","80-100" };
    private String[] yLabels = { "100", "80", "60", "40", "20", "0"};
    private int [] values = { 0, 0, 0,0,0 };
    
    private int maxValue = 100;
    private int valueStep = 1;
    
    private int unit;
    private int viewWidth;
    private int axisLeft, axisRight, plotLeft, labelOffset, valueOffset, chartWidth, chartHeight;
    private int barHalfWidth;

    private int yLabelGap;
    private int chartTop, axisTop, axisBottom;
    private Paint axisPaint, gridPaint, textPaint, barPaint;

    public HistogramView(Context c) {
        super(c);
        initSizes(c, null);
    }

    public HistogramView(Context c, AttributeSet aSet) {
        super(c, aSet);
        initSizes(c, aSet);
    }

    private void initSizes(Context c, AttributeSet aSet) {
        // find the value dp to pixel ratio
        unit = (int)(c.getResources().getDisplayMetrics().density + 0.5f);
        // x position of the y axis
        axisLeft = unit * 50;
        plotLeft = unit * 40;
        // offset for text under the x axis
        labelOffset = unit * 14;
        // half width of a column
        barHalfWidth = unit * 9;
        // value offset when writing
        valueOffset = unit * 5;
        // height of the chart area
        chartHeight = unit * 150;
        // top position for the y axis
        axisTop = unit * 5;
        // gap between the y axis and its labels
        yLabelGap = unit * 10;
        // distance from the top of the view to the top of the chart
        chartTop = unit * 3;
        // y position of the x axis
        axisBottom = chartHeight + chartTop;
        // font size in pixels
        int textSize = unit * 12;
        // create the paint objects for styling
        // axes paint
        axisPaint = new Paint();
        // grid line paint
        gridPaint = new Paint();
        // text paint
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        // bar paint
        barPaint = new Paint();


        // set colours

        axisPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        textPaint.setColor(0xff434343);
    }

    /**
     * The labels follow maxValue, which setValuesWithMax rounds up to 25, 50 or 100.
     */
    private String[] getYTextArray(){
        if(maxValue <=25)
            return new String[] { "25", "20", "15", "10", "5", "0"};
        else if(maxValue <=50)
            return new String[] { "50", "40", "30", "20", "10", "0"};
        else
            return new String[] { "100", "80", "60", "40", "20", "0"};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // get the view width on each call
        viewWidth = getWidth();
        axisRight = viewWidth - unit * 25;

        // calculate available chart width
        chartWidth =  viewWidth - unit * 55;

        // draw axis lines

        canvas.drawLine(axisLeft ,  axisTop, axisLeft, axisBottom, axisPaint);
        canvas.drawLine(axisLeft, axisBottom, axisRight, axisBottom, axisPaint);

        // get the y axis labels
        String[] yTextArray = getYTextArray();
        int yLabelLength = yTextArray.length;
        // get the size of each interval
        int yAxisInterval = chartHeight / yLabelLength;


        // draw grid lines
        gridPaint.setTextAlign(Paint.Align.CENTER);
        for(int a=1; a<yLabelLength; a++) {
            canvas.drawLine(axisLeft, chartTop+a*yAxisInterval,
                    axisRight, chartTop+a*yAxisInterval, gridPaint);
        }

        // draw label text for y
        int yTextHeight = (int)textPaint.getFontMetrics().descent;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int b = 0; b < yLabelLength; b++) {
            canvas.drawText(yTextArray[b], axisLeft-yLabelGap,
                    chartTop + (b+1) * yAxisInterval + yTextHeight, textPaint);
        }

        // get the number of labels to write
        int xLabelLength = xLabels.length;
        // get the size of each x axis division
        int xAxisInterval = chartWidth / (xLabelLength + 1);

        // now draw x axis texts
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabelLength; i++) {
            canvas.drawText(xLabels[i], plotLeft + (i+1) * xAxisInterval,
                    chartHeight+chartTop+labelOffset, textPaint);
        }

        // now draw histogram bars

        if(values==null||values.length==0)
        {
            return ;
        }
        int bars = xLabels.length;
        // Only as many bars as there are both labels and values are drawn.
        bars = bars < values.length ? bars : values.length;

        for (int j = 0; j < bars; j++) {

            int val = values[j];
            // valueStep is 1, so this is the gap from the value up to the maximum.
            int valHeight = (maxValue - val) / valueStep;
            switch(j)
            {
                case 0:
                    barPaint.setColor(0xFFFF0000);
                    break;
                case 1:
                    barPaint.setColor(0xffed8506);
                    break;
                case 2:
                    barPaint.setColor(0xffeee408);
                    break;
                case 3:
                    barPaint.setColor(0xff3fe406);
                    break;
                case 4:
                    barPaint.setColor(0xff168e04);
                    break;
                default:
                    barPaint.setColor(0xFFFF0000);
                    break;
            }

            Rect r = new Rect();
            r.left = plotLeft + (j+1) * xAxisInterval - barHalfWidth;
            r.right = plotLeft + (j+1) * xAxisInterval + barHalfWidth;
            // Maps a value to a pixel height, leaving the top interval empty. For max 100 and a
            // value of 100, valHeight is 0 and the bar top is yAxisInterval + chartTop. Values
            // above the max give a negative valHeight and the bar extends above that line.
            r.top = (chartHeight -yAxisInterval)* valHeight /
                    (maxValue / valueStep) + yAxisInterval+chartTop;
            r.bottom = axisBottom;
            Log.v("HistogramView",String.format("%d, %d, %d, %d, %d, %d",chartHeight,valHeight,maxValue , valueStep ,r.top,r.bottom));
            canvas.drawRect(r, barPaint);

            // write values above columns
            canvas.drawText(Integer.toString(val),
                    r.left + barHalfWidth, r.top - valueOffset, textPaint);
        }
    }

    /**
     * Leaves maxValue unchanged, so the scale stays at the last maximum set.
     */
    public void setValues(int[] values){
        this.values = values;
        postInvalidate();
    }

    public void setFallbackValues(int[] values){
        this.fallbackValues = values;
        postInvalidate();
    }

    public void setValuesWithMax(int[] values, int maxValue){
        this.values = values;
        if(maxValue <=25)
        {
            this.maxValue = 25;
        }
        else if(maxValue <=50)
        {
            this.maxValue = 50;
        }
        else
        {
            this.maxValue = 100;

        }
        postInvalidate();
    }

}
