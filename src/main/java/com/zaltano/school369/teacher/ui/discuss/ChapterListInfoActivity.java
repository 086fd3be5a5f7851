/*
 * Shows a chapter tree that is passed in through the intent, together with an earlier selection,
 * in read-only form. The tree comes from the "knowledgeBeanList" extra, and the selection map only
 * marks which nodes appear chosen. The adapter disables every checkbox, so the selection cannot
 * change. loadData makes no network request and only appends the passed list.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTreeViewSelectorItem;

import databinding2.KnowledgeListItemBinding;

import ui.TitleBarHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChapterListInfoActivity extends BaseBindingXRecyclerViewActivity {

    private List<KnowledgeBean> knowledgeBeanList;
    private Map<Integer, KnowledgeBean> knowledgeMap;

    @Override
    protected void initParams(Bundle parms) {
        super.initParams(parms);
        knowledgeMap = (Map<Integer, KnowledgeBean>) getIntent().getSerializableExtra("chosedKnowledgeMap");
        knowledgeBeanList = (List<KnowledgeBean>) getIntent().getSerializableExtra("knowledgeBeanList");
        // A TreeMap is used as a fallback so the adapter always gets a non-null selection map.
        if (knowledgeMap == null) {
            knowledgeMap = new TreeMap<>();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.chapter_info);
    }

    @Override
    protected void loadData() {
        // A null or empty list leaves the tree empty.
        if (!CollectionUtil.isEmpty(knowledgeBeanList)) {
            ((RAdapterTreeViewSelectorItem) mAdapter).appendNodes(knowledgeBeanList);
        }
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    public void addData(ModelInfo errorInfo) {
        ResultChapterList result = (ResultChapterList) errorInfo;
        //填充数据
        showChapters(result);
    }

    public void showChapters(ResultChapterList data) {

    }


    @Override
    protected RecyclerView.Adapter setAdapter(List dataList) {
        return new ChapterTreeAdapter(this, dataList, knowledgeMap);
    }

    /**
     * Reuses the tree selector adapter with the passed selection. After the base class binds a
     * row, its checkbox is made non-clickable and disabled. The base binding has to run first so
     * it cannot re-enable the checkbox.
     */
    private static class ChapterTreeAdapter extends RAdapterTreeViewSelectorItem {
        public ChapterTreeAdapter(Context context, List<KnowledgeBean> mObjectList, Map<Integer, KnowledgeBean> knowledgeMap) {
            super(context, mObjectList,knowledgeMap,true);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            KnowledgeListItemBinding binding = (KnowledgeListItemBinding) holder.getBinding();
            binding.checkBox.setClickable(false);
            binding.checkBox.setEnabled(false);
        }
    }
}
