/*
 * Expandable list of courses and their videos, used to pick videos for download. Only child rows
 * bound to VideoListChildBinding get extra work: their file state is refreshed on each bind. A tap
 * on one of them goes through one shared listener that reads the row binding from the tag and acts
 * on the video's download state.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.ui.base.BaseRAExpand;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.VideoListChildBinding;

import java.util.List;

public class RAEDownloadCourseSelector extends BaseRAExpand<ResultVideoInfoList.VideoCourse> {
    public RAEDownloadCourseSelector(@NonNull Context context, @NonNull List<ResultVideoInfoList.VideoCourse> data, @LayoutRes int parentLayout, @LayoutRes int childLayout, int brId) {
        super(context, data, parentLayout, childLayout, brId);
    }

    /**
     * Although it is written after the constructor, this field is assigned during construction
     * right after the super call, so it is set before any bind. A tap on a video in state 0 flips
     * its checked flag, and states 1 and 3 only show a toast. Any other state does nothing.
     */
    View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VideoListChildBinding itemBinding = (VideoListChildBinding) v.getTag();
            VideoBean videoBean = itemBinding.getVideoBean();
            switch (videoBean.getDownloadState()) {
                case 0: // 可下载：切换选中状态
                    videoBean.setChecked(!videoBean.isChecked());
                    break;
                case 1: // 下载中
                    ToastUtil.showToast(context, R.string.file_downloading);
                    break;
                case 3: // 已下载
                    ToastUtil.showToast(context, R.string.file_already_download);
                    break;
            }
        }
    };

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding itemBinding = holder.getBinding();
        // Parent course rows use a different binding and get only the base adapter's binding.
        if (itemBinding instanceof VideoListChildBinding) {
            ((VideoListChildBinding)itemBinding).itemLayout.setTag(itemBinding);
            ((VideoListChildBinding)itemBinding).itemLayout.setOnClickListener(downloadClickListener);
            // refreshFileState is called on every bind, with the VideoBean cast to
            // StorageFileBean, before the listener can read the download state of that row.
            ClassResourceUtil.refreshFileState((StorageFileBean) ((VideoListChildBinding)itemBinding).getVideoBean());
        }

    }
}
