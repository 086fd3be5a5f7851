/*
 * Base for subject-filtered statistics screens with top tabs. It reads the cached subject list for
 * the stored access key, feeds it to the subject top bar, and reloads when a subject-info or
 * activity-refresh broadcast arrives. initParams registers the receiver. initView then wires the
 * top bar and remembers the last tab chosen, keyed by the concrete class name, so that tab is
 * restored on the next visit.
 */
package com.zaltano.school369.teacher.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TabHost;

import app.cache.SubjectDataManager;

import app.dao.PositionPrefs;
import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.bean.ResultSubjectInfoList;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterSubjectActivity extends BaseTopMultiFragmentActivity {

    protected TopbarSubject topbarSubject;

    protected List<SubjectBean> subjectList = new ArrayList<>();
    protected String currentSubjectCode;
    private String className;

    /**
     * Handles two actions. A subject-info broadcast reloads only when its code extra is 0, and 0
     * is also the value used when the extra is absent. A refresh notice always reloads.
     */
    protected BroadcastReceiver subjectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "com.zaltano.school.subjectInfo":
                    int code = intent.getIntExtra("code", 0);
                    switch (code) {
                        case 0:
                            loadData();
                            break;
                    }
                    break;
                case "com.zaltano.common.notice_activity_refresh":
                    loadData();
                    break;
            }
        }
    };

    @Override
    protected void loadData() {
        //load subject
        ResultSubjectInfoList data = SubjectDataManager.getInstance().getSubjects(this, currentSubjectCode, true);
        AspLog.log(className,"ResultSubjectInfoList:"+data);
        if (data != null && data.result != null && data.result!=null) {
            subjectList.clear();
            if(data.result.list!=null){
                subjectList.addAll(data.result.list);
                topbarSubject.setSubjects(subjectList);
            }
            else{
                topbarSubject.hideChoiceIcon();
            }
        }else if(!DensityUtil.isNetworkConnected(this)){
            topbarSubject.hideChoiceIcon();
        }
    }


    /**
     * Falls back to the first subject's name when no id matches. For example, with ids 3 ("A") and
     * 5 ("B"), id 5 gives "B" and id 9 gives "A". An empty list gives the fixed label instead.
     */
    public String findSubjectName(int subjectId, List<SubjectBean> subjects) {
        if (CollectionUtil.isEmpty(subjects)) {
            return "统计";
        }
        String subjectName = subjects.get(0).subjectName;
        for (SubjectBean bean : subjects) {
            if (bean.subjectId == subjectId) {
                subjectName = bean.subjectName;
                break;
            }
        }
        return subjectName;
    }


    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        currentSubjectCode = UserInfoPrefs.getInstance().getAccessKey();
        SubjectDataManager.getInstance().registerReceiver(this, subjectReceiver);
        BroadcastUtil.registerActivityReceiver(this, subjectReceiver, "com.zaltano.common.notice_activity_refresh");
        // className is the log tag and also the key for the saved tab, so different subclasses
        // keep separate tab choices.
        className = getClass().getSimpleName();

    }




    @Override
    protected void onDestroy() {
        SubjectDataManager.getInstance().unregisterReceiver(this, subjectReceiver);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();

        topbarSubject = (TopbarSubject) findViewById(R.id.top_bar);
        topbarSubject.setBackOnclick(this);
        topbarSubject.setTitle(R.string._statistics);

        // The listener is set before the restore, so every switch, including the restore itself,
        // saves the tab tag. An empty saved tag leaves the default tab in place.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                PositionPrefs.getInstance().saveFragmentType(className, tabId);
            }
        });
        String type = PositionPrefs.getInstance().getFragmentType(className);
        if(!TextUtils.isEmpty(type)){
            tabHost.setCurrentTabByTag(type);
        }
    }

    public int getSubjectId() {

       // Returns -1 until initView has found the top bar.
       return topbarSubject!=null? topbarSubject.getSubjectId():-1;

    }
}
