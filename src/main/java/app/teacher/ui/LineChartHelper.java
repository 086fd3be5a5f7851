/*
 * Styles an MPAndroidChart line chart and fills it from ChartDataSet lists. setupChart applies the
 * base style and both axes, then sets an empty LineData. That data has no data sets, so the first
 * updateChartData call builds a styled LineDataSet, and later calls only swap its values. The fill
 * helpers reverse the input list, so its last element is plotted first.
 */
package app.teacher.ui;

import android.app.Activity;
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

    public static void setupChart(Activity activity, LineChart lineChart) {
        applyBaseStyle(lineChart);
        setupXAxis(lineChart);
        setupYAxis(lineChart);
        lineChart.getLegend().setEnabled(false);
        // An empty LineData is non-null but holds no data sets, which sends the first
        // updateChartData call into its create branch.
        lineChart.setData(new LineData());
    }

    public static void applyBaseStyle(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");
        //是否有表格背景
        lineChart.setDrawGridBackground(false);
        //是否支持点击
        lineChart.setTouchEnabled(false);
        //是否支持拖拽
        lineChart.setDragEnabled(false);
        //是否支持缩放
        lineChart.setScaleEnabled(false);

        lineChart.setPinchZoom(true);
        lineChart.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    }

    public static void setupXAxis(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // X labels are hidden, so only the line and the y grid show.
        xAxis.setDrawLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ResourceUtils.getColor(com.zaltano.acc369common.R.color.line_chart));
    }

    public static void setupYAxis(LineChart lineChart) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        leftAxis.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(ResourceUtils.getColor(com.zaltano.acc369common.R.color.line_chart));
        // A forced count of 5 labels over 0–200 gives ticks at 0, 50, 100, 150 and 200.
        leftAxis.setLabelCount(5, true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }


    /**
     * 填充数据
     */
    public static void fillLabelsAndEntries(List<ChartDataSet> data, ArrayList<String> labels, ArrayList<Entry> entries) {
        if (data != null && data.size() > 0) {
            // Blank labels at both ends make the label index equal the entry x: for 3 items the
            // labels are "", c, b, a, "" and the entries sit at x 1, 2 and 3, where a is data[0].
            labels.add("");
            int j = 1;
            for (int i = data.size() - 1; i >= 0; i--) {
                labels.add(data.get(i).xValue);
                entries.add(new Entry(j, data.get(i).yValue));
                j++;
            }
            labels.add("");
        }
    }


    /**
     * 填充数据
     */
    public static void fillEntries(List<ChartDataSet> data, ArrayList<Entry> entries) {
        if (data != null && data.size() > 0) {
            int j = 1;
            for (int i = data.size() - 1; i >= 0; i--) {
                // Here x starts at 0: for 3 items data[2] goes to x 0 and data[0] goes to x 2.
                entries.add(new Entry(j - 1, data.get(i).yValue));
                j++;
            }
        }
    }

    /**
     * 更新折线图数据
     */
    public static void updateChartData(Activity mActivity, LineChart mChart, List<ChartDataSet> datas) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        // A null or empty list leaves values empty, and that empty list is still set on the chart.
        fillEntries(datas, values);

        // Updating the existing set keeps the styling from creation, and notifyDataChanged
        // recalculates the data's ranges before the chart redraws.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet");
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            // The area under the line is filled, and the values are not drawn as text.
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            set1.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineChartData = new LineData(dataSets);
            // mActivity is used only for this color lookup.
            lineChartData.setValueTextColor(mActivity.getResources().getColor(R.color.text_color_white));

            // set data
            mChart.setData(lineChartData);
            mChart.invalidate();
        }
    }
}
