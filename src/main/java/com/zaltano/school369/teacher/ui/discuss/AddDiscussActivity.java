/*
 * Collects a teacher's discussion post and submits it through DiscussApi.addDiscussByTeacher. The
 * post has a subject, optional chapter sections, an optional subset of participants, text of up to
 * 300 characters and an optional image. The chapter picker and the participant picker are both
 * started with request code 104, so onActivityResult tells their results apart by result code, 203
 * or 204. Any other result goes to image-pick handling. The submit button is enabled only when the
 * text is non-empty and subjectId is positive. That state is recomputed in both the text watcher
 * and the subject dialog callback, because either one can change it. On success the loading view
 * closes, a refresh broadcast is sent and the activity finishes.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import api.DiscussApi;
import api.ApiHandler;

import app.dao.UserInfoPrefs;

import app.util.ImageUtil;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultQaQuestionAddByStudent;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.ResultId;
import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.dialog.SubjectSelectorDialogFactory;
import com.zaltano.school369.teacher.ui.previewImage.PreviewImageActivity;

import databinding2.ActivityAddDiscussBinding;

import ui.TitleBarHelper;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布讨论
 */
public class AddDiscussActivity extends YsDataBindingActivity<ActivityAddDiscussBinding> implements View.OnClickListener {

    /**
     * The text watcher cuts input to this length, and the counter shows it as the denominator, for
     * example "42/300".
     */
    private static final int MAX_LENGTH = 300;
    /**
     * Passed as the tag argument to both the subject selector dialog and the exit confirmation
     * dialog.
     */
    private static final String TAG = "AddQaQuestionActivity";
    private TeachingClassBean classBean;
    private String userId; //用户id
    /**
     * Null or empty means the whole class takes part. A non-empty list is turned into Long ids on
     * submit and is passed back to the participant picker so it can show the current choice.
     */
    private List<StudentInfo> students; //参加答疑的所有人

    private TextView subjectView; // 科目
    private TextView chapterView; // 知识点
    private EditText contentEdit; // 提问内容
    private TextView countView; //字数统计
    private TextView personView; //参与人
    private FrameLayout imageLayout; //图片容器
    private ImageView imageView; //添加图片的容器
    private ImageView addImageView; //添加图片的按钮
    /**
     * Non-null means an image is attached. It controls the upload stream on submit, the preview
     * click and the exit prompt.
     */
    private Uri imageUri; //图片的uri
    private String content; //输入框中的文字

    private List<SubjectBean> subjects = new ArrayList<>();

    /**
     * Stays at the int default of 0 until a subject is chosen. Submitting requires a value above
     * 0.
     */
    private int subjectId;
    /**
     * The selection returned by the chapter picker. It is passed back when the picker is reopened
     * so earlier choices are preset, and it is cleared when the subject changes.
     */
    private Map<Integer, KnowledgeBean> knowledgeMap;
    /**
     * Derived from knowledgeMap by collectTopKnowledgeIds. It is null when nothing is chosen and
     * is sent to the server as-is.
     */
    private ArrayList<Integer> chapterSectionIds = null; // 所选的章节

    @Override
    protected void initParams(Bundle parms) {
        mActivity = this;
        // Holds the stored access key and is passed as the user argument of the submit call.
        userId = UserInfoPrefs.getInstance().getAccessKey();
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        // The list is refilled from the class bean. If the bean or its subject list is null, it
        // stays empty and tapping the subject row only shows a toast.
        subjects.clear();
        if (classBean != null && classBean.subjectList != null) {
            subjects.addAll(classBean.subjectList);
        }
    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.publish_discuss);
        subjectView = getContentViewBinding().firstText;
        chapterView = getContentViewBinding().wordCountLabel;
        contentEdit = getContentViewBinding().contentEditText;
        countView = getContentViewBinding().wordCountText;
        contentEdit.addTextChangedListener(textWatcher); //添加输入框监听
        personView = getContentViewBinding().joinPersonText;
        imageLayout = getContentViewBinding().imageFrame;
        imageView = getContentViewBinding().firstImage;
        addImageView = getContentViewBinding().thirdImage;
        // Null or empty students means everyone in the class takes part.
        if (CollectionUtil.isEmpty(students)) {
            personView.setText(R.string.all_person);
        } else {
            personView.setText(R.string.part_person);
        }
        getContentViewBinding().setClickListener(this);

