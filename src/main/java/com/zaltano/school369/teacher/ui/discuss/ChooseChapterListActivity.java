/*
 * Lets the user pick chapters and sections for one subject. It loads that subject's chapter list
 * from ExamApi into a tree selector adapter that starts from the earlier selection. Leaving the
 * screen, through system back or the Complete button, returns the selected nodes and their display
 * string with result code 203.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ExamApi;

import app.dao.UserInfoPrefs;

import app.util.ToastUtil;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTreeViewSelectorItem;

import ui.TitleBarHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseChapterListActivity extends BaseBindingXRecyclerViewActivity {

    private static final String TAG = "ChooseChapterListActivity";

    /**
     * 登录用户的userId，和章节的不同
     */
    protected String userId;
    protected int subjectId;

    private Map<Integer, KnowledgeBean> knowledgeMap;

    @Override
    protected void initParams(Bundle parms) {
        super.initParams(parms);
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // Defaults to 0 when the extra is missing. loadData then shows a "choose subject" toast
        // and loads nothing.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        knowledgeMap = (Map<Integer, KnowledgeBean>) getIntent().getSerializableExtra("chosedKnowledgeMap");
        // A TreeMap is used as a fallback so the adapter starts from a non-null, empty selection.
        if (knowledgeMap == null) {
            knowledgeMap = new TreeMap<>();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.choose_chapter_section);
        TitleBarHelper.setRightText(mActivity, R.string.complete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Complete goes through onBackPressed, so it returns the same result as system
                // back.
                onBackPressed();
            }
        });
    }

    @Override
    protected void loadData() {
        // When offline, the error view is shown and no request is made.
        if (DensityUtil.isNetworkAvailable(mActivity)) {
            if (subjectId <= 0) {
                ToastUtil.showToast(mActivity, R.string.please_choose_subject);
            } else {
                ExamApi.getInstance().getChapterListBySubject(mActivity, netHandler, userId, subjectId);
            }
        } else {
            showErrorView();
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
        // The nodes are appended only when the response list is non-null.
        if (((ResultChapterList.Result) data.result).list != null) {
            ((RAdapterTreeViewSelectorItem) mAdapter).appendNodes(((ResultChapterList.Result) data.result).list);
        }
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List dataList) {
        // knowledgeMap is handed to the adapter as the initial selection. What is returned later
        // comes from getSelectedNodes.
        return new RAdapterTreeViewSelectorItem(this, dataList, knowledgeMap, true);
    }

    @Override
    public void onBackPressed() {
        // Every exit returns result 203, even with nothing selected, so the caller always replaces
        // its selection with what is sent here.
        Map<Integer, KnowledgeBean> knowledgeBeanMap = ((RAdapterTreeViewSelectorItem) mAdapter).getSelectedNodes();
        String knowledgeString = KnowledgeBean.getChosedKnowledgeString(knowledgeBeanMap);
        Intent data = new Intent();
        data.putExtra("chosedKnowledgeMap", (Serializable) knowledgeBeanMap);
        data.putExtra("chosedKnowledgeString", knowledgeString);
        // setResult must be called before super.onBackPressed finishes the activity, otherwise the
        // caller would not receive the data.
        setResult(203, data);
        super.onBackPressed();
    }
}
