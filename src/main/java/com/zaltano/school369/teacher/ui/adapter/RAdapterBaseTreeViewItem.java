/*
 * Shows a knowledge-point tree as a flat list, in which each open node's children sit directly
 * after it, indented by depth, with a tri-state check per row. selectedBeans, keyed by
 * knowledgeId, holds the selection: selectBean and deselectBean keep it consistent up and down the
 * tree, getCheckState reads it at bind time, and getTopSelectedIds reduces it to the highest
 * selected nodes. A click on a row expands or collapses it through toggleExpand and collapseNode,
 * which edit mDataList in place and send range notifications. A click on the check box goes
 * through setBeanChecked, which rebinds every row.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;

import databinding2.KnowledgeListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树形展开的知识点列表
 */
public class RAdapterBaseTreeViewItem extends BaseRecyclerAdapter<KnowledgeBean> implements View.OnClickListener{
    // 用于记录选择的叶节点和中间节点
    private Map<Integer, KnowledgeBean> selectedBeans = new HashMap<>();
    
    /**
     * These are the check states computed per row: in the selected map; not in it but with some
     * selected descendant; or neither.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_CHECKED = 1;
    private static final int STATE_PARTIAL = 2;
    
    private String extraKey;

    // 构造函数
    public RAdapterBaseTreeViewItem(Context context, List<KnowledgeBean> dataList) {
        // Hierarchy levels and parent links are built for the initial list, starting at level 0
        // with no parent. onBindViewHolder, selectBean and deselectBean rely on them.
        super(context, dataList, R.layout.adapter_knowledge_list_item, 41);
        KnowledgeBean.buildHierarchyAndParent(mDataList, 0, null);
    }

   @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        super.onBindViewHolder(baseViewHolder, position);
        KnowledgeBean bean = mDataList.get(position);
        View view = baseViewHolder.itemView;
        // Left padding grows by 30 pixels per level, so level 0 gets 30 and level 2 gets 90.
        view.setPadding((bean.hierarchy+1)*30, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        
        final KnowledgeListItemBinding binding = (KnowledgeListItemBinding) baseViewHolder.getBinding();
        
        binding.statisticsView.setVisibility(View.GONE); 
        binding.questionView.setVisibility(View.GONE); 
        binding.checkBox.setVisibility(View.GONE); 
        
        
        binding.setClickListener(this);
        binding.rootLayout.setTag(bean);
        binding.checkBox.setTag(bean);
        
        // The circle selector is set on every bind before the state switch, so a recycled row that
        // last showed the partial icon gets the normal drawable back.
        int checkState = getCheckState(bean, selectedBeans);
        Drawable drawabel = ResourceUtils.getDrawable(R.drawable.selector_checkbox_circle);
        drawabel.setBounds(0, 0, drawabel.getMinimumWidth(), drawabel.getMinimumHeight());
        binding.checkBox.setCompoundDrawables(null, null, drawabel, null);
        switch (checkState) {
            case STATE_NONE:
                binding.checkBox.setChecked(false);
                break;
            case STATE_CHECKED:
                binding.checkBox.setChecked(true);
                break;
            // A partial node shows a gray hook icon in place of the selector and stays unchecked,
            // so a click on it checks it and selects its whole subtree.
            case STATE_PARTIAL:
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_hook_in_circle_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.checkBox.setCompoundDrawables(null, null, drawable, null);
                binding.checkBox.setChecked(false);
                break;
        }
    }    

    /**
     * A node in the map counts as checked even if some of its descendants are not. Otherwise, any
     * selected descendant at any depth makes it partial.
     */
    private int getCheckState(KnowledgeBean bean, Map<Integer, KnowledgeBean> selectedIds) {
        if (selectedIds.containsKey(bean.knowledgeId)) {
            return STATE_CHECKED;
        } else if (bean.hasChild() && countSelectedDescendants(bean, selectedBeans) > 0) {
            return STATE_PARTIAL;
        } else {
            return STATE_NONE;
        }
    }
    
    // 辅助方法，计算选中节点的后代数量
    private int countSelectedDescendants(KnowledgeBean node, Map<Integer, KnowledgeBean> selectedIds) {
        // Walks childList recursively whatever the open state, counting each selected node below
        // this one once, so collapsed descendants count too.
        int count = 0;
        if (node.hasChild()) {
            for (KnowledgeBean child : node.childList) {
                if (selectedIds.containsKey(child.knowledgeId)) {
                    count++;
                }
                count += countSelectedDescendants(child, selectedIds);
            }
        }
        return count;
    }
    
    // 设置节点的选中状态
    protected void setBeanChecked(KnowledgeBean bean, boolean isChecked) {
        // Unchecking acts only on a node that is in the map. The full rebind afterwards refreshes
        // every row's state, including ancestors and descendants.
        if (isChecked) {
            selectBean(bean, 0);
        } else {
            if (selectedBeans.containsKey(bean.knowledgeId)) {
                deselectBean(bean, 0);
            }
        }
        notifyDataSetChanged();
    }    
    
