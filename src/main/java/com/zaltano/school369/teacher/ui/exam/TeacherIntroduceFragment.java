/*
 * Shows the teacher resources held by the hosting VideoCourseActivity in a RecyclerView built by
 * the base binding fragment. loadData copies the activity's list into dataList and redraws it. The
 * receiver registered in initParams calls loadData again on every "teacher_resource_get"
 * broadcast, and onDestroy unregisters it.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewFragment;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTeacherResourceListItem;
import com.zaltano.school369.teacher.ui.video.VideoCourseActivity;

import databinding2.CommonRecyclerviewBinding;

import java.util.List;

public class TeacherIntroduceFragment extends BaseBindingRecyclerViewFragment<ResultVideoInfoList.TeacherResource, CommonRecyclerviewBinding> {

    protected List<ResultVideoInfoList.TeacherResource> teacherResources;

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ResultVideoInfoList.TeacherResource> dataList) {
        return new RAdapterTeacherResourceListItem(activity, dataList);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        emptyTip = "暂无讲师介绍";
        BroadcastUtil.registerActivityReceiver(activity, refreshReceiver, "com.zaltano.school.teacher_resource_get");
    }

    @Override
    protected void loadData() {
        // The list is cleared first, so each broadcast rebuilds it instead of appending. The host
        // must be a VideoCourseActivity. A null resource list leaves the list empty, and the
        // adapter is redrawn either way.
        dataList.clear();
        teacherResources = ((VideoCourseActivity) activity).getTeacherResources();
        if (teacherResources != null) {
            dataList.addAll(teacherResources);
        }
        adapter.notifyDataSetChanged();
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterActivityReceiver(activity, refreshReceiver);
    }
}
