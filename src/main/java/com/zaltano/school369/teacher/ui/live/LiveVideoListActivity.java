/*
 * Lists recorded videos for the ids passed in the "videoIdList" extra and plays one when tapped.
 * loadData asks VideoApi for the videos by id, and videoListCallback replaces dataList with the
 * result and refreshes the adapter. A tap records the item's name in videoName and requests its
 * play info; playInfoCallback then opens a video dialog titled with that name. Both callbacks show
 * a loading dialog while the request runs and close it on success or error.
 */
package com.zaltano.school369.teacher.ui.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import api.ApiHandler;
import api.VideoApi;

import app.dao.UserInfoPrefs;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ResultVideoListByVideoIds;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.CommonRecyclerviewBinding;

import ui.TitleBarHelper;

import java.util.List;

public class LiveVideoListActivity extends BaseBindingRecyclerViewActivity<VideoBean, CommonRecyclerviewBinding> {

    protected List<String> videoIds;
    private String videoName = "";
    private final static String TAG3 = "LiveVideoListActivity";

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        videoIds = getIntent().getStringArrayListExtra("videoIdList");
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<VideoBean> dataList) {
        // 92: 列表项布局中的数据绑定变量 id
        return new BaseRecyclerAdapter<VideoBean>(mActivity, dataList, R.layout.adapter_live_video_list_item, 92);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The name is kept in a field because the play-info callback, which runs later, titles the
        // dialog with it.
        videoName = dataList.get(position).videoName;
        VideoApi.getInstance().getPlayInfoNoAuth(mActivity, playInfoCallback, UserInfoPrefs.getInstance().getAccessKey(), dataList.get(position).videoId);

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.video_record);
    }

    @Override
    protected void loadData() {
        // Without a network the error view shows; with no ids the empty view shows and no request
        // is sent.
        if (DensityUtil.isNetworkConnected(mActivity)) {
            if (CollectionUtil.isEmpty(videoIds)) {
                showEmptyView();
            } else {
                VideoApi.getInstance().getVideoListByVideoIds(mActivity, videoListCallback, UserInfoPrefs.getInstance().getAccessKey(), videoIds);
            }
        } else {
            showErrorView();
        }
    }



    /**
     * Handles the play-info request started by onItemClick; errors go to
     * ErrorInfo.processErrorCode after the loading dialog closes.
     */
    ApiHandler<ResultPlayInfo> playInfoCallback = new ApiHandler<ResultPlayInfo>() {
        @Override
        public void onSuccess(int requestId, ResultPlayInfo bean) {
            showPlayDialog(requestId, bean);
        }

        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mActivity, R.string.loading);
        }

        @Override
        public void onError(int requestId, ErrorInfo resultInfo) {
            closeLoadingView();
            resultInfo.processErrorCode(mActivity);
        }

        public void showPlayDialog(int requestId, ResultPlayInfo bean) {
            closeLoadingView();
            // The dialog opens only when both the video id and the play URL are non-empty;
            // otherwise a failure toast shows.
            if (!TextUtils.isEmpty(bean.result.videoId)
                    && !TextUtils.isEmpty(bean.result.getPlayUrl())) {
                if (TextUtils.isEmpty(videoName)) {
                    // Falls back to a generic title when the tapped item had no name.
                    videoName = "视频";
                }
                String extraString = bean.result.getPlayUrl();


                // TAG3 identifies this screen to the dialog factory; the dialog also gets the
                // result's playSet.
                CommonDialogFactory.showVideoDialog(mActivity, videoName, extraString,bean.result.playSet, TAG3);

            } else {
                ToastUtil.showToast(mActivity, "获取视频信息失败!");
            }
        }
    };


    /**
     * Handles the list request from loadData; the loading dialog closes on both success and error.
     */
    ApiHandler<ResultVideoListByVideoIds> videoListCallback = new ApiHandler<ResultVideoListByVideoIds>() {
        @Override
        public void onSuccess(int requestId, ResultVideoListByVideoIds bean) {
            updateVideoList(requestId, bean);
        }

        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mActivity, R.string.loading);
        }

        @Override
        public void onError(int requestId, ErrorInfo resultInfo) {
            closeLoadingView();
            resultInfo.processErrorCode(mActivity);
        }

        public void updateVideoList(int requestId, ResultVideoListByVideoIds bean) {
            closeLoadingView();
            // The list is replaced, not appended, so a repeated load shows no duplicates; a null
            // result list leaves it empty.
            dataList.clear();
            if (bean.result.list != null)
                dataList.addAll(bean.result.list);
            adapter.notifyDataSetChanged();
        }
    };

}
