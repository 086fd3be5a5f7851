/*
 * Shows a tree of knowledge nodes as a flat, indented list where tapping a row expands or
 * collapses a node and tapping its checkbox selects or clears it. mDataList holds only the nodes
 * now visible, in display order: expanding inserts a node's direct children right after it, and
 * collapsing removes every shown descendant. Selection lives in selectedNodes, keyed by
 * knowledgeId. It spreads down to children and up to parents, and each bind derives a checked,
 * partial or unchecked state from it. getRootSelectedIds reduces the selection to the topmost
 * selected node of each branch.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;

import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import databinding2.KnowledgeListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 树结构选择器
 */
public class RAdapterTreeViewSelectorItem extends BaseRecyclerAdapter<KnowledgeBean> implements View.OnClickListener {

    /**
     * Row states computed by getCheckState; PARTIAL marks a node that is not selected itself but
     * has at least one selected descendant.
     */
    private static final int STATE_UNCHECKED = 0;
    private static final int STATE_CHECKED = 1;
    private static final int STATE_PARTIAL = 2;

    private String label;



    /**
     * Holds selected nodes whether shown or collapsed, and is the only source of row check states;
     * getSelectedNodes hands out this same map.
     */
    private Map<Integer,KnowledgeBean> selectedNodes =new TreeMap<Integer, KnowledgeBean>();
    private boolean clickable = true;

    /**
     * preNodes entries are copied in, so later selection changes do not write into the caller's
     * map; clickable decides whether checkboxes accept taps.
     */
    public RAdapterTreeViewSelectorItem(Context context, List<KnowledgeBean> datas, Map<Integer, KnowledgeBean> preNodes, boolean clickable) {
        super(context, datas, R.layout.adapter_knowledge_list_item, 41);
        if(!CollectionUtil.isEmpty(preNodes)) {
            selectedNodes.putAll(preNodes);
        }
        this.clickable=clickable;
        KnowledgeBean.buildHierarchyAndParent(mDataList,0,null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        KnowledgeBean node = mDataList.get(position);
        // Alter indentation
        View itemView = holder.itemView;
        // Indent is 30 px per level plus one step, so a root at hierarchy 0 gets 30 and a
        // grandchild at hierarchy 2 gets 90.
        itemView.setPadding((node.hierarchy + 1) * 30, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());

        KnowledgeListItemBinding listItemBinding = (KnowledgeListItemBinding) holder.getBinding();
        //更新设置

        listItemBinding.statisticsView.setVisibility(View.GONE);
        listItemBinding.questionView.setVisibility(View.GONE);
        listItemBinding.setClickListener(this);
        listItemBinding.rootLayout.setTag(node);
        listItemBinding.checkBox.setTag(node);

        //这里还是要处理一下的，默认不会被选中，但是可以选中
        int checkedState = getCheckState(node,selectedNodes);
        // The normal circle drawable is reset on every bind because a recycled row may still carry
        // the gray partial icon from another node.
        Drawable drawable6 = ContextCompat.getDrawable(mContext, R.drawable.selector_checkbox_circle);
        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
        listItemBinding.checkBox.setCompoundDrawables(null,null,drawable6,null);
        switch (checkedState){
            case STATE_CHECKED:
                listItemBinding.checkBox.setChecked(true);
                break;
            // A partial row shows the gray hook but stays unchecked, so tapping it checks the box
            // and selects the whole subtree.
            case STATE_PARTIAL:
                Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.icon_hook_in_circle_gray);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                listItemBinding.checkBox.setCompoundDrawables(null,null,drawable1,null);
                listItemBinding.checkBox.setChecked(false);
                break;
            case STATE_UNCHECKED:
                listItemBinding.checkBox.setChecked(false);
                break;
        }
        //可点击不
        listItemBinding.checkBox.setClickable(clickable);
        listItemBinding.checkBox.setEnabled(clickable);
    }

