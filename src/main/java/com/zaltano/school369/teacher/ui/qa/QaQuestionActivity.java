/*
 * Teacher screen listing Q&A questions for one teaching class in three tabs, each hosting a
 * QaQuestionListFragment that is configured by the Bundle from getTabArguments. On creation it
 * resolves the class from the Intent, marks related messages as read, and registers for class-list
 * change broadcasts, which it unregisters in onDestroy. loadData fills the top bar's subject
 * picker from the class's subject list, and fragments can read the current choice through
 * getSelectedSubjectId. The top bar is only assigned in initView, so loadData relies on initView
 * having run first.
 */
package com.zaltano.school369.teacher.ui.qa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.cache.ClassDataManager;

import api.ApiHandler;
import api.MessageApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class QaQuestionActivity extends BaseTopMultiFragmentActivity {

    protected String userId;

    protected String messageId;

    /**
     * 班级信息，可由 Intent 传入
     */
    private TeachingClassBean teachingClass;
    private String teachingClassId;
    private TopbarSubject topbar;


    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The access key, not the numeric user id, serves as the userId sent with the
        // message-state requests.
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // A full class bean in the "classBean" extra wins. Otherwise only the "teachingClassId"
        // extra is kept, and loadData looks the bean up later.
        teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if(teachingClass != null) {
            teachingClassId = teachingClass.teachingClassId;
        } else {
            teachingClassId = getIntent().getStringExtra("teachingClassId");
        }
        // Registered here and unregistered in onDestroy. Without the unregister call the receiver
        // would outlive the activity.
        BroadcastUtil.registerReceiver(classListReceiver, "com.zaltano.appcommon.class_list_changed");
        messageId = getIntent().getStringExtra("messageId");
        // Runs after messageId is read, because requestQuestionList chooses its request based on
        // whether messageId is set.
        requestQuestionList();
    }

    /**
     * Reacts only to the class-list-changed action. An extra "code" of 1 shows the error view. Any
     * other value, including a missing extra (default 0), reloads the subject list through
     * loadData.
     */
    private BroadcastReceiver classListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                int code;
                switch (action) {
                    case "com.zaltano.appcommon.class_list_changed":
                        code = intent.getIntExtra("code", 0);
                        if (code == 1) {
                            showErrorView();
                        } else {
                            loadData();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Only a successful response whose result.state is true matters. It broadcasts the
     * "message.readed" action so other screens can react. Progress and errors are ignored.
     */
    ApiHandler<ResultStateInfo> readStateCallback = new ApiHandler<ResultStateInfo>() {

        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int tag, ResultStateInfo resultDefault) {
            if(resultDefault.result.state) {
                BroadcastUtil.sendBroadcast(new Intent("com.zaltano.appcommon.message.readed"));
            }
        }

        @Override
        public void onError(int tag, ErrorInfo error) {

        }
    };

    // 将相关消息标记为已读
    private void requestQuestionList() {
        // A specific messageId takes priority and updates just that message. Without one, a class
        // id triggers a batch update for the whole class. With neither, no request is sent.
        if(!TextUtils.isEmpty(messageId)) {
            MessageApi.getInstance().updateMessageState(mActivity, readStateCallback, userId, messageId, null);
        } else if(!TextUtils.isEmpty(teachingClassId)){
            MessageApi.getInstance().updateMessagesReadBatch(mActivity, readStateCallback, userId, "4", null, teachingClassId);
        }
    }

    @Override
    protected Class[] getFragmentClasses() {
        // Three instances of the same fragment class. They differ only in the arguments from
        // getTabArguments, and by position they match the three titles and three icons below.
        return new Class[] {
                QaQuestionListFragment.class,
                QaQuestionListFragment.class,
                QaQuestionListFragment.class,
        };
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{getResources().getString(R.string.all_question),
                getResources().getString(R.string.not_yet_answered),
                getResources().getString(R.string.answered)};
    }

    @Override
    protected int[] getTabIcons() {
        return new int[]{R.drawable.selector_tab, R.drawable.selector_tab, R.drawable.selector_tab};
    }

    @Override
    protected Bundle getTabArguments(int position) {
        // createUserId stays 0 for every tab. For example, position 2 yields answered "1" with the
        // current user's id as answerUserId, while positions 0 and 1 keep answerUserId at 0. A
        // position outside 0 to 2 falls back to answered "0".
        String answered = "0"; long createUserId = 0,answerUserId = 0;
        switch (position) {
            case 0:
                answered = "0";
                break;
            case 1:
                answered = "2";
                break;
            case 2:
                answered = "1";
                answerUserId = UserInfoPrefs.getInstance().getUserId();
                break;
        }
        Bundle bd = new Bundle();
        bd.putString("classId", teachingClassId);
        bd.putLong("createUserId", createUserId);
        bd.putString("answered", answered);
        bd.putLong("answerUserId", answerUserId);
        return bd;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }

    @Override
    protected void initView() {
        super.initView();
        topbar = findViewById(R.id.top_bar);
        topbar.setBackOnclick(mActivity);
        topbar.setTitle(R.string.qa_question);
        topbar.hideRightButton();

    }

    @Override
    protected void loadData() {
        // Lazily resolves the class from the ClassDataManager cache when only an id arrived. After
        // a successful lookup, later reloads reuse the same bean.
        if(teachingClass == null && !TextUtils.isEmpty(teachingClassId)) {
            teachingClass = ClassDataManager.getInstance().findClass(teachingClassId);
        }
        if (teachingClass == null || CollectionUtil.isEmpty(teachingClass.subjectList)) {
            showEmptyView();
            topbar.setTitle(R.string.qa_question);
        } else {
            // 创建ArrayList
            List list = new ArrayList();
            // The synthetic "全部" entry with subjectId -1 is prepended only when there are at least
            // two subjects. A single-subject class shows just that subject.
            if(teachingClass.subjectList.size() > 1) {
                SubjectBean subjectBean = new SubjectBean();
                subjectBean.subjectName = "全部";
                subjectBean.subjectId = -1;
                list.add(subjectBean);
            }
            list.addAll(teachingClass.subjectList);
            topbar.setSubjects(list);
        }
    }
    /**
     * Returns -1 before initView has set the top bar. This is the same id the synthetic "全部" entry
     * carries.
     */
    public int getSelectedSubjectId() {
        return topbar != null ? topbar.getSubjectId() : -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(classListReceiver);
    }
}
