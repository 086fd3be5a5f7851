/*
 * Shows a paged, searchable list of schools for the province, city and eduType passed in the
 * intent. Each loadData cancels the previous request by its tag and issues a new one under the
 * next tag. Results come back through addData into mDataList. A change to the search text triggers
 * onRefresh, and tapping a school returns its name with result code 211 and closes the list.
 */
package com.zaltano.school369.teacher.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import api.BasicDataApi;

import com.MyApplication;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultSchoolInfo;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RASchoolInfo;

import databinding2.ActivitySchoolListBinding;

import ui.TitleBarHelper;

import java.util.List;

/**
 * 学校列表
 *
 */
public class SchoolListActivity extends BaseBindingXRecyclerViewActivityNew implements View.OnClickListener{

    private int eduType;
    /**
     * The last search text seen, used to skip a refresh when the text has not changed.
     */
    private String searchKeyword = "";
    private int provinceCode;
    private int cityCode;
    /**
     * Only the first call to showLoadingView shows the loading view; later loads from refresh,
     * search or paging skip it.
     */
    private boolean firstLoad = true;
    /**
     * A counter whose text form is the request tag.
     */
    private int requestCount;

    private EditText etSearch;

    @Override
    public void addData(ModelInfo data) {
        addSchools((ResultSchoolInfo) data);
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);

        eduType = getIntent().getIntExtra("eduType", 0);
        // When the extras are missing, the current field values, 0, are used as defaults.
        provinceCode = getIntent().getIntExtra("provinceCode", provinceCode);
        cityCode = getIntent().getIntExtra("cityCode", cityCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_school_list;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void loadData() {
        // the previous request's tag is passed on, then the new request gets the next one
        MyApplication.getInstance().cancelAll(requestCount++ +"");
        // Reads the search field directly rather than searchKeyword.
        String schoolName = etSearch.getText().toString();
        BasicDataApi.getInstance().getSchoolList(this, netHandler, provinceCode, cityCode, eduType, schoolName, sPageSize, mPage,requestCount+"");
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((ActivitySchoolListBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((ActivitySchoolListBinding) getContentViewBinding()).recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List items) {
        return new RASchoolInfo(this, mDataList, this);
    }

    public void addSchools(ResultSchoolInfo data) {
        // A null or empty list adds nothing; otherwise the schools are added to mDataList, the
        // list the adapter was given.
        if (!CollectionUtil.isEmpty(data.result.list)) {
            mDataList.addAll(data.result.list);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        etSearch = ((ActivitySchoolListBinding) getContentViewBinding()).etSearch;
        etSearch.addTextChangedListener(searchWatcher);

        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this,"选择学校信息");

        // No empty view is set, and the list is always kept visible.
        mRecyclerView.setEmptyView(null);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 学校列表，选中回调
     */
    @Override
    public void onClick(View v) {

        // The tapped view's tag is cast to String and returned as the school name.
        String schoolName = (String) v.getTag();
        Intent intent = new Intent();
        intent.putExtra("schoolName", schoolName);
        // The caller receives result code 211 with the schoolName extra.
        setResult(211, intent);
        finish();

    }

    @Override
    public void showLoadingView(int id) {
        if (firstLoad) {
            super.showLoadingView(id);
        }
        // Cleared on the first call whether or not the view was shown.
        firstLoad = false;
    }


    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String searchText = s.toString();
            // Refreshes only when the text really changed; empty text is stored as "".
            if (!searchKeyword.equals(searchText)) {
                searchKeyword = TextUtils.isEmpty(searchText) ? "" : searchText;
                onRefresh();
            }
        }
    };
}
