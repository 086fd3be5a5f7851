/*
 * Shows a chapter tree as a flat list in which each row is indented by its depth. The visible list
 * holds top-level nodes plus the children of open nodes. Clicking a row's content toggles
 * expansion, inserting a node's children right after it or recursively removing its open
 * descendants. Clicking confirm either starts vertical paper assembly for that chapter in
 * paperMode, or returns the chapter id and name to the calling activity and finishes it.
 * appendData and refreshData recompute levels, and refreshData also carries the open state over
 * from the previous rows before flattening.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import databinding2.KnowledgeListItemBinding;
import app.teacher.ui.PaperIntents;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher章节适配器
 */
public class RAdapterTreeViewChapterItem extends BaseRecyclerAdapter<KnowledgeBean> implements View.OnClickListener {
    private String label;
    private Activity activity;
    private String useFor;
    private boolean paperMode;
    private ArrayList<String> classIds;
    private String subjectName;

    public RAdapterTreeViewChapterItem(Activity mContext, List<KnowledgeBean> mDataList, String useFor, boolean paperMode, ArrayList<String> classIds, String subjectName) {
        super(mContext, mDataList, R.layout.adapter_knowledge_list_item, 41);
        this.activity = mContext;
        this.useFor = useFor;
        this.paperMode = paperMode;
        this.classIds = classIds;
        this.subjectName = subjectName;
        // Levels are computed from depth 0 before any bind, because onBindViewHolder reads
        // hierarchy for indentation.
        KnowledgeBean.buildHierarchy(this.mDataList, 0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int p) {
        super.onBindViewHolder(holder, p);
        KnowledgeBean knowledge = mDataList.get(p);

        View view = holder.itemView;
        // Indentation grows 30 pixels per level, e.g. depth 0 gets 30 and depth 2 gets 90.
        view.setPadding((knowledge.hierarchy + 1) * 30, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        KnowledgeListItemBinding binding = (KnowledgeListItemBinding) holder.getBinding();
        binding.checkBox.setVisibility(View.GONE);
        binding.questionView.setVisibility(View.VISIBLE);
        binding.setClickListener(RAdapterTreeViewChapterItem.this);
        // Both views carry the bean so onClick can recover it from whichever view was clicked.
        binding.rootLayout.setTag(knowledge);
        binding.questionView.setTag(knowledge);
        if (knowledge.questionSum < 0) {

        }
        binding.questionView.setVisibility(View.VISIBLE);
        // A negative questionSum hides the button and the count, and a positive one shows a count
        // such as 共5题. Zero shows the button with no count.
        if (knowledge.questionSum < 0) {
            //展开无题目显示
            binding.statisticsView.setText("");
            binding.questionView.setVisibility(View.GONE);
        } else if (knowledge.questionSum > 0) {//章节有问题目场景
            binding.statisticsView.setText(String.format("共%d题", knowledge.questionSum));
            binding.questionView.setVisibility(View.VISIBLE);
        } else { //课本展开，显示出组卷按钮
            binding.statisticsView.setText("");
            binding.questionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In paperMode this builds a paper request scoped to this single knowledge id and the stored
     * class ids. Otherwise it hands the id and name back to the caller.
     */
    protected void selectKnowledge(KnowledgeBean knowledge) {
        if (paperMode) {
            //组卷
            LocalVerticalPaperBean localVerticalPaperBean = new LocalVerticalPaperBean();
            localVerticalPaperBean.setSubjectId(knowledge.subjectId);
            localVerticalPaperBean.setSubjectName(subjectName);
            localVerticalPaperBean.setTitle(knowledge.name);
            localVerticalPaperBean.setPaperName(knowledge.name);
            localVerticalPaperBean.setShowAnalysis(true);
            localVerticalPaperBean.setUseFor(useFor);
            ArrayList<Integer> knowledges = new ArrayList<>();
            knowledges.add(knowledge.knowledgeId);
            localVerticalPaperBean.setKnowledgeIdList(knowledges);
            localVerticalPaperBean.setClassIds(classIds);
            localVerticalPaperBean.setReplace(false);
            PaperIntents.startVerticalPaper(activity, localVerticalPaperBean, 0);
        } else {
            Intent i = new Intent();
            ArrayList<Integer> knowledges = new ArrayList<>();
            knowledges.add(knowledge.knowledgeId);
            i.putIntegerArrayListExtra("knowledgeIdList", knowledges);
            i.putExtra("chapterSection", knowledge.name);
            // Returns a one-element id list and the chapter name through the result intent, then
            // finishes the activity so the caller receives them.
            activity.setResult(0, i);    //设置Result
            activity.finish();
        }
    }

    /**
     * Reset before each collapse and accumulated by collapse, so it equals the number of rows
     * removed in one toggle.
     */
    int openCount = 0;    //递归遍历展开数量,收缩需要删除的节点个数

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
        // The rows to insert or remove start directly after the toggled node's own row.
        int currIndex = data.indexOf(knowledge);
        int startPosition = currIndex + 1;
        if (knowledge.getOpen()) {//展开状态需要关闭,子节点递归全部收缩关闭
            openCount = 0;
            // Example: a node with 3 children, one of which is open with 2 children of its own,
            // sets openCount to 5, and 5 rows are removed starting at startPosition.
            collapse(data, knowledge);
            // The adapter positions match the data index where the change starts.
            notifyItemRangeRemoved(startPosition, openCount);
        } else {//关闭状态需要展开,在集合中加入子节点
            knowledge.setOpen(true);

            // Only direct children are inserted. collapse closed every open descendant, so
            // re-expanding shows the children closed.
            data.addAll(startPosition, knowledge.childList);

            notifyItemRangeInserted(startPosition, knowledge.childList.size());
        }
        return true;
    }

    /**
     * Depth-first: open descendants are closed and their rows removed before this node's own
     * children are removed.
     */
    private void collapse(List<KnowledgeBean> data, KnowledgeBean knowledge) {
        knowledge.setOpen(false);
        int remove = knowledge.childList.size();
        for (KnowledgeBean n : knowledge.childList) {
            if (n.hasChild() && n.getOpen()) {
                n.setOpen(false);
                collapse(data, n);
            }
        }
        // Adds only this node's direct child count; nested counts are added by the recursive
        // calls.
        openCount += remove;
        data.removeAll(knowledge.childList);
    }

    @Override
    public void onClick(View view) {
        KnowledgeBean tag = (KnowledgeBean) view.getTag();
        // Dispatches on the clicked view's id: the content area toggles expansion and the confirm
        // button selects the chapter.
        switch (view.getId()) {
            case R.id.rl_content:
                toggleExpand(mDataList, tag);
                break;
            case R.id.tv_confirm:
                selectKnowledge(tag);
                break;
        }
    }

    /**
     * 追加数据并重新计算层级
     * @param childList
     */
    public void appendData(List<KnowledgeBean> childList) {
        // Null or empty input is ignored. Otherwise the new rows are appended and levels are
        // recomputed over the whole list from depth 0.
        if(CollectionUtil.isEmpty(childList)) {
            return;
        }
        mDataList.addAll(childList);
        KnowledgeBean.buildHierarchy(mDataList, 0);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据时保持展开状态
     * @param newDataList 新的知识点树列表（可能与原数据结构不同）
     */
    public void refreshData(List<KnowledgeBean> newDataList) {
        // A null or empty new list leaves the current rows untouched.
        if (CollectionUtil.isEmpty(newDataList)) {
            return;
        }

        // 保存原有展开状态
        List<KnowledgeBean> oldDataList = new ArrayList<>();
        // A copy is needed because mDataList is cleared below, before buildOpen has finished its
        // use of the old rows.
        oldDataList.addAll(mDataList);

        // 构建新的层级结构
        List<KnowledgeBean> newDataListWithHierarchy = new ArrayList<>();
        newDataListWithHierarchy.addAll(newDataList);
        KnowledgeBean.buildHierarchy(newDataListWithHierarchy, 0);

        // 恢复展开状态
        KnowledgeBean.buildOpen(newDataListWithHierarchy, oldDataList);

        // 将树形结构转换为扁平列表，只包含展开的节点
        mDataList.clear();
        // Fills the same list object the adapter already holds, so the base adapter sees the new
        // rows.
        flattenOpenNodes(newDataListWithHierarchy, mDataList);

        notifyDataSetChanged();
    }

    /**
     * 将树形结构转换为扁平列表，只包含展开的节点
     * @param nodes 节点列表
     * @param result 结果列表
     */
    private void flattenOpenNodes(List<KnowledgeBean> nodes, List<KnowledgeBean> result) {
        if (CollectionUtil.isEmpty(nodes)) {
            return;
        }

        // Pre-order walk: for example, an open root A with children B (closed) and C yields A, B,
        // C, while C's children are left out.
        for (int i = 0; i < nodes.size(); i++) {
            KnowledgeBean node = nodes.get(i);
            result.add(node);

            // 如果节点有子节点且展开，递归添加子节点
            if (node.hasChild() && node.getOpen()) {
                flattenOpenNodes(node.childList, result);
            }
        }
    }
}