        // With exactly one subject, that subject is preselected. Its drawable and click listener
        // are removed, so the selector dialog can never open.
        if (subjects.size() == 1) {
            subjectView.setCompoundDrawables(null, null, null, null);
            subjectView.setOnClickListener(null);
            subjectView.setText(subjects.get(0).subjectName);
            subjectId = subjects.get(0).subjectId;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_discuss;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    /*** 限制输入框字数监听 */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String tempStr = editable.toString();
            // Calling setText runs afterTextChanged again, this time with the 300-character text,
            // which then falls through to the counter. For example, pasting text that reaches 305
            // characters cuts it to 300, puts the cursor at the end and shows "300/300".
            if (tempStr.length() > MAX_LENGTH) {
                tempStr = tempStr.substring(0, MAX_LENGTH);
                contentEdit.setText(tempStr);
                contentEdit.setSelection(tempStr.length());
            }
            countView.setText(tempStr.length() + "/" + MAX_LENGTH);
            // Same rule as in the subject dialog callback, and the two places must stay in sync.
            // Choosing a subject does not fire this watcher, and typing does not run that
            // callback.
            if (!TextUtils.isEmpty(tempStr) && subjectId > 0) {
                getContentViewBinding().submitButton.setEnabled(true);
            } else {
                getContentViewBinding().submitButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_subject_name:  // 选择科目
                if (CollectionUtil.isEmpty(subjects)) {
                    ToastUtil.showToast(mActivity, R.string.subject_list_empty);
                    return;
                }
                SubjectSelectorDialogFactory.showSubjectSelector(mActivity, getResources().getString(R.string.subject), subjects, new DialogUtil.ItemClickCallback() {
                    @Override
                    public void onItemClick(Dialog dialog, RecyclerView.ViewHolder holder, int position) {
                        // Chapter sections belong to a subject, so switching subject drops the
                        // chapter text, the ids and the preset map. Picking the same subject again
                        // keeps them.
                        if (subjectId != subjects.get(position).subjectId) {   // 选择的科目有变化
                            chapterView.setText(null);
                            chapterSectionIds = null;
                            knowledgeMap = null;
                        }
                        subjectId = subjects.get(position).subjectId;
                        subjectView.setText(subjects.get(position).subjectName);
                        // The chapter row is shown only once a real subject (id above 0) is
                        // chosen.
                        if (subjectId > 0) {
                            chapterView.setVisibility(View.VISIBLE);
                            getContentViewBinding().chapterSectionView.setVisibility(View.VISIBLE);
                        } else {
                            chapterView.setVisibility(View.GONE);
                            getContentViewBinding().chapterSectionView.setVisibility(View.GONE);
                        }
                        // Changing the subject does not trigger the text watcher, so the submit
                        // button state is recomputed here from the current text.
                        content = contentEdit.getText().toString();
                        if (!TextUtils.isEmpty(content) && subjectId > 0) {
                            getContentViewBinding().submitButton.setEnabled(true);
                        } else {
                            getContentViewBinding().submitButton.setEnabled(false);
                        }
                    }
                }, TAG);
                break;
            case R.id.tv_chapter_section:   // 选择章节
                // Sends the current subject and the previous selection. The answer comes back with
                // result code 203, since request code 104 is shared with the participant picker.
                Intent intent = new Intent(mActivity, ChooseChapterListActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("chosedKnowledgeMap", (Serializable) knowledgeMap);
                startActivityForResult(intent, 104);

                break;
            case R.id.iv_content_image:     //点击看图
                if (imageUri == null) {
                    ToastUtil.showToast(mActivity, R.string.picture_not_exist);
                    return;
                }
                Intent intent2 = new Intent(mActivity, PreviewImageActivity.class);
                intent2.putExtra("uri", imageUri);
                intent2.putExtra("isLocal", true);
                startActivity(intent2);
                break;
            case R.id.iv_delete_img:    //删除图片
                // Hides the preview and clears imageUri, so the image is neither uploaded on submit
                // nor counted by the exit prompt.
                imageUri = null;
                imageLayout.setVisibility(View.GONE);
                addImageView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_upload_image:  //添加图片
                //选择图片，拍照或者相册
                ImageUtil.showImageSourceDialog(mActivity);
                break;
            case R.id.rl_join_people:   //选择参与人
                Intent intent1 = new Intent(mActivity, ChooseJoinPersonActivity.class);
                // Sends the current participants so the picker can show them. The answer comes
                // back with result code 204.
                intent1.putExtra("students", (Serializable) students);
                intent1.putExtra("classId", classBean.teachingClassId);
                startActivityForResult(intent1, 104);
                break;
            case R.id.btn_confirm:  //提交
                // Checks run in this order: subject, then text, then opening the image. Any
                // failure shows a toast and sends nothing.
                if (subjectId <= 0) {
                    ToastUtil.showToast(mActivity, R.string.please_choose_subject);
                    return;
                }
                content = contentEdit.getText().toString();
                //提交答疑
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(mActivity, R.string.please_input_content);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("subjectId", subjectId);
                // Null when no chapter was chosen. knowPointIds is always sent as null.
                params.put("chapterSectionIds", chapterSectionIds);
                //添加知识点
                params.put("knowPointIds", null);
                // Stays null when the whole class takes part. Otherwise each student's userId is
                // converted with Long.valueOf.
                List<Long> studentIds = null;
                if (!CollectionUtil.isEmpty(students)) {
                    studentIds = new ArrayList<>();
                    for (StudentInfo info : students) {
                        studentIds.add(Long.valueOf(info.userId));
                    }
                }
                // Stays null when no image is attached. If the scaled stream cannot be opened,
                // submission stops with a toast.
                ByteArrayInputStream stream = null;
                if (imageUri != null) {
                    try {
                        stream = BitmapUtils.openScaledStream(mActivity.getContentResolver(), imageUri);
                    } catch (FileNotFoundException e) {
                        ToastUtil.showToast(mActivity, R.string.picture_not_exist);
                        return;
                    } catch (IOException e) {
                        ToastUtil.showToast(mActivity, R.string.pic_damaged);
                        return;
                    }
                }
                // Progress and the result are reported through publishCallback.
                DiscussApi.getInstance().addDiscussByTeacher(this, publishCallback, userId, classBean.teachingClassId, content, params, studentIds, stream);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. 203 comes from
        // ChooseChapterListActivity.onBackPressed and 204 from
        // ChooseJoinPersonActivity.onBackPressed. Every other result, including a cancelled pick,
        // is handed to ImageUtil.
        switch (resultCode) {
            case 203:   // 选中的知识点回调
                if (data != null) {
                    knowledgeMap = (Map<Integer, KnowledgeBean>) data.getSerializableExtra("chosedKnowledgeMap");
                    // Keeps only the top-most selected nodes, so a chapter and its selected
                    // section send just the chapter id.
                    chapterSectionIds = collectTopKnowledgeIds(knowledgeMap);
                    String knowledgeString = data.getStringExtra("chosedKnowledgeString");
                    chapterView.setText(knowledgeString);
                }
                break;
            case 204:   //参与人回调
                if (data != null) {
                    // May come back null when the picker chose the whole class. The label then
                    // falls back to all_person.
                    students = (List<StudentInfo>) data.getSerializableExtra("students");
                    if (!CollectionUtil.isEmpty(students)) {
                        personView.setText(R.string.part_person);
                    } else {
                        personView.setText(R.string.all_person);
                    }
                }
                break;
            default:    //刷新图片的显示
                // Only a non-null result from the helper replaces imageUri. Otherwise the
                // previously picked image and its preview are kept.
                Uri pickedUri = ImageUtil.getPickedImageUri(requestCode, resultCode, data, mActivity);
                if (pickedUri != null) {
                    imageUri = pickedUri;
                    imageLayout.setVisibility(View.VISIBLE);
                    addImageView.setVisibility(View.GONE);
                    Bitmap bm = null;
                    if (imageUri != null) {
                        try {
                            // The picked image is decoded into a bitmap only for the on-screen
                            // preview. Submission opens its own scaled stream from imageUri.
                            bm = BitmapUtils.decodeUri(mActivity.getContentResolver(), imageUri);
                        } catch (FileNotFoundException e) {
                            ToastUtil.showToast(mActivity, R.string.picture_not_exist);
                            return;
                        } catch (IOException e) {
                            ToastUtil.showToast(mActivity, R.string.pic_damaged);
                            return;
                        }
                    }
                    imageView.setImageBitmap(bm);
                }
                break;

        }
    }

    /**
     * Keeps an entry when its node has no parent, or when the parent's knowledgeId is not itself a
     * key of the map. The parent check therefore relies on the keys being knowledge ids. For
     * example, with {1: chapter, no parent; 5: section, parent 1; 9: section, parent 3}, id 5 is
     * dropped and 1 and 9 are kept. The result is null for a null or empty map, and its order
     * follows the HashMap key set, not the selection order.
     */
    public ArrayList<Integer> collectTopKnowledgeIds(Map<Integer, KnowledgeBean> knowledgeBeanMap) {
        ArrayList<Integer> chapterSectionIds = null;
        if (!CollectionUtil.isEmpty(knowledgeBeanMap)) {
            Map<Integer, KnowledgeBean> topKnowledgeBeanMap = new HashMap<Integer, KnowledgeBean>();
            for (Map.Entry<Integer, KnowledgeBean> entry : knowledgeBeanMap.entrySet()) {
                if (entry.getValue().parent == null || !knowledgeBeanMap.containsKey(entry.getValue().parent.knowledgeId)) {
                    topKnowledgeBeanMap.put(entry.getKey(), entry.getValue());
                }
            }
            chapterSectionIds = new ArrayList<Integer>(topKnowledgeBeanMap.keySet());
        }
        return chapterSectionIds;
    }


    /**
     * onGetting shows the loading view. On success it is closed, a toast is shown, the discussion
     * list refresh broadcast is sent and the activity finishes. On error it is closed and
     * ErrorInfo handles the code.
     */
    ApiHandler<ResultId> publishCallback = new ApiHandler<ResultId>() {
        @Override
        public void onSuccess(int requestId, ResultId result) {
            handlePublishSuccess(requestId, result);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int requestId, ErrorInfo errorInfo) {
            closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }

        public void handlePublishSuccess(int requestId, ResultId result) {
            closeLoadingView();
            ToastUtil.showToast(mActivity, R.string.publish_success);
            BroadcastUtil.sendBroadcast(new Intent("com.zaltano.appcommon.notice_fragment_refresh"));
            mActivity.finish();
        }
    };
    ApiHandler<ResultQaQuestionAddByStudent> questionCallback = new ApiHandler<ResultQaQuestionAddByStudent>() {
        @Override
        public void onSuccess(int requestId, ResultQaQuestionAddByStudent result) {
            handleQuestionSuccess(requestId, result);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int requestId, ErrorInfo errorInfo) {
            closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }

        public void handleQuestionSuccess(int requestId, ResultQaQuestionAddByStudent result) {
            ToastUtil.showToast(mActivity, R.string.publish_success);
            Intent intent2 = new Intent("com.zaltano.appcommon.notice_fragment_refresh");
            mActivity.sendBroadcast(intent2);
            mActivity.finish();
        }
    };


    @Override
    public void onBackPressed() {
        content = contentEdit.getText().toString();
        // Only typed text or an attached image triggers the prompt. A chosen subject, chapters or
        // participants alone exit without asking.
        if (imageUri != null || !TextUtils.isEmpty(content)) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The left button "否" only dismisses the dialog. The right button "是" calls the superclass
     * onBackPressed directly, skipping this override's check so the prompt does not reopen.
     */
    private void showExitDialog() {
        CommonDialogFactory.showTwoButtonDialog(AddDiscussActivity.this,
                ResourceUtils.getString(R.string.exit_edit),
                "否",
                "是",
                new DialogUtil.ConfirmListener() {
                    @Override
                    public void clickLeft(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRight(Dialog dialog) {
                        AddDiscussActivity.super.onBackPressed();
                    }
                },
                TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, and only the first grant result is read. A grant opens
        // the camera, and anything else shows a cancellation toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImageUtil.startCamera(mActivity);
        } else {
            ToastUtil.showToast(mActivity, "用户取消授权");
        }
    }

}
