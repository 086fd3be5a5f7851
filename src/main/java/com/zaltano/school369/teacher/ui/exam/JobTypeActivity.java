/*
 * Lists a teaching class's homework or exam records and lets the teacher add, open, edit, collect
 * or delete them. initParams settles jobType on "e" or "h" and registers one receiver for two
 * broadcasts. initView adds the swipe mask and builds swipeHelper, which setAdapter hands to
 * RAdapterJob together with itemClickListener. Row taps arrive in itemClickListener, which routes
 * by view id either to other screens or to TeacherApi calls. The collect and delete callbacks then
 * update the saved bean or the shared mDataList, guarded by the collecting and deleting flags. The
 * receiver patches one row or reloads the list, and onDestroy unregisters it.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherApi;

import app.dao.UserInfoPrefs;

import app.databinding.BaseViewBinding;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.job.CommonJobTypeActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.adapter.RAdapterJob;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseQuestionWayActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseSubjectListActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobInputInfoActivity;

import app.teacher.ui.PaperIntents;

import databinding2.JobListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业记录列表（作业，考试）
 *
 */
public class JobTypeActivity extends CommonJobTypeActivity{

    private MySwipeLayout.SwipeActionListener swipeHelper;
    private String addButtonText; 
    private SwipeViewMask swipeMask;
    
