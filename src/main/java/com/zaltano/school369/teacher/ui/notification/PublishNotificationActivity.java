/*
 * Screen for writing a notification and sending it to the current class plus any other classes the
 * teacher ticks. It loads the teacher's class list, drops the current class from that list, and
 * keeps tick state in each bean's isChecked flag. Both publishing and the back-press check read
 * that flag. A publish builds the id list, validates the title and content, and sends them. The
 * publishing flag blocks repeat taps while a request is running. On success the screen returns
 * result 212 so the caller reloads.
 */
package com.zaltano.school369.teacher.ui.notification;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtil;

import api.ApiHandler;
import api.MessageApi;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultMessagePush;
import com.zaltano.acc369common.model.bean.ResultTeachingList;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.customview.ConditionButton;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTeachingClassCheckBox;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.PublishNotificationBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class PublishNotificationActivity extends BaseBindingRecyclerViewActivity<TeachingClassBean,PublishNotificationBinding> implements View.OnClickListener {

    private static final int MAX_CONTENT_LENGTH = 1000;
    protected String token;
    /**
     * Read from the "classBean" extra; initView, handleClassList and onClick use its fields
     * directly, so the screen expects a class to be passed in.
     */
    protected TeachingClassBean teachingClass;//给谁发的就是哪个班的班级ID
    protected EditText titleEdit;
    protected EditText contentEdit;
    protected TextView wordCountText;
    protected TextView classNameText;
    protected AppCompatCheckBox selectAllBox;
    protected ConditionButton publishButton;
    /**
     * Set in onGetting and cleared on error, bad line or data error; after success the activity
     * finishes, so it is never cleared then.
     */
    protected boolean publishing;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The access key from the user prefs is what this screen sends to the API as its token.
        token = UserInfoPrefs.getInstance().getAccessKey();
        teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        title = mActivity.getResources().getString(R.string.publish_notification);
    }

    @Override
    protected void initView() {
        super.initView();

        titleEdit = getContentViewBinding().nameEditText;
        contentEdit = getContentViewBinding().contentEditText;
        wordCountText = getContentViewBinding().wordCountView;
        classNameText = getContentViewBinding().chosenClassView;
        selectAllBox = getContentViewBinding().chosenClassCheckBox;
        publishButton = getContentViewBinding().publishButton;

        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity,title);

        // Both edits are bound in NOT_EMPTY mode, but onClick still repeats the empty checks
        // itself.
        publishButton.bindInput(titleEdit, ConditionButton.MODE.NOT_EMPTY);
        publishButton.bindInput(contentEdit, ConditionButton.MODE.NOT_EMPTY);

        publishButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(contentWatcher);

        classNameText.setText(teachingClass.teachingClassName);

    }



    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TeachingClassBean> dataList) {
        return new RAdapterTeachingClassCheckBox(mActivity,dataList);

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

        // Guards against positions outside the current list, for example a click arriving after
        // the list was cleared and reloaded.
        if (position < 0 || position >= dataList.size()) return;
        TeachingClassBean classBean = dataList.get(position);
        if (classBean == null) {
            return;
        }

        // The tick lives on the bean itself, so it survives row recycling, and onClick and
        // onBackPressed read it from dataList.
        classBean.isChecked = !classBean.isChecked;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_notification;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void loadData() {
        super.loadData();
        //请求数据
        TeachingClassApi.getInstance().listTeachingClassesForTeacher(mActivity, classListCallback, token,-1);

    }

    /**
     * 获取班级列表的callback
     */
    ApiHandler<ResultTeachingList> classListCallback = new ApiHandler<ResultTeachingList>() {
        @Override
        public void onSuccess(int what, ResultTeachingList response) {
            handleClassList(what, response);
        }


        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);

        }

        @Override
        public void onError(int what, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        public void handleClassList(int what, ResultTeachingList response) {

            showContentView();

            // Clearing first keeps repeated loads from appending duplicate rows.
            dataList.clear();

            if (!CollectionUtil.isEmpty(response.result.list)) {
                for (int i = 0; i < response.result.list.size(); i++) {
                    TeachingClassBean classBean = response.result.list.get(i);
                    // The current class is left out of the choices because onClick always adds it
                    // to the recipients.
                    if (classBean != null  && !classBean.teachingClassId.equals(teachingClass.teachingClassId)){//去除当前班
                        dataList.add(classBean);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onClick(View v) {

        // Ignores taps while a publish request is in flight.
        if (publishing) return;

        String name = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        List<String> checkedClassIds = new ArrayList<String >();
        for (int i = 0;i<dataList.size();i++){
            TeachingClassBean bean = dataList.get(i);
            if (bean.isChecked){
                checkedClassIds.add(bean.teachingClassId);
                AspLog.e("jsonjson"," className:"+bean.teachingClassName);
            }
        }
        // Appended after the loop, so the current class always receives the notification. With two
        // other classes ticked, three ids are sent; with none ticked, only this class's id is
        // sent.
        checkedClassIds.add(teachingClass.teachingClassId);


        // Validation runs after the id list is built, so a missing title or content only shows a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(name)){
            ToastUtil.showToast(mActivity,R.string.input_notification_name);
            return;
        }

        if (TextUtils.isEmpty(content)){
            ToastUtil.showToast(mActivity,R.string.input_notification_content);
            return;
        }

        MessageApi.getInstance().pushMessage(mActivity,publishCallback,token,name,content,checkedClassIds);

    }

    ApiHandler<ResultMessagePush> publishCallback = new ApiHandler<ResultMessagePush>() {
        @Override
        public void onSuccess(int what, ResultMessagePush response) {
            handlePublishSuccess(what,response);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.uploading);
            publishing = true;


        }

        @Override
        public void onError(int what, ErrorInfo error) {
            closeLoadingView();
            publishing = false;

        }

        public void handlePublishSuccess(int what, ResultMessagePush response) {

            closeLoadingView();
            ToastUtil.showToast(mActivity,R.string.publish_success);
            // 212 is the code NotificationListActivity checks before reloading its list.
            setResult(212);//返回当前页面judge是否刷新消息列表页面
            mActivity.finish();


        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            publishing = false;
        }

        @Override
        public void onDataError() {
            super.onDataError();
            publishing = false;
        }
    };

    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Pasting 1200 characters keeps the first 1000 and moves the cursor to the end. The
            // setText call fires this watcher again, but 1000 is not greater than
            // MAX_CONTENT_LENGTH, so it does not loop.
            if (content.length() > MAX_CONTENT_LENGTH){
                content = content.substring(0,MAX_CONTENT_LENGTH);
                contentEdit.setText(content);
                contentEdit.setSelection(content.length());
            }

            // Shows the length against the fixed limit, for example "250/1000".
            wordCountText.setText(content.length()+"/1000");
        }
    };

    @Override
    public void onBackPressed() {
        String name = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();

        List<String> checkedClass = new ArrayList<>();
        for (int i = 0;i<dataList.size();i++){
            TeachingClassBean bean = dataList.get(i);
            if (bean.isChecked){
                checkedClass.add(bean.teachingClassId);
                AspLog.e("jsonjson"," className:"+bean.teachingClassName);
            }
        }
        boolean changed = false;
        // Any title text, content text or ticked extra class counts as unsaved work. The current
        // class is never in this list, so leaving an untouched screen exits directly.
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(content) || !CollectionUtil.isEmpty(checkedClass)){
            changed = true;
        }

        if (changed){
            showExitConfirm();
        }else {
            super.onBackPressed();
        }


    }

    private void showExitConfirm() {
        String cancel = "否";
        String ok = "是";

        // The left button, "否", only closes the dialog; the right button, "是", leaves the screen.
        CommonDialogFactory.showTwoButtonDialog(this, ResourceUtils.getString(R.string.exit_edit), cancel, ok, new DialogUtil.ConfirmListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickRight(Dialog dialog) {
                // Calls the superclass directly so this class's own onBackPressed check is skipped
                // and the dialog does not reopen.
                PublishNotificationActivity.super.onBackPressed();
            }
        }, "");
    }

    /**
     * Hides only the description and divider above the list and does not call the superclass.
     */
    @Override
    public void showEmptyView() {
        getContentViewBinding().descView.setVisibility(View.GONE);
        getContentViewBinding().lineView.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        super.showContentView();
        int visibility = View.VISIBLE;
        // The header over the class list is hidden when there are no other classes to choose.
        if (CollectionUtil.isEmpty(dataList)){
            visibility = View.GONE;
        }

        getContentViewBinding().descView.setVisibility(visibility);
        getContentViewBinding().lineView.setVisibility(visibility);
    }
}
