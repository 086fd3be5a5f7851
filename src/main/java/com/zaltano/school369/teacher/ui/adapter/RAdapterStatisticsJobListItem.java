/*
 * Binds job statistics rows for a class: job name, the class label given to the constructor,
 * average and total score, formatted start and end times, and a state label. The row root carries
 * its data item as a tag, so one shared click listener can find out which job was tapped. The
 * state label comes from the job's state code. For a published job it also depends on the start
 * time compared with the server time.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import databinding2.JobStatisticsItemBinding;

import java.util.List;

/**
 * 统计作业Adapter
 */
public class RAdapterStatisticsJobListItem extends BaseRecyclerAdapter<JobClassStatisticsBean>{
    private String classLabel;
    private View.OnClickListener clickListener;
    private String subtitle;

    /**
     * Sets the base adapter fields directly; the bind below fills every view by hand and does not
     * call the super bind.
     */
    public RAdapterStatisticsJobListItem(Context context, List<JobClassStatisticsBean> data, String classLabel, String subtitle, View.OnClickListener clickListener){
        mContext = context;
        mDataList = data;
        mLayoutId = R.layout.adapter_statistics_job_list_item;
        mInflater = LayoutInflater.from(mContext);
        this.subtitle = subtitle;
        this.classLabel = classLabel;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        JobStatisticsItemBinding binding = (JobStatisticsItemBinding) holder.getBinding();
        TextView paperNameText = binding.tvPaperName;
        TextView publishToText = binding.tvPublishTo;
        TextView beginTimeText = binding.tvBeginTime;
        TextView endTimeText = binding.tvEndTime;
        TextView stateText = binding.tvState;
        TextView avgScoreText = binding.tvAvgScore;


        JobClassStatisticsBean jobClassStatisticsBean = mDataList.get(position);

        binding.root.setOnClickListener(clickListener);
        // The tag is the bean itself, so the listener can read it back with getTag and cast it to
        // JobClassStatisticsBean.
        binding.root.setTag(jobClassStatisticsBean);

        paperNameText.setText(jobClassStatisticsBean.jobName);
        publishToText.setText(classLabel);
        //显示平均分+总分
        avgScoreText.setText(ResourceUtils.getString(R.string.score_avg_and_total)+jobClassStatisticsBean.avgScore+"/"+jobClassStatisticsBean.totalScore);
        // Each time follows its label and a colon string, formatted as year-month-day hour:minute.
        beginTimeText.setText(ResourceUtils.getString(R.string.job_begin_time)+ResourceUtils.getString(R.string.colon)+ DateUtils.format(jobClassStatisticsBean.startTime,"yyyy-MM-dd HH:mm"));
        endTimeText.setText(ResourceUtils.getString(R.string.job_end_time)+ResourceUtils.getString(R.string.colon)+DateUtils.format(jobClassStatisticsBean.endTime,"yyyy-MM-dd HH:mm"));

        String stateString = "";
        // A null state is replaced by an empty string in the data item itself, because switching
        // on a null String throws a NullPointerException. The empty string matches no case and
        // leaves the state label empty.
        if(jobClassStatisticsBean.state == null){
            jobClassStatisticsBean.state = "";
        }
        switch (jobClassStatisticsBean.state){
            case "i"://暂未发布
                stateString = ResourceUtils.getString(R.string.state_editing);
                break;
            case "p"://发布
                // A published job whose start time is later than the server time is shown as not
                // begun instead. Example: start 1000 with server 900 gives not begun, while equal
                // times keep the in-progress label.
                stateString = ResourceUtils.getString(R.string.state_doing);
                //已发布但未开始
                if(jobClassStatisticsBean.startTime > jobClassStatisticsBean.serverTime){
                    stateString = ResourceUtils.getString(R.string.state_not_begin);
                }
                break;
            // Both codes e and n show the same ended label.
            case "e"://结束
            case "n"://结束
                stateString = ResourceUtils.getString(R.string.state_end);
                break;
        }
        stateText.setText(stateString);
    }
}
