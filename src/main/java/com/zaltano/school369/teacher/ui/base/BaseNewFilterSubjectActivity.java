/*
 * Base for data-bound activities with a subject top bar, where each subject-changed broadcast is
 * passed to the subclass through onSubjectChanged. initParams registers the receiver, initView
 * finds the top bar, showSubjects hands the list to it, and onDestroy unregisters after the
 * superclass teardown.
 */
package com.zaltano.school369.teacher.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import java.util.List;

public abstract class BaseNewFilterSubjectActivity<DB extends ViewDataBinding> extends YsDataBindingActivity<DB> {

    private BroadcastReceiver subjectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a subjectId extra reports subject 0.
            int subjectId = intent.getIntExtra("subjectId", 0);
            onSubjectChanged(subjectId);
        }
    };


    @Override
    protected void loadData() {
    }


    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }

    protected TopbarSubject topbar ;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mEmptyTip = "没有任何科目哦～";
        BroadcastUtil.registerActivityReceiver(this, subjectReceiver, "com.zaltano.school.subject_changed");
    }

    @Override
    protected void initView() {
        topbar = (TopbarSubject) findViewById(R.id.top_bar);
    }

    protected <T extends SubjectBean> void showSubjects(List<T> subjectList) {

        // The list goes to the top bar even when it is empty; in that case the empty view is shown
        // as well.
        topbar.setSubjects(subjectList);
        if(CollectionUtil.isEmpty(subjectList)){
            showEmptyView();
        }
    }

    public int getSubjectId() {
        // Needs initView to have run, since topbar is null until then.
        return  topbar.getSubjectId();
    }

    protected abstract void onSubjectChanged(int subjectId) ;

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterActivityReceiver(this, subjectReceiver);
    }
}
