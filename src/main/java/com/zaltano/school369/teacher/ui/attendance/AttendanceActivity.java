/*
 * Shows a teaching class's attendance screen: a paged list of teacher attendance records and a
 * line chart of attendance rates, loaded by two separate requests. Both requests use the teacher
 * id and the class id taken from the "classBean" extra. retryLoadData starts both requests from
 * page 1, pull-to-refresh reloads only the list, and load-more works out the next page from how
 * many items are already held. List results go into mDataList, while rate results refill
 * rateInfos, which the adapter shares. The adapter also receives the detail click listener and a
 * property callback that reloads the rates.
 */
package com.zaltano.school369.teacher.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiHandler;
import api.AttendanceApi;

import app.chart.LineChartHelper;
import app.dao.UserInfoPrefs;
import app.util.ToastUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.AttendanceRateInfo;
import com.zaltano.acc369common.model.bean.AttendanceTeacherInfoBean;
import com.zaltano.acc369common.model.bean.ChartDataSet;
import com.zaltano.acc369common.model.bean.ResultAttendanceRateInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceTeacherInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAAttendance;

import databinding2.AdapterAttendanceBinding;
import databinding2.AttendanceBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤
 */
public class AttendanceActivity extends BaseBindingXRecyclerViewActivityNew
{

