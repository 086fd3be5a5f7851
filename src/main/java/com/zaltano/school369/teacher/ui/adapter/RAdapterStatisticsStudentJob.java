/*
 * Binds one student's job rows: rank, formatted start and end times, and a score cell. The score
 * cell's text and color depend on the submission state and on the server time compared with the
 * job's start and end. The root layout carries the row's binding as its tag for the shared click
 * listener. The super bind runs first, and the views are then set directly.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;
import databinding2.StatisticsStudentJobItemBinding;

import java.util.List;

/**
 * 学生统计作业的Adapter
 */
public class RAdapterStatisticsStudentJob extends BaseRecyclerAdapter<JobStudentStatisticsBean>{
    private View.OnClickListener clickListener;

    public RAdapterStatisticsStudentJob(Context context,List<JobStudentStatisticsBean> data, View.OnClickListener clickListener){
        mContext = context;
        mDataList = data;
        mLayoutId = R.layout.adapter_statistics_student_job_item;
        mBrId = 40;
        this.clickListener = clickListener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        StatisticsStudentJobItemBinding binding = (StatisticsStudentJobItemBinding) holder.getBinding();
        TextView rankText = binding.tvRank;
        TextView beginTimeText = binding.tvStartTime;
        TextView endTimeText = binding.tvEndTime;
        TextView scoreText = binding.tvScore;

        binding.rootLayout.setOnClickListener(clickListener);
        // The tag is the whole binding, not the bean, so a listener reaches the row's views
        // through it.
        binding.rootLayout.setTag(binding);

        JobStudentStatisticsBean jobStudentStatisticsBean = mDataList.get(position);

        //显示名次
        if(jobStudentStatisticsBean.classRanking > 0){
            // A rank of 0 or less falls to the no-rank text. Example: rank 3 reads 第3名.
            rankText.setText("第"+jobStudentStatisticsBean.classRanking+"名");
        }else{
            rankText.setText(R.string.no_rank);
        }
        beginTimeText.setText(ResourceUtils.getString(R.string.job_begin_time)+ ResourceUtils.getString(R.string.colon)+DateUtils.format(jobStudentStatisticsBean.jobStartTime,"yyyy-MM-dd HH:mm"));
        endTimeText.setText(ResourceUtils.getString(R.string.job_end_time)+ResourceUtils.getString(R.string.colon)+DateUtils.format(jobStudentStatisticsBean.jobEndTime,"yyyy-MM-dd HH:mm"));
        // Only state s counts as submitted, and its score is formatted to 2 decimal places in
        // grey. For any other state, a server time before the end time shows not submitted; at or
        // after the end time it shows not answered. Both of those are red.
        if("s".equals(jobStudentStatisticsBean.state)){
            //显示成绩
            scoreText.setText(StringUtils.formatDecimal(jobStudentStatisticsBean.score,2)+" 分");
            scoreText.setTextColor(mContext.getResources().getColor(R.color.text_color_grey));
        }else{
            //显示未提交
            if(jobStudentStatisticsBean.serverTime<jobStudentStatisticsBean.jobEndTime){
                scoreText.setText(R.string.not_submit);

            }else{//未参与
                scoreText.setText(R.string.job_not_answer);
            }
            scoreText.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
        }
        //未开始
        if(jobStudentStatisticsBean.jobStartTime>jobStudentStatisticsBean.serverTime){
            // This check runs last, so a start time later than the server time overrides every
            // score text above, even for a submitted row. Example: start 2000 with server 1500
            // shows not begun in blue.
            scoreText.setText(R.string.state_not_begin);
            scoreText.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
        }
    }

}
