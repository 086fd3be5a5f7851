/*
 * Binds question-and-answer list rows. A row is marked expanded only when the question's creator
 * is the signed-in user. The row position is stored as a tag on two views, so the one shared click
 * listener can tell which row was touched. A thumbnail is shown and loaded only when its URL is
 * not empty.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.dao.UserInfoPrefs;
import app.util.ImageUtil;
import com.zaltano.acc369common.model.bean.QaQuestionInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;
import databinding2.QaQuestionListItemBinding;

import java.util.List;

public class RAdapterQaQuestionListItem extends BaseRecyclerAdapter<QaQuestionInfo>{
    /**
     * Read once, when the adapter is created, so a later change of user is not seen by this
     * adapter.
     */
    private long currentUserId = UserInfoPrefs.getInstance().getUserId();
    private View.OnClickListener clickListener;

    public RAdapterQaQuestionListItem(Activity activity, List<QaQuestionInfo> dataList, View.OnClickListener clickListener){
        super(activity,dataList,R.layout.adapter_qa_question_list_item,67);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaQuestionInfo qaQuestionInfo = mDataList.get(position);
        QaQuestionListItemBinding binding = (QaQuestionListItemBinding) holder.getBinding();
        // Both branches set the flag, just as both thumbnail branches below set the visibility,
        // because a recycled row keeps whatever the previous item left on it.
        if(qaQuestionInfo.createUserId == currentUserId) {
            binding.setExpanded(true);
        }else{
            binding.setExpanded(false);
        }
        binding.containerLayout.setTag(R.id.tag_answer_position,position);
        binding.avatarView.setTag(R.id.tag_answer_position,position);
        binding.setClickListener(clickListener);
        if(TextUtils.isEmpty(qaQuestionInfo.getThumbnailUrl())){
            binding.imageView.setVisibility(View.GONE);
        }else{
            binding.imageView.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(binding.imageView,qaQuestionInfo.getThumbnailUrl());
        }
    }
}
