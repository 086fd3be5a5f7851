/*
 * Lists video courses for download selection, using an adapter supplied by the hosting
 * DownloadCourseSelectActivity. The fragment fetches nothing itself: loading only redraws that
 * adapter, and the list cannot be pulled to refresh or paged.
 */
package com.zaltano.school369.teacher.ui.video;

import android.support.v7.widget.RecyclerView;

import app.databinding.CommonXrecyclerviewBinding;

import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.school369.teacher.ui.resource.DownloadCourseSelectActivity;

import java.util.List;

public class DownloadVideoFragment extends BaseBindingXRecyclerViewFragment<ResultVideoInfoList, ResultVideoInfoList.VideoCourse,CommonXrecyclerviewBinding>{
    @Override
    protected RecyclerView.Adapter createAdapter(List<ResultVideoInfoList.VideoCourse> dataList) {
        // The adapter is owned by the hosting activity
        return ((DownloadCourseSelectActivity)activity).createAdapter();
    }

    @Override
    public void addData(ResultVideoInfoList data) {

    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // No request is made here, because the adapter's rows come from the activity, so loading
        // just rebinds them.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setRefreshMode() {
        // Both gestures are turned off because this list has no fetch behind them to refresh or
        // page.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    public void onCoursesLoaded(List<ResultVideoInfoList.VideoCourse> videoCourses){

    }
}