    //被选中或者是被取消选择
    protected void onCheckedChange(KnowledgeBean nodeA, boolean selected){
        // Clearing is skipped for nodes not in the map; a full refresh follows because ancestor
        // and descendant rows may change state too.
        if(selected){
            selectNode(nodeA,0,selectedNodes);
        }else{
            if(selectedNodes.containsKey(nodeA.knowledgeId)){
                deselectNode(nodeA,0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * refer steers the walk: 0 for the tapped node spreads both ways, 1 goes only down into
     * children, -1 only up to parents. Going up, a parent is added only when every one of its
     * children is in nodes, and the same check repeats higher up. Example: P has children A and B,
     * with B selected; selecting A adds A, finds A and B both present, then adds P with -1 and
     * checks P's siblings next.
     */
    public static void selectNode(KnowledgeBean nodeA,int refer, Map<Integer,KnowledgeBean> nodes){
        boolean flag=true;
        nodes.put(nodeA.knowledgeId,nodeA);
        if(refer>=0){
            if(nodeA.hasChild()) {
                for (KnowledgeBean child : nodeA.childList) {
                    if (child != null) {
                        selectNode(child,1,nodes);
                    }
                }
            }
        }

        if(refer<=0){
            if(nodeA.parent !=null && nodeA.parent.hasChild()){
                for (KnowledgeBean nodeB: nodeA.parent.childList) {
                    if(!nodes.containsKey(nodeB.knowledgeId)){
                        flag=false;
                        break;
                    }
                }
                if(flag) {
                    selectNode(nodeA.parent, -1,nodes);
                }
            }else{
                return;
            }
        }
    }

    /**
     * Uses the same refer scheme as selectNode, but going up it removes every ancestor without
     * looking at siblings, since a parent cannot stay fully selected once one child is cleared;
     * the siblings stay selected, so the parent then shows as partial.
     */
    private void deselectNode(KnowledgeBean nodeA,int refer) {
        selectedNodes.remove(nodeA.knowledgeId);
        if(refer>=0){
            if(nodeA.hasChild()) {
                for (KnowledgeBean child : nodeA.childList) {
                    if (child != null) {
                        deselectNode(child,1);
                    }
                }
            }
        }

        if(refer<=0) {
            if(nodeA.parent != null) {
                deselectNode(nodeA.parent, -1);
            }
        }
    }

    private int getCheckState(KnowledgeBean nodeA,Map<Integer,KnowledgeBean> nodes) {
        if(nodes.containsKey(nodeA.knowledgeId)){
            return STATE_CHECKED;
        }else{
           // Counting reaches all levels, collapsed ones included, so a collapsed node with a
           // selected grandchild still shows as partial.
           if(nodeA.hasChild() && countSelectedDescendants(nodeA,selectedNodes) > 0){
               return STATE_PARTIAL;
           }else{
               return STATE_UNCHECKED;
           }
        }
    }

    /**
     * 计算已选中子节点的数量。
     */
    private int countSelectedDescendants(KnowledgeBean nodeA,Map<Integer,KnowledgeBean> nodes){
        int count = 0;
        if(nodeA.hasChild()) {
            for (KnowledgeBean nodeB : nodeA.childList) {
                if(nodes.containsKey(nodeB.knowledgeId)){
                    count++;
                }
                // Recurses into every child, selected or not: for P whose child A and grandchild
                // A1 are both selected, P counts 2.
                count += countSelectedDescendants(nodeB,nodes);
            }
        }
        return count;
    }

    /**
     * 切换节点展开收缩状态
     */
    public boolean toggleExpand(List<KnowledgeBean> model,KnowledgeBean knowledgeBean) {
        if (model != null) {
            if (knowledgeBean != null && knowledgeBean.hasChild()) {
                int pos = model.indexOf(knowledgeBean);
                int firstChildPos = pos + 1;
                if(knowledgeBean.getOpen()){
                    // The count lives in a field that collapseNode adds to across its recursion,
                    // so it must start from zero here.
                    removedCount=0;
                    collapseNode(model,knowledgeBean);
                    // The item ranges reported here must match what was removed or inserted, or
                    // RecyclerView animations go out of step.
                    notifyItemRangeRemoved(firstChildPos,removedCount);
                }else{
                    knowledgeBean.setOpen(true);
                    model.addAll(firstChildPos, knowledgeBean.childList);
                    notifyItemRangeInserted(firstChildPos, knowledgeBean.childList.size());
                }
                return true;
            }
        }
        return false;
    }

    int removedCount=0;
    /**
     * Open descendants are collapsed first, depth first, then this node's children are counted and
     * removed. Example: a node with two children, one of them open with three children, adds 3 and
     * then 2, so removedCount is 5.
     */
    private void collapseNode(List<KnowledgeBean> model, KnowledgeBean knowledgeBean){
        knowledgeBean.setOpen(false);
        int pos=knowledgeBean.childList.size();
        for(KnowledgeBean node:knowledgeBean.childList){
            if(node.hasChild()){
                if(node.getOpen()) {
                    node.setOpen(false);
                    collapseNode(model, node);
                }
            }
        }
        removedCount=removedCount+pos;
        model.removeAll(knowledgeBean.childList);
    }

    @Override
    public void onClick(View view) {
        // The tag set at bind time supplies the node; a row tap toggles expansion and a checkbox
        // tap changes the selection.
        KnowledgeBean node=(KnowledgeBean)view.getTag();
        switch (view.getId()){
            case R.id.rl_content:
                toggleExpand(mDataList,node);
                break;
            case R.id.cb_chosed:
                CheckBox cb = (CheckBox) view;
                // A CheckBox flips its own state before its click listener runs, so isChecked is
                // already the new state.
                onCheckedChange(node,cb.isChecked());
                break;
        }
    }

    public void appendNodes(List<KnowledgeBean> children){
        if(children!=null && children.size()>0){
            mDataList.addAll(children);
            // Only the appended nodes are built; rebuilding the flat list would make its expanded
            // rows roots.
            KnowledgeBean.buildHierarchyAndParent(children,0,null);
            notifyDataSetChanged();
        }
    }

    public Map<Integer,KnowledgeBean> getSelectedNodes(){
        return selectedNodes;
    }
    /**
     * Keeps only selected nodes whose parent is missing or unselected: with P and its children A
     * and B all selected, only P's id is returned. A HashMap collects them, so the list order is
     * not defined.
     */
    public ArrayList<Integer> getRootSelectedIds(){
        Map<Integer,KnowledgeBean> selectNodes=new HashMap<Integer,KnowledgeBean>();
        for (Map.Entry<Integer, KnowledgeBean> entry:selectedNodes.entrySet()){
            if(entry.getValue().parent==null || !selectedNodes.containsKey(entry.getValue().parent.knowledgeId)){
                selectNodes.put(entry.getKey(),entry.getValue());
            }
        }
        return new ArrayList<Integer>(selectNodes.keySet());
    }
}
