/*
 * Configures a bar chart with fixed styling and fills it with one bar per category. The data comes
 * either from a map of range keys to counts or from parallel label and value lists. styleChart
 * must run first: it loads the colors kept in the static fields, sets the axis defaults and
 * installs an empty data set through setData. Later calls to setData, showBars or showBarValues
 * then take the update branch and only replace the entries. setData orders its keys numerically by
 * their start and end parts before any bars are built.
 */
package app.chart;

import android.app.Activity;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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
import com.zaltano.edu369.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarChartHelper {
    /**
     * These colors are loaded by styleChart and read by showBars and showBarValues. They are
     * shared by every chart this class styles and stay 0 until styleChart has run once.
     */
    private static int transparentColor;
    private static int lineColor;
    private static int textColor;
    private static int barColor;

    public static void styleChart(Activity activity, BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setMaxVisibleValueCount(50);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        //关闭触屏事件
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        transparentColor = activity.getResources().getColor(R.color.transparent);
        lineColor = activity.getResources().getColor(R.color.line_main);
        textColor = activity.getResources().getColor(R.color.text_color_grey);
        barColor = activity.getResources().getColor(R.color.bg_color_char_bar_green);

        chart.setBackgroundColor(transparentColor);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //隐藏网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10);
        xAxis.setTextColor(textColor);
        //显示底部x轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(lineColor);

        YAxis leftAxis = chart.getAxisLeft();
        // 设置y轴左侧显示5个刻度值
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // space between the very top of the chart and the maximum value of the Y axis
        leftAxis.setSpaceTop(15f);
        //设置Y轴的起始值
        leftAxis.setAxisMinimum(0f);
        // The default range is 0 to 5, which keeps small counts on a readable scale; showBars may
        // raise the maximum later.
        leftAxis.setAxisMaximum(5f);
        leftAxis.setTextColor(textColor);

        //Y轴网格设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setDrawLimitLinesBehindData(true);
        //显示Y轴上的主体线
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(lineColor);
        //网格线颜色
        leftAxis.setGridColor(lineColor);

        //关闭右侧Y轴
        chart.getAxisRight().setEnabled(false);
        //y轴动画
        chart.animateY(1500, Easing.EasingOption.EaseInOutQuart);

        //关闭图例展示
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //默认显示0数据
        setData(chart, new HashMap<String, Integer>());
    }


    /**
     * Sorts the map keys and passes them to showBars; a null map leaves the chart untouched. Each
     * key must have the form start-end with two integers, because both parts are parsed and
     * parseInt throws otherwise. Example: keys 10-20, 0-10 and 0-5 have starts 10, 0 and 0, so the
     * tie is broken by end, giving 0-5, 0-10, 10-20.
     */
    public static void setData(BarChart chart, Map<String, Integer> datas) {
        if (datas != null) {
            List<String> list = new ArrayList<>();
            list.addAll(datas.keySet());
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareKeys((String) o, (String) t1);
                }

                public int compareKeys(String key1, String key2) {
                    int result = parseStartValue(key1) - parseStartValue(key2);
                    if (result == 0) {
                        result = parseEndValue(key1) - parseEndValue(key2);
                    }
                    return result;
                }
            });
            showBars(chart, datas, list);
        }
    }

    /**
     * Builds one entry per key at x equal to its index, so the axis formatter can read the same
     * index back from sortKeys. Every key in sortKeys must be present in datas, because unboxing a
     * missing value throws.
     */
    public static void showBars(BarChart chart, Map<String, Integer> datas, List<String> sortKeys) {
        ArrayList<BarEntry> yVals = new ArrayList<>();

        //统计总数
        int total = 0;
        for (int i = 0; i < sortKeys.size(); i++) {

            int value = datas.get(sortKeys.get(i));
            //数值为0时显示一个很矮的柱子
            if (value == 0) {
                // A zero count becomes height 0.3 so the bar is still visible. Its label still
                // reads 0 because the value formatter truncates 0.3 to int, and the total adds the
                // real 0.
                yVals.add(new BarEntry(i, 0.3f));
            } else {
                yVals.add(new BarEntry(i, value));
            }

            total = total + value;
        }


        final List<String> labels = sortKeys;

        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position back to its key. With 3 labels, positions 0 to 2 return
                // keys and 3 or more return an empty string.
                return labels.size() > value ? labels.get((int) value) : "";
            }
        };
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(formatter);

        //总数大于5时,以总数作为Y轴最大值
        if (total > 5) {
            YAxis leftAxis = chart.getAxisLeft();
            // Example: counts 2, 3 and 4 give a total of 9, so the axis runs from 0 to 9.
            leftAxis.setAxisMaximum(total);
            leftAxis.setAxisMinimum(0);
        }

        // After styleChart the chart already holds one data set, so this branch only swaps in new
        // entries and keeps the color and value formatter set at creation. Notifying both the data
        // and the chart recomputes the ranges before invalidate redraws.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            // Width grows by 0.075 per bar and is capped at 0.4: 3 bars give 0.225, and 6 bars
            // give 0.45, which is cut to 0.4. With no keys the width is 0.
            float barWidth = 0.075f * sortKeys.size();
            chart.getData().setBarWidth(barWidth > 0.4f ? 0.4f : barWidth);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals, "");
            set1.setColors(new int[]{barColor});
            set1.setValueTextSize(9f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            float barWidth = 0.075f * sortKeys.size();
            data.setBarWidth(barWidth > 0.4f ? 0.4f : barWidth);
            data.setValueTextSize(10);
            data.setValueTextColor(textColor);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows whole numbers only, and negative values print nothing.
                    int data = (int) value;
                    if (data < 0) {
                        return "";
                    } else {
                        return data + "";
                    }
                }
            });
            chart.setData(data);
        }
    }


    /**
     * Follows the same drawing path as showBars, but the labels and counts arrive as parallel
     * lists instead of a sorted map. values must hold at least as many items as allValues, since
     * each index reads values.get(i); extra values are ignored.
     */
    public static void showBarValues(BarChart chart, List<String> allValues, List<Integer> values) {
        ArrayList<BarEntry> yVals = new ArrayList<>();

        //统计总数
        int total = 0;
        for (int i = 0; i < allValues.size(); i++) {

            int value = values.get(i);
            //数值为0时显示一个很矮的柱子
            if (value == 0) {
                yVals.add(new BarEntry(i, 0.3f));
            } else {
                yVals.add(new BarEntry(i, value));
            }

            total = total + value;
        }


        final List<String> labels = allValues;

        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labels.size() > value ? labels.get((int) value) : "";
            }
        };
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(formatter);

        //总数大于5时,以总数作为Y轴最大值
        if (total > 5) {
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setAxisMaximum(total);
            leftAxis.setAxisMinimum(0);
        }

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            float barWidth = 0.075f * allValues.size();
            chart.getData().setBarWidth(barWidth > 0.4f ? 0.4f : barWidth);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals, "");
            set1.setColors(new int[]{barColor});
            set1.setValueTextSize(9f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            float barWidth = 0.075f * allValues.size();
            data.setBarWidth(barWidth > 0.4f ? 0.4f : barWidth);
            data.setValueTextSize(10);
            data.setValueTextColor(textColor);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int data = (int) value;
                    if (data < 0) {
                        return "";
                    } else {
                        return data + "";
                    }
                }
            });
            chart.setData(data);
        }
    }

    /**
     * Returns the integer before the first dash, or 0 for a null or empty key; for 5-10 that is 5.
     */
    private static int parseStartValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            String[] str = key.split("-");
            return Integer.parseInt(str[0]);
        }
        return 0;
    }

    /**
     * Returns the integer after the first dash, or 0 for a null or empty key. A non-empty key with
     * no dash has no second part, so the array access throws.
     */
    private static int parseEndValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            String[] str = key.split("-");
            return Integer.parseInt(str[1]);
        }
        return 0;
    }
}
