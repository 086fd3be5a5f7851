/*
 * Shows a teacher's discussions for one teaching class in two tabs, 全部讨论 and 我发布的, both built from
 * the same list fragment. The class comes from an intent extra, or else from a lookup by id in the
 * class cache. A class-list-changed broadcast either shows the error view or reloads the data.
 * loadData fills the top bar's subject choices, and getTabArguments gives each tab the class id
 * and a creator filter.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.cache.ClassDataManager;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论
 */

public class DiscussActivity extends BaseTopMultiFragmentActivity {
    private TopbarSubject topBar;
    private String teachingClassId;
    private TeachingClassBean classBean;
    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // A passed classBean wins. Otherwise the id extra is used for a cache lookup, which may
        // return null; loadData tries the lookup again.
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if (classBean != null) {
            teachingClassId = classBean.teachingClassId;
        } else {
            teachingClassId = getIntent().getStringExtra("teachingClassId");
            classBean = ClassDataManager.getInstance().findClass(teachingClassId);
        }
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        BroadcastUtil.registerReceiver(classListReceiver, "com.zaltano.appcommon.class_list_changed");
    }

    @Override
    protected void onDestroy() {
        BroadcastUtil.unregisterReceiver(classListReceiver);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        topBar = (TopbarSubject) findViewById(R.id.top_bar);
        // Passes the current classBean, which may still be null, on to AddDiscussActivity.
        topBar.setRightIcon(R.drawable.icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddDiscussActivity.class);
                intent.putExtra("classBean", classBean);
                startActivity(intent);
            }
        });
        topBar.setBackOnclick(this);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }

    @Override
    protected void loadData() {
        // Repeats the lookup because the cache may have filled since initParams, for example when
        // a broadcast triggers this reload.
        if (classBean == null) {
            if (!TextUtils.isEmpty(teachingClassId)) {
                classBean = ClassDataManager.getInstance().findClass(teachingClassId);
            }
        }
        // With no class or an empty subject list there is nothing to choose from, so the empty
        // view shows with the plain discussion title.
        if (classBean == null || CollectionUtil.isEmpty(classBean.subjectList)) {
            showEmptyView();
            topBar.setTitle(R.string._discuss);
            return;
        }

        List<SubjectBean> subjects = new ArrayList<>();
        // With two subjects the bar gets three entries: 全部 with id -1, then both subjects. With
        // one subject it gets only that subject.
        if (classBean.subjectList.size() > 1) {
            SubjectBean bean = new SubjectBean();
            bean.subjectName = "全部";
            bean.subjectId = -1;
            subjects.add(bean);
        }
        subjects.addAll(classBean.subjectList);
        topBar.setSubjects(subjects);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Resets the title because a failed load leaves no subjects to show in the bar.
        topBar.setTitle(R.string._discuss);
    }

    @Override
    protected Class[] getFragmentClasses() {
        // Both tabs use the same fragment class and differ only in what getTabArguments passes
        // them. This array lines up by index with the titles and icons.
        return new Class[]{
                DiscussListFragment.class,
                DiscussListFragment.class};
    }

    @Override
    protected String[] getTabTitles() {
        return new String[] {
                "全部讨论",
                "我发布的",
        };
    }

    @Override
    protected int[] getTabIcons() {
        return new int[]{
                R.drawable.selector_tab,
                R.drawable.selector_tab};
    }

    @Override
    protected Bundle getTabArguments(int index) {
        // No bundle is built while the class is unknown.
        if (classBean == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putString("teachingClassId", classBean.teachingClassId);
        // Tab 0 (全部讨论) gets createUserId -1, and tab 1 (我发布的) gets the logged-in user's id.
        if (index == 0) {
            bundle.putLong("createUserId", -1);
        } else {
            bundle.putLong("createUserId", UserInfoPrefs.getInstance().getUserId());
        }
        return bundle;
    }

    private BroadcastReceiver classListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.zaltano.appcommon.class_list_changed":
                    // A missing code reads as 0, so only code 1 shows the error view; any other
                    // value reloads.
                    int code = intent.getIntExtra("code", 0);
                    if (code == 1) {
                        // 加载失败
                        showErrorView();
                    } else {
                        loadData();
                    }
                    break;
            }
        }
    };

    public int getSubjectId() {
        // Returns -1 before initView has set topBar, the same id used for the 全部 entry.
        return topBar != null? topBar.getSubjectId() : -1;
    }
}
