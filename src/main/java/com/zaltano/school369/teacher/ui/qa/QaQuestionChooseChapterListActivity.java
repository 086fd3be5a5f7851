/*
 * Lets a teacher pick knowledge points from a subject's chapter tree and returns the picks to the
 * caller. Setup reads the subject id, the editable flag, any earlier selection and the title from
 * the Intent, and the earlier selection map is handed to the tree adapter. loadData fetches the
 * chapter list through netHandler, and addData appends the returned nodes to the adapter. Leaving
 * by back or by the "complete" button always sets result code 203 with the adapter's selected
 * nodes.
 */
package com.zaltano.school369.teacher.ui.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;

import api.ExamApi;

import app.dao.UserInfoPrefs;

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

public class QaQuestionChooseChapterListActivity extends BaseBindingXRecyclerViewActivity {

    private static final String TAG = QaQuestionChooseChapterListActivity.class
            .getSimpleName();
    /**
     * 用户id
     */
    protected String userId;

    /**
     * 科目id
     */
    protected int subjectId;

    /**
     * Selection passed in by the caller, keyed by Integer. It is replaced by an empty TreeMap when
     * absent, so the adapter never receives null.
     */
    private Map<Integer,KnowledgeBean> chosedKnowledgeMap;

    /**
     * When false, no "complete" button is added and the adapter is created in non-checkable mode.
     * Leaving still returns a result.
     */
    private boolean canCheck = true;

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(
            Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        userId = UserInfoPrefs.getInstance().getAccessKey();
        subjectId = getIntent().getIntExtra("subjectId", 0);
        canCheck=getIntent().getBooleanExtra("canCheck",true);
        // Unchecked cast of the serialized extra. The caller must put a Map<Integer,
        // KnowledgeBean> under this key.
        chosedKnowledgeMap= (Map<Integer, KnowledgeBean>) getIntent().getSerializableExtra("chosedKnowledgeMap");
        if(chosedKnowledgeMap == null){
            chosedKnowledgeMap = new TreeMap<>();
        }
        mTitle = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.choose_chapter_section);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity,mTitle);
        if(canCheck){
            TitleBarHelper.setRightText(mActivity, R.string.complete, new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }

    @Override
    public void addData(ModelInfo data) {
        ResultChapterList responseData = (ResultChapterList) data;
        // 显示数据
        showChapterList(responseData);
    }

    @Override
    protected void loadData() {
        // With no network only the error view is shown. A subject id of 0 or less, including the
        // default when the extra is missing, shows a toast and sends no request.
        if (!DensityUtil.isNetworkAvailable(mActivity)) {
            showErrorView();
        } else {
            // 检查是否已选择科目
            if (subjectId <= 0) {
                ToastUtil.showToast(mActivity, R.string.please_choose_subject);
                return;
            }
            ExamApi.getInstance().getChapterListBySubject(mActivity, netHandler, userId, subjectId);
        }
    }


    @Override
    protected RecyclerView.Adapter setAdapter(List list) {
        // The adapter keeps the caller's earlier selection and the editable flag. showChapterList
        // and onBackPressed cast mAdapter back to this type.
        return new RAdapterTreeViewSelectorItem(this,list,chosedKnowledgeMap,canCheck);
    }

    /**
     * 显示树形列表
     */
    public void showChapterList(ResultChapterList data) {
        // A null list in the response is skipped, leaving the tree unchanged.
        if(data.result.list != null) {
            ((RAdapterTreeViewSelectorItem) mAdapter).appendNodes(data.result.list);
        }
    }

    @Override
    public void onBackPressed() {
            // Builds the result before delegating to super.onBackPressed, which finishes the
            // screen. Both the selected map and its string form from KnowledgeBean go back with
            // result code 203.
            Map<Integer,KnowledgeBean> selectedNodes = ((RAdapterTreeViewSelectorItem)mAdapter).getSelectedNodes();
            String chosedKnowledgeString = KnowledgeBean.getChosedKnowledgeString(selectedNodes);
            Intent intent = new Intent ();
            intent.putExtra("chosedKnowledgeMap", (Serializable) selectedNodes);
            intent.putExtra("chosedKnowledgeString", chosedKnowledgeString);
            setResult(203, intent);
        super.onBackPressed();
    }
}
