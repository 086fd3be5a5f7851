/*
 * Shows a job list in which month header rows and job rows are mixed, and each item's type field
 * picks the layout. For a job row, a display state is first worked out from the raw state code and
 * the server time. That state then decides whether the action view and the annotation marker are
 * visible. A time line shows the start-to-end range or, failing that, the creation time. The
 * shared click listener gets the row's binding as the tag, and swipes go to the swipe listener.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.MonthItemBinding;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.job.CommonJobTypeActivity;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;

import databinding2.JobListItemBinding;

import java.util.List;

public class RAdapterJob extends BaseRecyclerAdapter<CommonJobTypeActivity.JobListItem> {
    private MySwipeLayout.SwipeActionListener swipeListener;
    private View.OnClickListener clickListener;
    private String title;

    private Activity activity;


    public RAdapterJob(Activity activity, @Nullable List<CommonJobTypeActivity.JobListItem> data, String title, MySwipeLayout.SwipeActionListener swipeListener,
                       View.OnClickListener clickListener) {
        super(activity, data,R.layout.adapter_job_list_item,47);

        this.title=title;
        this.activity=activity;
        this.swipeListener=swipeListener;
        this.clickListener=clickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Type 0 is a month header and any other type is a job row. This must agree with
        // getItemViewType, which returns the item's own type.
        if(viewType==0) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_item_month, parent, false);
        } else {
            binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewDataBinding viewDataBinding=holder.getBinding();
        // Both casts below depend on type and data agreeing: header items carry a String and job
        // items carry a JobInfoBean.
        CommonJobTypeActivity.JobListItem listItem = mDataList.get(position);

        if(viewDataBinding instanceof JobListItemBinding){
            JobListItemBinding binding= (JobListItemBinding) viewDataBinding;
             // A stateContent of 0 means not worked out yet. Once it holds a string resource id it
             // is kept, so later binds skip updateStateContent. A state code that matches no case
             // leaves it at 0, and the work is retried on every bind.
             JobInfoBean bean  = (JobInfoBean) (listItem.data);
            // 状态在动态更新
            if (bean.stateContent == 0) {
                updateStateContent(bean);
            }
            binding.getRoot().setTag(bean);
            binding.setJobInfo(bean);
            binding.setClickListener(clickListener);
            // The content layout, action view, action text and collect view all carry the binding,
            // so a single listener can tell both the row and the control from the clicked view.
            binding.contentLayout.setTag(binding);
            binding.actionView.setTag(binding);
            binding.actionText.setTag(binding);
            // The collect view is found by id and wired in code, with the same binding tag and
            // listener as the bound views.
            View collect = binding.getRoot().findViewById(R.id.tv_collect);
            collect.setTag(binding);
            collect.setOnClickListener(clickListener);
            binding.swipeLayout.setSwipeListener(swipeListener);
            TextView annotationState = binding.annotationState;
            // Only not-started and in-progress jobs show the action view; edit and ended jobs hide
            // it.
            if(bean.stateContent== R.string.job_state_not_start||bean.stateContent== R.string.job_state_doing){
                binding.actionView.setVisibility(View.VISIBLE);
            }else{
                binding.actionView.setVisibility(View.GONE);
            }
            // The marker needs all three conditions. For example, needAnnotation 1,
            // annotationComplete 0 and state doing shows it; the same job in the not-start state
            // hides it.
            if(bean.needAnnotation>0&&bean.annotationComplete==0
                    &&bean.stateContent!= R.string.job_state_not_start){
                annotationState.setVisibility(View.VISIBLE);
            }else{
                annotationState.setVisibility(View.GONE);
            }
            // With both times set a range is shown, e.g. "03月05日 08:00 - 03月05日 10:00"; otherwise
            // (a draft) its creation time.
            if (bean.startTime > 0 && bean.endTime > 0) {
                binding.timeIcon.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(DateUtils.format(bean.startTime, "MM月dd日 HH:mm")
                        + " - " + DateUtils.format(bean.endTime, "MM月dd日 HH:mm"));
            } else {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeIcon.setVisibility(View.GONE);
                binding.timeText.setText("创建时间：" + DateUtils.format(bean.createTime, "MM月dd日 HH:mm"));
            }
        }else{
            MonthItemBinding month= (MonthItemBinding) viewDataBinding;
            month.monthText.setText((String)listItem.data);
            // Only the first header gets this change. Its top margin is set equal to its bottom
            // margin, and the params object is the view's own, so the change stays when the view
            // is reused.
            if(position==0){
                View contentView=month.getRoot();
                RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) contentView.getLayoutParams();
                params.topMargin=params.bottomMargin;
                contentView.setLayoutParams(params);
            }

        }
    }

    /**
     * Maps the raw state code to a string resource id: "i" becomes edit, "p" becomes doing or
     * not-start, and "e" or "n" becomes end.
     */
    private void updateStateContent(JobInfoBean bean) {
        switch (bean.state) {
            // 编辑
            case "i":
                bean.stateContent = R.string.job_state_edit;
                break;
            case "p":
                // In-progress is the default here. It becomes not-start only when the start time
                // is later than the server time. For example, start 1000 and server 900 gives
                // not-start, while equal times stay doing.
                bean.stateContent = R.string.job_state_doing;
                // 开始时间晚于服务器时间，作业未开始
                if (bean.startTime > bean.serverTime) {
                    bean.stateContent = R.string.job_state_not_start;
                }
                break;
            case "e":
            case "n":
                bean.stateContent = R.string.job_state_end;
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
       // Drives onCreateViewHolder's choice: 0 gives a month header and any other value a job row.
       return mDataList.get(position).type;
    }
}
