/*
 * Configures a horizontal MPAndroidChart bar chart of correct rates per question type and
 * refreshes its data. setupHorizontalBarChart styles the chart and stores four colors in static
 * fields. updateBarChart reads barColor and textColor from those fields when it builds the first
 * data set, so setup must run before the first real update. updateBarChart pads the list with
 * placeholder types, and fillBarEntries turns it into bars spaced 10 apart on the x axis plus a
 * label list whose index is x / 10.
 */
package app.teacher.ui;

import android.app.Activity;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zaltano.acc369common.model.bean.ResultClassQuestionStatistics;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单科学情彩色柱形图
 */
public class BarChartHelper {

    /**
     * These colors are shared by every chart this class sets up, so the last setup call decides
     * them.
     */
    private static int bgColor;
    private static int lineColor;
    private static int textColor;
    private static int barColor;

    public static void setupHorizontalBarChart(Activity mActivity, final HorizontalBarChart hChart) {
        hChart.getDescription().setEnabled(false);

        hChart.setDrawBarShadow(false);
        hChart.setDrawValueAboveBar(true);
        hChart.setMaxVisibleValueCount(50);
        hChart.setPinchZoom(false);
        hChart.setDrawGridBackground(false);
        hChart.setTouchEnabled(false);
        // 摩擦系数
        hChart.setDragDecelerationFrictionCoef(0.9f);//会继续移动一段距离
        hChart.setDragEnabled(false);
        hChart.setScaleEnabled(false);
        hChart.setHighlightPerDragEnabled(false);

        bgColor = mActivity.getResources().getColor(R.color.transparent);
        lineColor = mActivity.getResources().getColor(R.color.line_main);
        textColor = mActivity.getResources().getColor(R.color.text_color_grey);
        barColor = mActivity.getResources().getColor(R.color.bg_color_char_bar_green);


        hChart.setBackgroundColor(bgColor);

        hChart.setFitBars(true);//解决边缘只显示柱形的一辈问题
        hChart.setExtraRightOffset(30f);//设置右偏移避免ylabel被遮挡

        XAxis xAxis = hChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(textColor);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        // 设置最小的间隔，防止当放大时，出现重复标签。
        xAxis.setGranularity(10f);
        xAxis.setAxisLineColor(lineColor);


        YAxis rightAxis = hChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setTextColor(textColor);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawLimitLinesBehindData(true);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(lineColor);
        rightAxis.setGridColor(lineColor);
        // A forced count of 6 over the 0–100 range puts labels at 0, 20, 40, 60, 80 and 100.
        rightAxis.setLabelCount(6, true);
        rightAxis.setDrawGridLines(true);

        YAxis leftAxis = hChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);

        hChart.animateY(1500);

        hChart.getLegend().setEnabled(false);
        // With a null list updateBarChart returns at once, so the chart has no data until a real
        // update.
        updateBarChart(hChart, null);
    }

    /**
     * 更新柱形图数据
     *
     * @param statisticsList 单科学情图表所需的题型对应信息（题目附加题型，正确率等）
     */
    public static void updateBarChart(final HorizontalBarChart hChart, List<ResultClassQuestionStatistics.TypeStatistics> statisticsList) {
        if (statisticsList == null || statisticsList.size() == 0) {
            return;
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        final List<String> labels = new ArrayList<>();

        //处理线上题型为3个的问题
        int num = 3 - statisticsList.size();
        List<ResultClassQuestionStatistics.TypeStatistics> handleStatisticsList = new ArrayList<>(4);
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                ResultClassQuestionStatistics.TypeStatistics nullStatistics = new ResultClassQuestionStatistics.TypeStatistics();
                nullStatistics.questionTypeName = "";
                // A rate of -1 becomes a bar value of -100 in fillBarEntries, below the 0 minimum
                // of both axes, and the value formatter prints nothing for it.
                nullStatistics.rightRate = -1f;
                handleStatisticsList.add(nullStatistics);
            }
        }
        handleStatisticsList.addAll(statisticsList);

        ResultClassQuestionStatistics.TypeStatistics nullStatistics = new ResultClassQuestionStatistics.TypeStatistics();
        nullStatistics.questionTypeName = "";
        nullStatistics.rightRate = -1f;
        handleStatisticsList.add(nullStatistics);

        fillBarEntries(handleStatisticsList, labels, yVals1);

        hChart.getXAxis().setLabelCount(labels.size(), false);
        hChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value back to its label: for value 20, (int) 20 / 10 is 2, and
                // values past the last label give an empty string.
                return labels.size() > value / 10 ? labels.get((int) value / 10) : "";
            }
        });

        // When data exists, the first data set is reused, so the formatter and colors set at
        // creation stay and only the values and the width change.
        if (hChart.getData() != null && ((BarData) hChart.getData()).getDataSetCount() > 0) {
            ((BarDataSet) ((BarData) hChart.getData()).getDataSetByIndex(0)).setValues(yVals1);
            // Width grows by 1.2 per row and is capped at 6.4, so bars stay narrower than their
            // 10-unit spacing: 4 rows give 4.8, and 6 rows would give 7.2 but are cut to 6.4.
            float width = 1.2f * handleStatisticsList.size();
            ((BarData) hChart.getData()).setBarWidth(width > 6.4f ? 6.4f : width);
            ((BarData) hChart.getData()).notifyDataChanged();
            hChart.notifyDataSetChanged();
            hChart.invalidate();

        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setColor(barColor);
            set1.setValueTextSize(10f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            float width = 1.2f * handleStatisticsList.size();
            data.setBarWidth(width > 6.4f ? 6.4f : width);
            data.setValueTextSize(10f);
            data.setValueTextColor(textColor);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    //如果value为-1表示是手动添加的数据不在chart上显示
                    if (value < 0) {
                        return "";
                    }
                    return StringUtils.formatNumber(value, 2) + "%";
                }
            });

            hChart.setData(data);
        }
    }

    /**
     * Appends to the given lists without clearing them, and does nothing if any argument is null
     * or the list is empty.
     */
    private static void fillBarEntries(List<ResultClassQuestionStatistics.TypeStatistics> typeStatisticsList, List<String> labels, List<BarEntry> yValsLeft) {
        if (typeStatisticsList == null || typeStatisticsList.size() == 0 || labels == null || yValsLeft == null) {
            return;
        }
        // Walks the list backwards so the last row lands at x = 0: for 4 rows, i = 3 gives x 0 and
        // i = 0 gives x 30. Labels are added in the same order, so labels.get(x / 10) matches each
        // bar.
        for (int i = typeStatisticsList.size() - 1; i >= 0; i--) {
            ResultClassQuestionStatistics.TypeStatistics statistics = typeStatisticsList.get(i);
            labels.add(statistics.questionTypeName);
            // The bar value is rightRate times 100, so a rate of 0.85 gives 85, inside the 0–100
            // axes.
            yValsLeft.add(new BarEntry((typeStatisticsList.size() - 1 - i) * 10, statistics.rightRate * 100));
        }
    }
}
