/*
 * Chapter tab of the class statistics page. It shows per-knowledge-point statistics for the host's
 * selected subject in a tree adapter, and it reloads when the subject-changed broadcast names a
 * different subject. The subject id comes from the hosting ClassStatisticsActivity and the class
 * id from the fragment arguments. Requests go through the inherited netHandler, and results arrive
 * in addData. No request is sent while the subject id is not positive.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import api.TeacherStatisticsApi;

import app.dao.UserInfoPrefs;

import app.databinding.CommonXrecyclerviewBinding;

import com.zaltano.acc369common.model.bean.KnowledgeStatBean;
import com.zaltano.acc369common.model.bean.ResultChapterStatisticsList;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.ui.adapter.RAdapterChapterStatTreeViewItem;

import java.util.List;

/**
 * 班级章节统计页面
 */
public class StatisticsChapterFragment extends BaseBindingXRecyclerViewFragment<ResultChapterStatisticsList,
        KnowledgeStatBean, CommonXrecyclerviewBinding> {
    private static final String TAG5 = "StatisticsChapterFragment";
    private String teacherId;
    private String classId;
    /**
     * -1 means no subject; only values above 0 lead to tracking and requests.
     */
    protected int subjectId = -1;

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        emptyTip = "还没数据噢～";
        teacherId = UserInfoPrefs.getInstance().getAccessKey();
        // The cast requires that this fragment is hosted by ClassStatisticsActivity.
        subjectId = ((ClassStatisticsActivity) activity).getSubjectId();

        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = bundle.getString("classId");
        }

        // 注册科目切换广播
        BroadcastUtil.registerActivityReceiver(activity, subjectChangedReceiver, "com.zaltano.school.subject_changed");
        if (subjectId > 0) {
            UmengEvents.trackClassCSt(activity, subjectId);
        }
    }

    @Override
    protected void loadData() {
        if (DensityUtil.isNetworkAvailable(activity)) { // 网络可用
            if (subjectId > 0) {
                // With network present but no positive subject id, nothing is requested and the
                // view is left as it is.
                TeacherStatisticsApi.getInstance().getChapterStatistics(activity, netHandler, teacherId, subjectId, classId, 0);
            }
        } else {
            showErrorView();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<KnowledgeStatBean> mDataList) {
        return new RAdapterChapterStatTreeViewItem(activity, mDataList);
    }

    @Override
    public void addData(ResultChapterStatisticsList data) {
        // Rows are appended to the tree adapter only when the returned list has items.
        if (!CollectionUtil.isEmpty(data.result.list)) {
            ((RAdapterChapterStatTreeViewItem) adapter).addData(data.result.list);
        }
    }

    BroadcastReceiver subjectChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1. That value is stored, and loadData then sends no request.
            int newSubjectId = intent.getIntExtra("subjectId", -1);
            if (subjectId != newSubjectId) { // 科目改变了
                subjectId = newSubjectId;

                loadData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with the receiver registration in initParams, so broadcasts stop before the views
        // are torn down.
        BroadcastUtil.unregisterActivityReceiver(activity, subjectChangedReceiver);
        super.onDestroyView();
    }

    @Override
    protected void retryLoadData() {
        // Without a subject, the retry broadcasts a refresh request for the host instead of
        // reloading here.
        if (subjectId > 0) {
            loadData();
        } else {
            Intent intent = new Intent("com.zaltano.common.notice_activity_refresh");
            activity.sendBroadcast(intent);
        }

    }
}
