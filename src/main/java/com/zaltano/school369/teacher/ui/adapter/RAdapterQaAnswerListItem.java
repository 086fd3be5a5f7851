/*
 * Lists answers to a question, expanding the rows whose author is the current user and showing an
 * answer image when there is one. The user id is read once, when the adapter is built, and then
 * compared on every bind. Clickable views carry the row position under tag_answer_position for the
 * shared listener.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.dao.UserInfoPrefs;
import app.util.ImageUtil;

import com.zaltano.acc369common.model.bean.QaAnswerInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.QaAnswerListItemBinding;

import java.util.List;

public class RAdapterQaAnswerListItem extends BaseRecyclerAdapter<QaAnswerInfo> {
    private long currentUserId;
    private View.OnClickListener clickListener;

    public RAdapterQaAnswerListItem(Activity mContext,
                                    List<QaAnswerInfo> mDataList, View.OnClickListener clickListener) {
        super(mContext, mDataList, R.layout.adapter_qa_answer_list_item, 66);
        this.clickListener = clickListener;
        // Read only once here, so a later change of user is not seen until a new adapter is built.
        currentUserId = UserInfoPrefs.getInstance().getUserId();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaAnswerInfo answerInfo = mDataList.get(position);
        // An answer is expanded only when its author id exactly matches the current user id; every
        // other row is set collapsed, so recycled rows reset.
        QaAnswerListItemBinding binding = (QaAnswerListItemBinding) holder.getBinding();

        // 判断用户,展示位置
        if (answerInfo.answerUserId == currentUserId) {
            binding.setExpanded(true);
        } else {
            binding.setExpanded(false);
        }
        binding.moreView.setTag(R.id.tag_answer_position, position);
        binding.setClickListener(clickListener);
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the whole image
        // block.
        if (TextUtils.isEmpty(answerInfo.getLargeUrl())) {
            binding.answerLayout.setVisibility(View.GONE);
        } else {
            binding.answerLayout.setVisibility(View.VISIBLE);
            // The image view is tagged only when it is shown, so a click on it always leads to a
            // row that has an image.
            binding.answerImageView.setTag(R.id.tag_answer_position, position);
            ImageUtil.loadImage(binding.answerImageView, answerInfo.getLargeUrl());
        }
    }
}