    /**
     * Starts at 0 and is set to 1 by retryLoadData before the rate request is sent.
     */
    private int statType = 0;
    private String teacherId;
    private String classId;
    private String className;
    private TeachingClassBean teachingClass;
    /**
     * This same instance is handed to the adapter in setAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<AttendanceRateInfo> rateInfos = new ArrayList<>();

    /**
     * 点击“统计”进入统计页面
     */
    View.OnClickListener onStatisticsClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(mActivity, AttendanceStatisticsActivity.class);
            intent.putExtra("classBean",teachingClass);
            startActivity(intent);
        }
    };

    View.OnClickListener onDetailClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The clicked view's tag is the row's data binding, and the binding supplies the
            // teacher record that is passed on.
            AttendanceTeacherInfoBean info = ((AdapterAttendanceBinding)v.getTag()).getTeacherInfo();
            Intent intent = new Intent(mActivity, AttendanceDetailActivity.class);
            intent.putExtra("info", info);
            intent.putExtra("classBean",teachingClass);
            // The result is handled in onActivityResult, which checks only the result code, not
            // 108.
            startActivityForResult(intent, 108);
        }
    };

    Observable.OnPropertyChangedCallback onStateChange = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            // Only property id 3 triggers a rate reload; every other property change is ignored.
            if(propertyId == 3){
                loadRateInfo();
            }
        }
    };

    @Override
    public void addData(ModelInfo model)
    {
        // The base class's model is assumed to be a teacher attendance result.
        appendTeacherInfo((ResultAttendanceTeacherInfo) model);
    }

    @Override
    protected void initParams(Bundle bundle)
    {
        super.initParams(bundle);
        // The teacher id sent to both requests comes from getAccessKey().
        teacherId = UserInfoPrefs.getInstance().getAccessKey();
        teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        // Without a class bean, classId and className stay null, and both requests are sent with a
        // null class id.
        if(teachingClass != null){
            classId = teachingClass.teachingClassId;
            className = teachingClass.teachingClassName;
        }
    }

    @Override
    protected int getTopbarViewId()
    {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_attendance;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout()
    {
        return ((AttendanceBinding) getContentViewBinding()).refreshLayout;
    }

    @Override
    protected void setItemDecoration()
    {

    }

    @Override
    protected XRecyclerView getXRecyclerView()
    {
        return ((AttendanceBinding) getContentViewBinding()).recyclerView;
    }

    @Override
    protected void initView()
    {
        super.initView();
        TitleBarHelper.setMenuTitle(this,className);
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setRightText(this,R.string._statistics,onStatisticsClick);
    }

    @Override
    protected void loadData()
    {
        retryLoadData();
    }

    @Override
    public void onRefresh()
    {
        // Reloads only the teacher list from page 1; the rate chart keeps its current data.
        mIsPullDown = true;
        mPage = 1;
        loadTeacherInfo();
    }

    @Override
    public void onLoadMore()
    {
        mIsPullDown = false;
        // The next page is the number of pages already held plus one. For example, with a page
        // size of 10 and 20 items held, page 3 is requested. When mTotal is 0 or everything is
        // already loaded, load-more is switched off instead.
        int total = mDataList.size();
        if(mTotal > 0 && mTotal > total){
            mPage = (int)total/sPageSize + 1;
            if(mPage < 1){
                mPage = 1;
            }
            loadTeacherInfo();
        }else {
            ToastUtil.showToast(this, "无更多的数据...");
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void setRefreshMode()
    {
    }

    @Override
    protected void retryLoadData()
    {
        mIsPullDown = true;
        mPage = 1;
        // Fixes the statistics type sent with the rate request to 1 for every full reload.
        statType = 1;
        loadTeacherInfo();
        loadRateInfo();
    }

    private void loadTeacherInfo()
    {
        if (DensityUtil.isNetworkAvailable(this))
        {
            // The last argument is true only for the first page.
            AttendanceApi.getInstance().getTeacherAttendanceList(this, teacherCallback,teacherId,classId, mPage, sPageSize,mPage == 1 ? true : false);
        }
        else
        {
            // With no network, the error view replaces the content for both requests.
            showErrorView();
        }

    }

    private void loadRateInfo(){
        if (DensityUtil.isNetworkAvailable(this))
        {
            AttendanceApi.getInstance().getAttendanceRateList(this, rateCallback,teacherId,classId,statType, sPageSize);
        }
        else
        {
            showErrorView();
        }
    }

    protected ApiHandler<ResultAttendanceTeacherInfo> teacherCallback = new ApiHandler<ResultAttendanceTeacherInfo>()
    {
        @Override
        public void onSuccess(int statusCode, ResultAttendanceTeacherInfo model)
        {
            onTeacherInfoLoaded(statusCode,model);
        }

        @Override
        public void onGetting()
        {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int page, ErrorInfo error)
        {
            // A server error swaps in the error view; any other error only closes the loading
            // view. In both cases the error code is then processed.
            if (error.checkServerError())
            {
                showErrorView();
            }
            else
            {
                closeLoadingView();
            }
            error.processErrorCode(mActivity);
        }

        @Override
        public void onBadLine()
        {
            showErrorView();
        }

        public void onTeacherInfoLoaded(int statusCode, ResultAttendanceTeacherInfo info)
        {
            showContentView();

            // A pull-down or first load replaces the list; load-more appends to it.
            if(mIsPullDown){
                mDataList.clear();
            }
            // An empty page leaves mTotal unchanged, because only appendTeacherInfo updates it.
            if (!CollectionUtil.isEmpty(info.result.list))
            {
                appendTeacherInfo(info);
            }
            mAdapter.notifyDataSetChanged();
            //设置头部数据
            String rate = "";
            String att = "";
            // An average rate of 0.9 becomes 90 before it is formatted with no decimals and given
            // a percent sign. A value of zero or below leaves the label empty, as does a zero
            // attendance sum.
            if(info.result.aveAttRate > 0){
                rate = StringUtils.formatDouble(info.result.aveAttRate * 100,0) + "%";
            }
            if(info.result.attSum > 0){
                att = "" + info.result.attSum;
            }
            ((RAAttendance)mAdapter).setLabels(rate,att);
        }
    };

    /**
     * Rate errors are silent, and the chart keeps whatever data it had before.
     */
    ApiHandler<ResultAttendanceRateInfo> rateCallback = new ApiHandler<ResultAttendanceRateInfo>()
    {
        @Override
        public void onSuccess(int statusCode, ResultAttendanceRateInfo model)
        {
            onRateInfoLoaded(statusCode,model);
        }

        @Override
        public void onGetting()
        {
        }

        @Override
        public void onError(int page, ErrorInfo error)
        {
        }

        @Override
        public void onDataError()
        {

        }

        @Override
        public void onBadLine()
        {
        }

        public void onRateInfoLoaded(int statusCode, ResultAttendanceRateInfo info)
        {
            // An empty rate list leaves both rateInfos and the chart as they were.
            if (!CollectionUtil.isEmpty(info.result.list))
            {
                rateInfos.clear();
                rateInfos.addAll(info.result.list);
                ((RAAttendance)mAdapter).setRateInfo(info);
            }
        }
    };

    @Override
    protected RecyclerView.Adapter setAdapter(List l)
    {
        RAAttendance adapter = new RAAttendance(this,l,onDetailClick,onStateChange,rateInfos);
        return adapter;
    }

    public void appendTeacherInfo(ResultAttendanceTeacherInfo info)
    {
        mDataList.addAll(info.result.list);
        // The server's total drives onLoadMore's decision whether another page exists.
        mTotal = info.result.total;
    }

    /**
     * 从考勤详情页返回，需要刷新页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 207 triggers a full reload of both the list and the rates.
        if(207 == resultCode){
            retryLoadData();
        }
    }

    public static class ChartMarkerView extends MarkerView
    {
        public ChartMarkerView(Context context, int layoutResource)
        {
            super(context, layoutResource);
        }

        /**
         * Field initializers run after the MarkerView constructor has inflated the layout, so this
         * lookup finds the view.
         */
        private TextView contentText = (TextView) findViewById(R.id.tvContent);

        // runs every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight)
        {
            // Entries without data leave the previous text in place. That includes the first and
            // last points, which bindRateData gives no time.
            if(e.getData() != null){
                contentText.setText("" + e.getData());
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset()
        {
            // Centers the marker horizontally over the point and places it fully above the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * 折线图配置
     */
    public static class AttendanceRateChart extends LineChartHelper
    {
        private Context context;
        private IAxisValueFormatter xFormatter;
        private LinearLayout chartContainer;
        /**
         * Changed to the real number of points by bindRateData before the axis is restyled.
         */
        private float pointCount = 4; // 数据点数量
        /**
         * X position of the lowest rate, in the chart's reversed order; -1 until data is bound.
         */
        private float highlightIndex = -1; // 高亮点的X索引

        public AttendanceRateChart(Context context, LineChart lineChart, LinearLayout container, IAxisValueFormatter xAxisFormatter)
        {
            super(lineChart);
            this.xFormatter = xAxisFormatter;
            this.chartContainer = container;
            this.context = context;
        }

        @Override
        public void setup()
        {
            super.setup();

            ChartMarkerView mv = new ChartMarkerView(context, R.layout.custom_marker_view);
            mv.contentText.setTextSize(10);
            // Set the marker to the chart
            mv.setChartView(getChart());
            getChart().setMarker(mv);
        }

        @Override
        public void styleXAxis(LineChart lineChart)
        {
            XAxis xAxis = lineChart.getXAxis(); // 获取x轴
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //显示位置
            xAxis.setTextSize(10f); //字体大小
            // The axis runs from 0 to pointCount + 1 with pointCount + 2 forced labels. For
            // example, 4 points give an axis from 0 to 5 with a label at each whole number, so the
            // entries at 1 to 4 each sit on a label and both ends stay empty.
            xAxis.setAxisMaximum(pointCount+1);
            xAxis.setAxisMinimum(0);
            xAxis.setLabelCount((int)(pointCount+2), true);
            xAxis.setTextColor(ResourceUtils.getColor(R.color.text_color_white));
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false); //网格竖线
            xAxis.setAvoidFirstLastClipping(true);// 避免首尾标签被裁剪
            xAxis.setAxisLineColor(ResourceUtils.getColor(R.color.line_chart));
            xAxis.setValueFormatter(xFormatter); //设置x轴的显示格式
        }

        public void bindRateData(ResultAttendanceRateInfo info)
        {
            LineChart lineChart = getChart();
            ArrayList<ChartDataSet> yVals = new ArrayList<>();
            if(info != null && info.result != null && info.result.list != null){
                chartContainer.setVisibility(View.VISIBLE);

                // Set before styleXAxis so that the axis range matches this data.
                pointCount = info.result.list.size();
                styleXAxis(getChart());

                // Finds the lowest rate, starting from 100. The strict comparison keeps the
                // earliest index when rates tie, and the index stays 0 if no rate is below 100.
                float minRate = 100f;
                int index = 0;
                for(int i=0;i < pointCount;i++){
                    float y = (float)info.result.list.get(i).atRate * 100;
                    if(minRate > y){
                        minRate = y;
                        index = i;
                    }
                    ChartDataSet data = new ChartDataSet("",y);
                    //X轴最后一项和第一项2端时间不显示
                    if(i != 0 && i != pointCount - 1){
                        data.object = info.result.list.get(i).attTime;
                    }
                    yVals.add(data);
                }
                // toEntries reverses the list, so list index i lands at x = size − i. With 4 items
                // and the minimum at index 1, the highlight goes to x = 3.
                Highlight highlight = new Highlight(info.result.list.size() - index,minRate,0);

                highlightIndex = info.result.list.size() - index;

                highlight.setDataIndex(info.result.list.size() - index);
                lineChart.highlightValues(new Highlight[]{highlight});
                showData(lineChart, yVals);
            }else{
                // Without rate data, the whole chart container is hidden.
                chartContainer.setVisibility(View.GONE);
            }
        }

        public float getHighlightIndex()
        {
            return highlightIndex;
        }

        @Override
        public LineDataSet createDataSet(ArrayList<Entry> values)
        {
            LineDataSet set1 = super.createDataSet(values);
            set1.setDrawHorizontalHighlightIndicator(false);
            //设置点击线颜色

            set1.setHighLightColor(ResourceUtils.getColor(R.color.line_chart));
            // 设置线的宽度
            set1.setHighlightLineWidth(0.5f);
            // 点击线为虚线,这三个值分别是，线段长度、间隔长度、偏移量
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            return set1;
        }

        @Override
        public ArrayList<Entry> toEntries(List<ChartDataSet> dataSets)
        {
            ArrayList<Entry> yVals = new ArrayList<>();
            if (dataSets != null && dataSets.size() > 0)
            {
                // Walks the list backwards while x counts up from 1. With 4 items, item 3 goes to
                // x = 1 and item 0 goes to x = 4, so the first item in the list is drawn on the
                // right.
                for (int i = dataSets.size() - 1,index = 1; i >= 0; i--,index++)
                {
                    Entry entry = new Entry(index, dataSets.get(i).yValue);
                    if(dataSets.get(i).object != null){
                        // The stored object is cast to a long timestamp and formatted as month,
                        // day and time for the marker.
                        entry.setData(DateUtils.formatDate((long)dataSets.get(i).object,"MM-dd HH:mm"));
                    }
                    yVals.add(entry);
                }
            }
            return yVals;
        }

    }
}
