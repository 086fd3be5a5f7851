/*
 * Recycler adapter for the attendance screen. It shows a statistics header first, a rate chart
 * second once rate data is set, and then one row per attendance record. getItemCount,
 * getItemViewType and the item branch of onBindViewHolder share the same offset of one or two
 * rows, which depends only on whether rateInfo is null. setRateInfo changes that offset and
 * refreshes the list, while setLabels only stores text that the header picks up on its next bind.
 * The chart row builds a new helper on every bind and uses axisFormatter for its x-axis labels.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zaltano.acc369common.model.bean.AttendanceRateInfo;
import com.zaltano.acc369common.model.bean.AttendanceTeacherInfoBean;
import com.zaltano.acc369common.model.bean.ResultAttendanceRateInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.attendance.AttendanceActivity;

import databinding2.AdapterAttendanceBinding;
import databinding2.ViewAttendanceChartBinding;
import databinding2.ViewAttendanceStatisticsBinding;

import java.util.List;

public class RAAttendance extends BaseRecyclerAdapter<AttendanceTeacherInfoBean> {
    private static final int                 TYPE_STATISTICS   = 0;
    private static final int                 TYPE_CHART        = 1;
    private static final int                 TYPE_ITEM         = 2;
    private List<AttendanceRateInfo>         attendanceRates;
    private LinearLayout                     chartLayout;
    private LineChart                        chart;
    private AttendanceActivity.AttendanceRateChart   chartHelper;
    private ResultAttendanceRateInfo         rateInfo;
    private android.view.View.OnClickListener clickListener;
    private Observable.OnPropertyChangedCallback propertyChangedCallback;
    private TextView                         startLabel;
    private TextView                         endLabel;
    private String                           startLabelText    = null;
    private String                           endLabelText      = null;

    /**
     * Labels only the two ends of the x axis from attendanceRates: x = 1 shows the last entry's
     * time and x = size shows the first. With 7 entries, x = 1 reads index 6 and x = 7 reads index
     * 0. Every other value, and an empty or null list, gives an empty label. The float is compared
     * exactly, so only whole-number values match.
     */
    IAxisValueFormatter                      axisFormatter     = new IAxisValueFormatter() {

                                                                   @Override
                                                                   public String getFormattedValue(float value,
                                                                                                   AxisBase axis) {
                                                                       if (CollectionUtil.isEmpty(attendanceRates)) {
                                                                           return "";
                                                                       } else if (value == 1) {
                                                                           return DateUtils.format(attendanceRates.get(
                                                                                   attendanceRates.size() - 1).attTime,
                                                                                                   "MM-dd HH:mm");
                                                                       } else if (value == attendanceRates.size()) {
                                                                           return DateUtils.format(attendanceRates.get(
                                                                                   0).attTime, "MM-dd HH:mm");
                                                                       }
                                                                       return "";
                                                                   }

                                                               };

    /**
     * The rates list is kept by reference for axisFormatter, and the attendance list becomes the
     * data rows. Item rows bind their record to variable id 40, which goes through the mBrId field
     * set here.
     */
    public RAAttendance(Context ctx, List<AttendanceTeacherInfoBean> allDataList, android.view.View.OnClickListener onClickListener, Observable.OnPropertyChangedCallback callback, List<AttendanceRateInfo> attendanceRates) {
        this.mContext = ctx;
        this.mDataList = allDataList;
        this.mLayoutId = R.layout.adapter_attendance;
        this.mBrId = 40;
        this.mInflater = LayoutInflater.from(mContext);
        this.clickListener = onClickListener;
        this.propertyChangedCallback = callback;
        this.attendanceRates = attendanceRates;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (viewType == TYPE_ITEM) {
            binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
            // Only item rows get the property-changed callback; header and chart bindings are
            // created without it.
            binding.addOnPropertyChangedCallback(propertyChangedCallback);
        } else if (viewType == TYPE_STATISTICS) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_attendance_statistics, parent, false);
        } else if (viewType == TYPE_CHART) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_attendance_chart, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_STATISTICS) {
            ViewAttendanceStatisticsBinding statisticsBinding = (ViewAttendanceStatisticsBinding) holder.getBinding();
            // The header's label views are stored in fields on every bind. Stored label text is
            // applied only when non-empty; otherwise the layout's own text stays.
            startLabel = statisticsBinding.tvStartLabel;
            endLabel = statisticsBinding.tvEndLabel;
            if (!TextUtils.isEmpty(startLabelText)) {
                startLabel.setText(startLabelText);
            }
            if (!TextUtils.isEmpty(endLabelText)) {
                endLabel.setText(endLabelText);
            }
        } else if (type == TYPE_CHART) {
            ViewAttendanceChartBinding chartBinding = (ViewAttendanceChartBinding) holder.getBinding();
            chartLayout = chartBinding.llChart;
            chart = chartBinding.lineChart;
            // Each bind creates a new chart helper around the current views and calls setup before
            // bindRateData, passing whatever rateInfo holds at bind time.
            chartHelper = new AttendanceActivity.AttendanceRateChart(mContext, chart, chartLayout, axisFormatter);
            chartHelper.setup();
            chartHelper.bindRateData(rateInfo);
        } else {
            // 跳过统计头部，以及存在时的图表项
            position = position - (rateInfo == null ? 1 : 2);
            // After the offset, adapter position 5 becomes data index 3 when a chart row exists,
            // and data index 4 when it does not.
            holder.getBinding().setVariable(mBrId, mDataList.get(position));
            holder.getBinding().executePendingBindings();
            AdapterAttendanceBinding itemBinding = (AdapterAttendanceBinding) holder.getBinding();
            itemBinding.setClickListener(clickListener);
            // The root view's tag holds the item binding, so a handler given only the view can
            // reach its record.
            itemBinding.getRoot().setTag(itemBinding);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Adds the header row, plus the chart row when rateInfo is set. For example, 10 records
        // with rate data give 12 rows, and without rate data they give 11.
        count += super.getItemCount();
        count += rateInfo == null ? 1 : 2;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is a data row, not the chart, while rateInfo is null. This has to stay in
        // step with the offset used in onBindViewHolder and getItemCount.
        if (position == 0) {
            return TYPE_STATISTICS;
        } else if (position == 1 && rateInfo != null) {
            return TYPE_CHART;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Stores the header texts without notifying the list, so they appear only when the header
     * binds again.
     */
    public void setLabels(String labelText1, String labelText2) {
        startLabelText = labelText1;
        endLabelText = labelText2;
    }

    public void setRateInfo(ResultAttendanceRateInfo rateInfo) {
        // Setting or clearing rateInfo adds or removes the chart row and shifts every data
        // position, so the whole list is refreshed.
        this.rateInfo = rateInfo;
        notifyDataSetChanged();
    }
}
