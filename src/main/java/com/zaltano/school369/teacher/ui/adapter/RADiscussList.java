/*
 * Recycler adapter for discussion posts. After the base adapter binds each DiscussInfo, it gives
 * the row binding the click listener and the current user's id. It then tags the clickable views
 * with the post and loads or clears the media image.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.dao.UserInfoPrefs;
import app.util.ImageUtil;

import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.DiscussListItemBinding;

import java.util.List;

public class RADiscussList extends BaseRecyclerAdapter<DiscussInfo> {
    private android.view.View.OnClickListener clickListener;
    private long                              userId;

    public RADiscussList(Context ctx, List<DiscussInfo> allDataList, android.view.View.OnClickListener onClickListener) {
        this.mContext = ctx;
        this.mDataList = allDataList;
        this.mLayoutId = R.layout.adapter_discuss_list;
        this.mBrId = 40;
        this.clickListener = onClickListener;
        this.mInflater = LayoutInflater.from(mContext);
        // The user id is read once, at construction, so a change of logged-in user is only seen by
        // a new adapter.
        userId = UserInfoPrefs.getInstance().getUserId();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DiscussListItemBinding discussBinding = (DiscussListItemBinding) holder.getBinding();
        discussBinding.setClickListener(clickListener);
        discussBinding.setCurrentUserId(userId);
        // The post is read back from the binding, which relies on super.onBindViewHolder just
        // above having filled it in.
        DiscussInfo discussInfo = discussBinding.getDiscussInfo();
        discussBinding.itemLayout.setTag(discussInfo);
        // The row and the delete icon both carry the same post as their tag, so one listener can
        // handle either and know which post it concerns.
        discussBinding.deleteIcon.setTag(discussInfo);
        // The media image is loaded only when a URL is present; otherwise the view is cleared so
        // a recycled row does not show an earlier post's image.
        if (!TextUtils.isEmpty(discussInfo.getLargeUrl())) {
            ImageUtil.loadImage(discussBinding.mediaIcon, discussInfo.getLargeUrl());
        } else {
            discussBinding.mediaIcon.setImageDrawable(null);
        }
    }
}
