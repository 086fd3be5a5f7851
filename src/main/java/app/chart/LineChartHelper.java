/*
 * Wraps one line chart. setup applies fixed, non-interactive styling with an X range of 0 to 8 and
 * a Y range of 0 to 100, then installs an empty LineData. showData converts a list of points with
 * toEntries. It then either creates the single data set through createDataSet or, once one exists,
 * replaces that set's entries. The styling and display methods act on the chart passed to them,
 * and setup passes the chart held here.
 */
package app.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zaltano.acc369common.model.bean.ChartDataSet;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
    private LineChart chart;

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
    }

    public LineChart getChart() {
        return chart;
    }

    /**
     * Must run before showData so the axes are fixed. The empty LineData it installs has no data
     * sets, so the first showData call takes the creating branch.
     */
    public void setup() {
        styleChart(chart);
        styleXAxis(chart);
        styleYAxis(chart);
        chart.getLegend().setEnabled(false);

        LineData data = new LineData();
        chart.setData(data);
    }


    // 去除右下角的description
    public void styleChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        chart.setPinchZoom(true);
    }

    public void styleXAxis(LineChart chart) {

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // With the range fixed at 0 to 8 and 9 labels forced, a tick falls on each whole number.
        // toEntries places points from x = 1 upward, so up to 8 points fit inside the axis.
        xAxis.setAxisMaximum(8f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(9, true);
        xAxis.setTextColor(ResourceUtils.getColor(R.color.text_color_white));

        //显示底部x轴线
        xAxis.setDrawAxisLine(true);
        //隐藏网格线
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ResourceUtils.getColor(com.zaltano.acc369common.R.color.line_chart));
    }

    public void styleYAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();

        // Values are drawn on a fixed 0 to 100 scale whatever the data holds.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setStartAtZero(true);

        leftAxis.setTextColor(ResourceUtils.getColor(R.color.text_color_white));

        //Y轴网格设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setDrawLimitLinesBehindData(true);
        //不显示Y轴上的主体线
        leftAxis.setDrawAxisLine(false);
        //网格线颜色
        leftAxis.setGridColor(ResourceUtils.getColor(com.zaltano.acc369common.R.color.line_chart));
        //设置 Y轴数值个数
        leftAxis.setLabelCount(5, true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }


    /**
     * Reverses the list so its last item sits at x = 1. For items a, b, c, i = 2 puts c at x = 1,
     * then b at 2 and a at 3. A null or empty list yields no entries.
     */
    public ArrayList<Entry> toEntries(List<ChartDataSet> dataSet) {
        ArrayList<Entry> entries = new ArrayList<>();
        //倒序取数据,x值从1开始
        if (dataSet != null && dataSet.size() > 0) {
            double xValue = 0f;
            for (int i = dataSet.size() - 1; i >= 0; i--) {

                xValue = 1f + (dataSet.size() - 1 - i) * 1f;
                entries.add(new Entry((float) xValue, (float) dataSet.get(i).yValue));
            }
        }
        return entries;
    }

    /**
     * 展示数据
     */
    public void showData(LineChart chart, List<ChartDataSet> dataSet) {
        ArrayList<Entry> values = toEntries(dataSet);
        // Reuses data set 0 when present, so the styling from createDataSet is kept. Both the data
        // and the chart are notified so bounds are recalculated before the redraw below.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set = createDataSet(values);
            ArrayList dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set);
            LineData data = new LineData(dataSets);
            data.setValueTextColor(ResourceUtils.getColor(R.color.text_color_white));
            chart.setData(data);
        }
        chart.invalidate();
    }

    public LineDataSet createDataSet(ArrayList<Entry> values) {
        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "DataSet");

        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        //实心点
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);

        // dashed legend form line
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);

        // No numbers are drawn at the points; only the filled line and solid dots show.
        set1.setDrawValues(false);


        return set1;
    }
}
