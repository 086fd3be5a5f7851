/*
 * Shows a knowledge tree as a flat list with tri-state checkboxes and expand/collapse. Selection
 * lives in selectedMap, keyed by knowledgeId. Selecting a node adds its whole subtree and, once
 * all its siblings are selected, its parent and further ancestors. Deselecting removes its subtree
 * and every ancestor. Each bind derives checked, unchecked or partial from that map, and
 * getSelectedIds reduces the map to the highest selected nodes. The constructor links parent
 * references, which the upward selection steps rely on.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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

public class RAdapterTreeViewItem extends BaseRecyclerAdapter<KnowledgeBean> implements View.OnClickListener {
    private String label;

    public RAdapterTreeViewItem(Context mContext, List<KnowledgeBean> mDataList) {
        this.mContext = mContext;
        mLayoutId = R.layout.adapter_knowledge_list_item;
        mBrId = 41;
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = mDataList;
        // Sets levels from depth 0 and parent links starting from null. Top-level nodes keep a
        // null parent, which stops the upward walks in selectNode and deselectNode.
        KnowledgeBean.buildHierarchyAndParent(this.mDataList, 0, null);
    }

    /**
     * Maps each selected knowledgeId to its bean, so getSelectedIds can reach the parent of every
     * entry.
     */
    private Map<Integer, KnowledgeBean> selectedMap = new HashMap<>();

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int p) {
        super.onBindViewHolder(holder, p);
        KnowledgeBean knowledge = mDataList.get(p);
        View view = holder.itemView;
        view.setPadding((knowledge.hierarchy + 1) * 30, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        KnowledgeListItemBinding binding = (KnowledgeListItemBinding) holder.getBinding();
        binding.statisticsView.setVisibility(View.GONE);
        binding.setClickListener(RAdapterTreeViewItem.this);
        binding.rootLayout.setTag(knowledge);
        binding.checkBox.setTag(knowledge);
        int checkState = getCheckState(knowledge, selectedMap);
        // The default circle icon is set on every bind, because a recycled view may still carry
        // the gray partial icon from another row.
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.selector_checkbox_circle);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.checkBox.setCompoundDrawables(null, null, drawable, null);
        switch (checkState) {
            case STATE_UNCHECKED:
                binding.checkBox.setChecked(false);
                break;
            case STATE_CHECKED:
                binding.checkBox.setChecked(true);
                break;
            // Partial rows show the gray hook icon but stay unchecked, so the next click on them
            // selects the node.
            case STATE_PARTIAL:
                drawable = ResourceUtils.getDrawable(R.drawable.icon_hook_in_circle_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.checkBox.setCompoundDrawables(null, null, drawable, null);
                binding.checkBox.setChecked(false);
                break;
        }
    }

    /**
     * Deselection runs only for nodes already in the map. Every row is rebound afterwards, since
     * ancestors and descendants may change state.
     */
    protected void toggleSelection(KnowledgeBean node, boolean selected) {
        if (selected) {
            selectNode(node, 0);   //勾选或者取消勾选某个节点的操作
        } else if (selectedMap.containsKey(node.knowledgeId)) {
            deselectNode(node, 0);   //勾选或者取消勾选某个节点的操作
        }
        notifyDataSetChanged();
    }

    /**
     * @param node
     * @param parentAction 0: 无动作, 1:父节点选中后递归选择子节点  -1:所有子节点选中后选择父节点
     */
    private void selectNode(KnowledgeBean node, int parentAction) {
        // parentAction 1 comes from a parent and skips the upward sibling check. -1 comes from a
        // child and skips re-selecting descendants. For example, with children A and B where B is
        // already selected, selecting A adds A's subtree, finds both siblings selected and then
        // selects the parent with -1.
        selectedMap.put(node.knowledgeId, node);
        // 选中所有子节点
        if (parentAction >= 0 && node.hasChild()) {
            for (KnowledgeBean knowledge : node.childList) {
                if (knowledge != null)
                    selectNode(knowledge, 1);
            }
        }
        // 如果此节点的所有兄弟节点也被选中，则选择父节点
        if (parentAction <= 0 && node.parent != null && node.parent.hasChild()) {
            boolean allChildrenSelected = true;
            for (KnowledgeBean child : node.parent.childList) {
                if (!selectedMap.containsKey(child.knowledgeId)) {
                    allChildrenSelected = false;
                    break;
                }
            }

            if (allChildrenSelected) {
                selectNode(node.parent, -1);
            }
        }
    }

    //    删除子级适应树结构属性
    private void deselectNode(KnowledgeBean node, int parentAction) {
        // Every ancestor up to the root is removed, but the -1 flag keeps the ancestors' other
        // children selected. For example, deselecting A leaves sibling B selected, so the parent
        // becomes partial.
        selectedMap.remove(node.knowledgeId);
        if (parentAction >= 0 && node.hasChild()) {
            for (KnowledgeBean knowledge : node.childList) {
                if (knowledge != null)
                    deselectNode(knowledge, 1);
            }
        }
        //自底向上取消勾选父节点，忽略冗余判断
        if (parentAction <= 0 && node.parent != null) {
            deselectNode(node.parent, -1);
        }
    }

    private static final int STATE_UNCHECKED = 0;
    private static final int STATE_CHECKED = 1;
    private static final int STATE_PARTIAL = 2;

    //   传递某个节点以及上次已选的set,根据set判断是否选中，
    private int getCheckState(KnowledgeBean node, Map<Integer, KnowledgeBean> mSelectedNode) {
        int checkState = STATE_UNCHECKED;
        if (mSelectedNode.containsKey(node.knowledgeId)) {
            checkState = STATE_CHECKED;
        } else //叶子节点或者为选中
            if (node.hasChild() && countSelectedDescendants(node, selectedMap) > 0) {
            checkState = STATE_PARTIAL;
        }
        return checkState;
    }

    // 计算已选中的某个对象的子对象
    private int countSelectedDescendants(KnowledgeBean node, Map<Integer, KnowledgeBean> mSelectedNode) {
        if (node.hasChild()) {
            int cnt = 0;
            for (KnowledgeBean n : node.childList) {
                if (mSelectedNode.containsKey(n.knowledgeId)) {
                    ++cnt;
                }
                // 累加子节点下已选中的后代数量
                cnt += countSelectedDescendants(n, mSelectedNode);
            }
            return cnt;
        }
        return 0;
    }


    /**
     * Reset before each collapse and accumulated by collapse, so it equals the rows removed in one
     * toggle.
     */
    int removedCount = 0;    //递归遍历展开数量,收缩需要删除的节点个数

    /**
     * 切换展开收缩
     *
     * @param data
     * @param knowledge
     * @return
     */
    public boolean toggleExpand(List<KnowledgeBean> data, KnowledgeBean knowledge) {
        if (data == null || knowledge == null || !knowledge.hasChild()) {
            return false;
        }
        int currIndex = data.indexOf(knowledge);
        int startPosition = currIndex + 1;
        if (knowledge.getOpen()) {//展开状态需要关闭,子节点递归全部收缩关闭
            removedCount = 0;
            collapse(data, knowledge);
            notifyItemRangeRemoved(startPosition, removedCount);
        } else {//关闭状态需要展开,在集合中加入子节点
            knowledge.setOpen(true);
            // Only direct children are inserted; collapse left every descendant closed.
            data.addAll(startPosition, knowledge.childList);
            notifyItemRangeInserted(startPosition, knowledge.childList.size());
        }
        return true;
    }

    private void collapse(List<KnowledgeBean> data, KnowledgeBean knowledge) {
        knowledge.setOpen(false);//标记收缩之前的展开状态，
        int remove = knowledge.childList.size();
        for (KnowledgeBean n : knowledge.childList) {
            if (n.hasChild() && n.getOpen()) {
                n.setOpen(false);//递归子节点关闭
                collapse(data, n);
            }
        }
        // Adds only this node's direct child count; the recursive calls add the nested counts.
        removedCount += remove;
        data.removeAll(knowledge.childList);//移除集合所有子节点
    }

    @Override
    public void onClick(View view) {
        KnowledgeBean tag = (KnowledgeBean) view.getTag();
        switch (view.getId()) {
            case R.id.rl_content:
                toggleExpand(mDataList, tag);
                break;
            case R.id.cb_chosed:
                // A CompoundButton toggles itself before its click listener runs, so isChecked is
                // the new state the user asked for.
                toggleSelection(tag, ((CheckBox) view).isChecked());
                break;
        }
    }

    public void appendData(List<KnowledgeBean> data) {
        if (data != null && data.size() > 0) {
            mDataList.addAll(data);
            // Only the appended nodes are built; rebuilding the flat list would make its expanded
            // rows roots.
            KnowledgeBean.buildHierarchyAndParent(data, 0, null);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps an entry only when its parent is null or unselected. For example, a selected parent P
     * with selected children A and B yields just P's id. Result order follows HashMap iteration
     * and is not fixed.
     */
    public ArrayList<Integer> getSelectedIds() {
        // 选择最高级别的节点; 如果父节点已在选择项中，则跳过子节点
        Map<Integer, KnowledgeBean> result = new HashMap<>();
        for (Map.Entry<Integer, KnowledgeBean> kv : selectedMap.entrySet()) {
            if (kv.getValue().parent == null || !selectedMap.containsKey(kv.getValue().parent.knowledgeId)) {
                result.put(kv.getKey(), kv.getValue());
            }
        }
        return new ArrayList<>(result.keySet());
    }
}