    /**
     * Topbar add action. When a subject is already chosen (subjectId > 0), it skips subject choice
     * and opens the question-way screen. It passes a PublishJobBean under the key "pjb", holding
     * jobType, the subject id and name, and a one-element class list with this teaching class.
     * Otherwise it sends jobType and the whole class bean to the subject-list screen.
     */
    View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(subjectId>0){
                Intent i = new Intent(mActivity, PublishJobChooseQuestionWayActivity.class);
                ArrayList<String> classIds = new ArrayList<>();
                classIds.add(teachingClass.teachingClassId);
                Bundle bundle = new Bundle();
                PublishJobBean bean = new PublishJobBean();
                bean.setUseFor(jobType);
                bean.setSubjectId(subjectId);
                bean.setSubjectName(topbar.findSubjectName(subjectId, teachingClass.subjectList));
                bean.setClassIds(classIds);
                bundle.putParcelable("pjb", bean);
                i.putExtras(bundle);
                startActivity(i);
            }else {
                Intent i = new Intent(JobTypeActivity.this, PublishJobChooseSubjectListActivity.class);
                i.putExtra("useFor", jobType);
                i.putExtra("classBean", teachingClass);
                mActivity.startActivity(i);
            }
        }
    };

    /**
     * Handles both broadcasts registered in initParams. A "jobInfo" extra replaces only the first
     * row whose JobInfoBean has an equal jobId; if no row matches, nothing changes and no reload
     * happens. Without that extra, the whole list is reloaded through onRefresh.
     */
    private BroadcastReceiver publishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JobInfoBean info = (JobInfoBean) intent.getSerializableExtra("jobInfo");
            if (info != null) {
                // 有新的作业信息过来刷新指定项
                int position = 0;
                for (JobListItem item : mDataList) {
                    position++;
                    if (item.data instanceof JobInfoBean) {
                        if (((JobInfoBean) item.data).jobId.equals(info.jobId)) {
                            item.data = info;
                            // The position is incremented before the match check, so the item's
                            // list index is one less.
                            mAdapter.notifyItemChanged(position - 1);
                            break;
                        }
                    }
                }
            } else {
                onRefresh();

            }
        }
    };

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // jobType is tested after super.initParams. Any value other than "e", null included,
        // becomes "h", so setAdapter and the add action only ever pass "e" or "h".
        super.initParams(savedInstanceState);
        // "e" 为考试，其余按作业 "h" 处理
        if ("e".equals(jobType)) {
            addButtonText = "新增考试";
        } else {
            addButtonText = "新增作业";
            jobType = "h";
        }
        // 注册刷新监听
        BroadcastUtil.registerActivityReceiver(mActivity, publishReceiver, "com.zaltano.school369.teacher.publish_paper");
        // Both broadcast actions share publishReceiver, so a job arriving on either action is
        // handled the same way.
        BroadcastUtil.registerActivityReceiver(mActivity, publishReceiver, "com.zaltano.school.job_changed");
    }

    @Override
    protected void initView() {
        BaseViewBinding contentBinding = getRootViewBinding();
        // The mask is inflated with attachToRoot false and then added to rlContainer by hand.
        // MaskSwipeListener wraps it into the swipe listener that setAdapter passes to
        // RAdapterJob.
        swipeMask = (SwipeViewMask) LayoutInflater.from(mActivity).inflate(R.layout.view_swipe_mask, contentBinding.rlContainer, false);
        contentBinding.rlContainer.addView(swipeMask);
        swipeHelper = new MySwipeLayout.MaskSwipeListener(swipeMask);
        super.initView();
        topbar.setRightText(addButtonText, addClickListener);
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<JobListItem> list) {
        // The adapter takes swipeHelper at construction, so initView must assign it before this
        // runs; otherwise the adapter receives null.
        return new RAdapterJob(mActivity, list, jobType, swipeHelper, itemClickListener);
    }

    /**
     * Each flag is set in its API callback's onGetting and cleared on every success, error,
     * data-error and bad-line path. While a flag is true, further taps on the matching button are
     * ignored.
     */
    private boolean collecting;
    private boolean deleting;

    /**
     * Shared by the row and its action buttons. Each clicked view must carry the row's
     * JobListItemBinding as its tag, and the view id chooses the action.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JobListItemBinding itemBinding = (JobListItemBinding) v.getTag();
            final JobInfoBean bean = itemBinding.getJobInfo();

            switch (v.getId()) {
                // stateContent holds a string resource id. A job still in job_state_edit reopens
                // its paper flow; any other state opens JobDetailInfoActivity with the bean and
                // the class id.
                case R.id.ll_item:
                    // 跳转至查看作业详情页
                    int status = bean.stateContent;
                    // 编辑中的卡片跳转到对应的纸卷页面
                    if (status == R.string.job_state_edit) {
                        PublishJobBean examDescription = new PublishJobBean(bean);
                        String useFor = examDescription.useFor;
                        // publishType picks the flow: "0" is plain paper picking, "1" a collected
                        // paper, "2" a random paper. Any other value leaves the tap without
                        // effect.
                        switch (bean.publishType) {
                            // 普通试卷
                            case "0":
                                PaperIntents.startPickPaper(mActivity, examDescription.subjectId, examDescription.jobName, true, useFor,
                                        null, (ArrayList<String>) examDescription.getClassIds(), examDescription.getPaperId(), examDescription, 0);
                                break;

                            // 收藏试卷
                            case "1":
                                String paperId = bean.paperId;
                                // Only the class ids come from the PublishJobBean copy; the rest
                                // is read straight from the JobInfoBean, with an empty title and
                                // analysis shown.
                                LocalVerticalPaperBean paperDescription = new LocalVerticalPaperBean();
                                paperDescription.setSubjectId(bean.subjectId);
                                paperDescription.setTitle("");
                                paperDescription.setPaperName(bean.jobName);
                                paperDescription.setShowAnalysis(true);
                                paperDescription.setUseFor(bean.useFor);
                                paperDescription.setPaperId(paperId);
                                paperDescription.setClassIds((ArrayList<String>) examDescription.getClassIds());
                                PaperIntents.startPublishCollectPaper(mActivity, paperDescription, bean.jobId, 0, "");
                                break;

                            // 随机试卷
                            case "2":
                                PaperIntents.startRandomPaper(mActivity, examDescription, 0);
                                break;

                            default:
                                break;
                        }
                    } else {
                        Intent intent = new Intent(mActivity, JobDetailInfoActivity.class);
                        intent.putExtra("info", bean);
                        intent.putExtra("classId", teachingClass.teachingClassId);
                        startActivity(intent);
                    }
                    break;

                case R.id.tv_collect:
                    // 收藏/取消收藏
                    if (collecting) {
                        break;
                    }
                    // The action flips the current state: a collectState of 1 sends "d" to remove
                    // the collection, and any other value sends "a" to add it.
                    String userId = UserInfoPrefs.getInstance().getAccessKey();

                    // "d" 取消收藏，"a" 收藏
                    if (bean.getCollectState() == 1) {
                        collectAction = "d";
                    } else {
                        collectAction = "a";
                    }
                    // collectCallback.handleResult reads collectingJob and collectAction when the
                    // reply comes, so both must be set before the request starts.
                    collectingJob = bean;
                    TeacherApi.getInstance().updateCollectState(mActivity, collectCallback, userId, bean.paperId, collectAction);
                    break;

                case R.id.tv_editor:
                    // 编辑跳转到新建的输入信息界面
                    Intent i = new Intent(mActivity, PublishJobInputInfoActivity.class);
                    i.putExtra("publishJobBean", new PublishJobBean(bean));
                    i.putExtra("belongClassId", teachingClass.teachingClassId);
                    i.putExtra("isFromJobType", true);
                    // isStart is true only when the job is in the job_state_doing state.
                    i.putExtra("isStart", bean.stateContent == R.string.job_state_doing ? true : false);
                    startActivity(i);
                    break;

                case R.id.tv_delete:
                    if (deleting) {
                        break;
                    }
                    userId = UserInfoPrefs.getInstance().getAccessKey();
                    // deleteCallback finds the row by comparing object references with this bean,
                    // not by jobId.
                    deletingJob = bean;
                    TeacherApi.getInstance().deleteTeacherJob(mActivity, deleteCallback, userId, bean.jobId);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Hold the state of the single in-flight collect and delete request. Each is overwritten by
     * the next tap that passes its busy check.
     */
    private String collectAction;
    private JobInfoBean collectingJob;
    private JobInfoBean deletingJob;
    /**
     * Every path clears collecting: handleResult on success, plus onError, onDataError and
     * onBadLine. Unlike deleteCallback, the last two do not call the superclass.
     */
    ApiHandler<ResultStateInfo> collectCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int responseCode, ResultStateInfo model) {
            handleResult(responseCode, model);
        }

        @Override
        public void onGetting() {
            collecting = true;
        }

        @Override
        public void onError(int responseCode, ErrorInfo info) {
            collecting = false;
            info.processErrorCode(mActivity);
        }

        public void handleResult(int responseCode, ResultStateInfo model) {
            if (model.result.state) {
                // The collect state is set on the bean saved at click time, not looked up in the
                // list again. No adapter notification is sent here: the row's binding observes the
                // bean's collectState and rebinds its collect word.
                JobInfoBean bean = collectingJob;
                if ("a".equals(collectAction)) {
                    // 收藏成功
                    bean.setCollectState(1);
                    ToastUtil.showToast(mActivity, "收藏成功");
                } else {
                    // 取消收藏
                    bean.setCollectState(0);
                    ToastUtil.showToast(mActivity, "取消收藏成功");
                }

            } else {
                // 失败
                ToastUtil.showToast(mActivity, "收藏状态更新失败");
            }
            collecting = false;
        }

        @Override
        public void onDataError() {
            collecting = false;
        }

        @Override
        public void onBadLine() {
            collecting = false;
        }
    };

    /**
     * Works like collectCallback but for deletion, clearing deleting on every outcome.
     */
    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler<ResultStateInfo>() {

        @Override
        public void onSuccess(int responseCode, ResultStateInfo model) {
            handleResult(responseCode, model);
        }

        @Override
        public void onGetting() {
            deleting = true;
        }

        @Override
        public void onError(int responseCode, ErrorInfo info) {
            deleting = false;
            info.processErrorCode(mActivity);
        }

        public void handleResult(int responseCode, ResultStateInfo model) {
            if (model.result.state) {
                //删除数据源
                int index = -1;
                // Matching uses ==, so if publishReceiver replaced the row's data after the tap,
                // index stays -1 and the list is left as it is.
                for (int i = 0; i < mDataList.size(); i++) {
                    JobListItem item = mDataList.get(i);
                    if (item.data == deletingJob) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    mDataList.remove(index);
                    // 该月已无作业时移除月份标题
                    if (mDataList.get(index - 1).type == TYPE_HEADER && (index == mDataList.size() || mDataList.get(index).type == TYPE_HEADER)) {
                        mDataList.remove(index - 1);
                        headerCount--;
                    }
                    swipeMask.setDragered(null);
                    // A full redraw is used because one or two rows may have been removed.
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // 失败
                ToastUtil.showToast(mActivity, "删除失败");
            }
            deleting = false;
        }

        @Override
        public void onDataError() {
            // Here the superclass handlers run before the flag is cleared.
            super.onDataError();
            deleting = false;
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            deleting = false;
        }
    };

    @Override
    public void onBackPressed() {
        // When MainActivity is not in the foreground, it is started first; then the inherited back
        // handling runs.
        if (!MainActivity.isInForeground()) {
            MainActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the one receiver that initParams registered for both actions.
        BroadcastUtil.unregisterActivityReceiver(mActivity, publishReceiver);
    }
}
