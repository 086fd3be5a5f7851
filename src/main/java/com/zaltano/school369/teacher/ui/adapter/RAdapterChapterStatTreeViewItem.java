/*
 * Shows knowledge-point statistics as an indented tree in a flat list, with each row's correct
 * rate coloured against a pass mark. Tapping a row expands or collapses it: toggleExpand inserts a
 * node's direct children after it, and collapseNode removes them together with any open
 * descendants. removedCount carries the row total back so a single range notification covers the
 * removal. Levels come from KnowledgeStatBean.buildHierarchy, which runs at construction and after
 * each addData.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltano.acc369common.model.bean.KnowledgeStatBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import databinding2.KnowledgeStatItemBinding;

import java.util.List;

/**
 * 树形展开的知识点统计列表
 */
public class RAdapterChapterStatTreeViewItem extends BaseRecyclerAdapter<KnowledgeStatBean> implements View.OnClickListener{

    // 构造函数
    public RAdapterChapterStatTreeViewItem(Context context, List<KnowledgeStatBean> dataList) {
        mContext = context;
        mLayoutId = R.layout.adapter_knowledge_stat_list_item;
        mBrId = 41;
        mInflater = LayoutInflater.from(mContext);
        mDataList = dataList;
        // Levels are computed for the initial list starting at 0; the left padding in
        // onBindViewHolder depends on them.
        KnowledgeStatBean.buildHierarchy(mDataList, 0);
    }

   @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        super.onBindViewHolder(baseViewHolder, position);
        KnowledgeStatBean bean = mDataList.get(position);
       View view = baseViewHolder.itemView;
       view.setPadding((bean.hierarchy+1)*30, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        KnowledgeStatItemBinding binding = (KnowledgeStatItemBinding) baseViewHolder.getBinding();
        // The binding's open variable is set to true on every row, whatever the bean's own open
        // flag is.
        binding.setOpen(true);
        binding.setListener(this);
        binding.rootLayout.setTag(bean);
        // rightRate is a fraction scaled to a percentage and passed to formatDecimal with 2, then
        // a percent sign is appended. 0.5 gives 50, below 60, so the text is red; 0.75 gives 75,
        // so it is green.
        binding.tvRightRate.setText(StringUtils.formatDecimal(bean.rightRate*100, 2)+"%");
        if (bean.rightRate*100<60){
            binding.tvRightRate.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_red));
        }else {
            binding.tvRightRate.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_green));
        }

    }    

    // 切换节点的展开状态
    public boolean toggleExpand(List<KnowledgeStatBean> dataList, KnowledgeStatBean mDataBean) {
        // Returns true only when the node has children and was toggled. The first child's row is
        // the one right after the node's index.
        if (dataList == null || mDataBean == null) {
            return false;
        }
        if (mDataBean.hasChild()) {
            int position = dataList.indexOf(mDataBean);
            position += 1;
            if (mDataBean.getOpen()) {
                removedCount=0;
                collapseNode(dataList, mDataBean);
                notifyItemRangeRemoved(position, removedCount);
            } else {
                mDataBean.setOpen(true);
                dataList.addAll(position, mDataBean.childList);
                notifyItemRangeInserted(position, mDataBean.childList.size());
            }
            return true;
        }
        return false;
    }    
    
    /**
     * Reset before each collapse, because collapseNode adds each level's child count recursively.
     * With 3 children, one of them open with 2 children, 5 rows are reported.
     */
    int removedCount = 0;
    private void collapseNode(List<KnowledgeStatBean> dataList, KnowledgeStatBean mDataBean) {
        mDataBean.setOpen(false);
        int count = mDataBean.childList.size();
        for (KnowledgeStatBean k: mDataBean.childList) {
            if(k.hasChild() && k.getOpen()){
                k.setOpen(false);
                collapseNode(dataList, k);
            }
        }
        removedCount += count;
        dataList.removeAll(mDataBean.childList);
    }

    private String lastKey;
    private String lastValue;
    private String lastLabel;
    @Override
    public void onClick(View v) {
        // The bean is the tag set on rootLayout during bind, and only the rl_content id is
        // handled.
        KnowledgeStatBean mBean = (KnowledgeStatBean)v.getTag();
        switch (v.getId()) {
            case R.id.rl_content:
                    toggleExpand(mDataList, mBean);
                    return;
        }
    }

    public void addData(List<KnowledgeStatBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
            // Unlike the constructor, which builds levels for the initial list only, this
            // recomputes levels across the whole list after the new items are appended.
            KnowledgeStatBean.buildHierarchy(mDataList, 0);
            notifyDataSetChanged();
        }
    }    

}