    /**
     * source gives the direction: 0 for the clicked node, 1 while walking down, -1 while walking
     * up. Downward calls never climb and upward calls never descend, so each branch is walked once
     * per click.
     */
    private void selectBean(KnowledgeBean bean, int source) {
        selectedBeans.put(bean.knowledgeId, bean);
        // 从父向子
        if (source >= 0 && bean.hasChild()) {
            for (KnowledgeBean child : bean.childList) {
                if (child != null) {
                    selectBean(child, 1);
                }
            }
        }
        // 子向父
        if (source <= 0 && bean.parent != null && bean.parent.hasChild()) {
            // 判断父节点的所有子节点是否都已选择
            boolean allChildrenSelected = true;
            // Example: P has children A and B, and A is already selected. Selecting B adds B,
            // finds both children in the map, and selects P with -1; that call then checks P's own
            // siblings in the same way.
            for (KnowledgeBean child : bean.parent.childList) {
                if (!selectedBeans.containsKey(child.knowledgeId)) {
                    allChildrenSelected = false;
                    break;
                }
            }
            // 如果所有子节点都已选择，则选择父节点
            if (allChildrenSelected) {
                selectBean(bean.parent, -1);
            }
        }
    }

    private void deselectBean(KnowledgeBean bean, int source) {
        // Removing a node also clears its whole subtree and, through the upward walk, every
        // ancestor up to the root.
        selectedBeans.remove(bean.knowledgeId);
        // 从父向子
        if (source >= 0 && bean.hasChild()) {
            for (KnowledgeBean child : bean.childList) {
                if (child != null) {
                    deselectBean(child, 1);
                }
            }
        }
        // 子向父
        if (source <= 0 && bean.parent != null) {
            deselectBean(bean.parent, -1);
        }
    }
    
    // 切换节点的展开状态
    public boolean toggleExpand(List<KnowledgeBean> dataList, KnowledgeBean mDataBean) {
        // Returns true only when the node has children and was toggled.
        if (dataList == null || mDataBean == null) {
            return false;
        }
        if (mDataBean.hasChild()) {
            int position = dataList.indexOf(mDataBean);
            // position is the index of the first child. The notify calls start at it.
            position += 1;
            // An open node is collapsed together with any open descendants, and removedCount
            // collects how many rows left so that one range notification covers them all. A closed
            // node gets only its direct children inserted after it.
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
     * This is the running total of rows removed by the current collapse. It is reset before each
     * collapse because collapseNode adds to it recursively.
     */
    int removedCount = 0;
    private void collapseNode(List<KnowledgeBean> dataList, KnowledgeBean mDataBean) {
        mDataBean.setOpen(false);
        // Open descendants are collapsed first, then this node's children are removed. For a node
        // with 3 children, one of them open with 2 children, the inner call adds 2 and this call
        // adds 3, so 5 rows are reported. Those rows are contiguous because expansion always
        // inserts children right after their parent.
        int count = mDataBean.childList.size();
        for (KnowledgeBean k: mDataBean.childList) {
            if(k.hasChild() && k.getOpen()){
                k.setOpen(false);
                collapseNode(dataList, k);
            }
        }
        removedCount += count;
        dataList.removeAll(mDataBean.childList);
    }
    @Override
    public void onClick(View v) {
        // The bean comes from the view's tag, which onBindViewHolder sets on rootLayout and
        // checkBox.
        KnowledgeBean mBean = (KnowledgeBean)v.getTag();
        switch (v.getId()) {
            case R.id.rl_content:
                    toggleExpand(mDataList, mBean);
                    return;
            case R.id.cb_chosed:
                CheckBox checkBox = (CheckBox) v;
                // The check box has already toggled by the time onClick runs, so isChecked is the
                // new state.
                boolean isChecked = checkBox.isChecked();
                setBeanChecked(mBean, isChecked);
                break;
        }
    }

    /**
     * The added beans are appended, and hierarchy and parent are built for them alone, from level
     * 0 with no parent, so they become top-level nodes.
     */
    public void addData(List<KnowledgeBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
            KnowledgeBean.buildHierarchyAndParent(dataList, 0, null);
            notifyDataSetChanged();
        }
    }    
    
    /**
     * A selected node is kept only if it has no parent or its parent is not selected, so a fully
     * selected subtree is reported by its root alone. For example, with P, A and B selected and P
     * the parent of A and B, only P's id is returned. The order follows the HashMap and is not
     * fixed.
     */
    public ArrayList<Integer> getTopSelectedIds() {
        Map<Integer, KnowledgeBean> selectedTopIds = new HashMap<>();
        for (Map.Entry<Integer, KnowledgeBean> entry : selectedBeans.entrySet()) {
            if (entry.getValue().parent == null || !selectedBeans.containsKey(entry.getValue().parent.knowledgeId)) {
                selectedTopIds.put(entry.getKey(), entry.getValue());
            }
        }
        return new ArrayList<>(selectedTopIds.keySet());
    }
}
