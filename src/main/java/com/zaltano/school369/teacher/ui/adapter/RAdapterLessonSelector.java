/*
 * Shows curriculum lessons as cards. A CardSpacingHelper sizes and spaces each card, and a
 * CurriculumColorHelper picks each card's color per lesson. The color helper is built from the
 * same list the adapter shows. It is set up again only when a full data-change notification
 * arrives, so after changing the list the caller should call notifyDataSetChanged for the colors
 * to follow.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.curriculum.CurriculumColorHelper;

import com.view.jameson.library.CardSpacingHelper;
import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import java.util.List;

public class RAdapterLessonSelector extends BaseRecyclerAdapter<CurriculumTableBean> {
    private CardSpacingHelper itemDecoration = new CardSpacingHelper();
    private CurriculumColorHelper colorHelper;

    /**
     * The base fields are filled directly instead of through a constructor with arguments, and the
     * observer is registered last.
     */
    public RAdapterLessonSelector(Context mContext, List<CurriculumTableBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = R.layout.adapter_lesson_selector_item;
        this.mBrId = 8;
        mInflater = LayoutInflater.from(mContext);
        colorHelper = new CurriculumColorHelper(mDataList);
        // dataObserver is set by a field initializer, which runs before this constructor body, so
        // it is non-null at this point.
        registerAdapterDataObserver(dataObserver);
    }

    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            colorHelper.init();
        }
    };

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // Card width is fixed once, from the parent, when the holder is created; spacing is set
        // per position when it is bound.
        itemDecoration.adjustItemWidth(parent, binding.getRoot());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Spacing depends on both position and item count, so the first and last cards can be
        // spaced differently from the middle ones.
        itemDecoration.applyItemSpacing(holder.itemView, position, getItemCount());
        holder.getBinding().setVariable(mBrId, mDataList.get(position));
        holder.getBinding().executePendingBindings();
        CurriculumTableBean item = mDataList.get(position);
        CardView cardView = (CardView) holder.itemView;
        // The item layout's root must be a CardView for this cast to work. The color comes from
        // colorHelper for this particular lesson.
        cardView.setCardBackgroundColor(colorHelper.getColor(item));
    }
}
