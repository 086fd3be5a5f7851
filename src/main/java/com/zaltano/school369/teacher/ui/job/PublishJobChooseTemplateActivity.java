/*
 * Lets the teacher choose a paper template before a paper is generated. loadData fetches question
 * counts for the subject, knowledge points and source. Its callback then requests the template
 * list, so the counts are in place before templates appear. The list is reordered with the default
 * template first. selectedTemplateId is the shared state. It decides which group is expanded,
 * which template the right title-bar action submits, and which template is picked after the add
 * dialog publishes one. The add button fetches template info for the subject and opens the add
 * dialog. The right action checks the selection and question supply, then starts the teacher paper
 * flow with the parameters read from the extras.
 */
package com.zaltano.school369.teacher.ui.job;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.dao.UserInfoPrefs;
import app.util.ActivityStack;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.ExamApi;
import api.PaperTemplateApi;

import app.ui.click.DebouncedClickListener;
import app.teacher.ui.PaperIntents;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultPaperTemplateInfoGet;
import com.zaltano.acc369common.model.bean.PaperTemplateBean;
import com.zaltano.acc369common.model.bean.ResultExamQuestionCountList;
import com.zaltano.acc369common.model.bean.ResultPaperTemplateList;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.TemplateExpandableAdapter;
import com.zaltano.school369.teacher.ui.common.EmptyStateHelper;
import com.zaltano.school369.teacher.ui.common.NetworkErrorHelper;
import com.zaltano.school369.teacher.ui.dialog.AddTemplateDialogFactory;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择模板
 *
 * 点击进入组卷
 */
public class PublishJobChooseTemplateActivity extends YsActivity {
    /**
     * Passed to AddTemplateDialogFactory.show as its last argument.
     */
    private static final String TAG = "PublishJobChooseTemplateActivity";
    protected TextView addButton;
    protected Bundle extras;

    protected Activity activity;
    protected TemplateExpandableAdapter adapter;
    private ExpandableListView listView;
    private String teacherId;
    /**
     * Set by a group click, by the first template after a load when still empty, or by the id
     * returned from the add dialog.
     */
    private String selectedTemplateId;

    //出题参数
    private int subjectId;
    private ArrayList<Integer> chapterIds;
    private ArrayList<Integer> sectionIds;
    private ArrayList<Integer> knowledgeIds;
    private String questionSource;
    private String jobName;
    private long beginTime;
    private long endTime;
    private String useFor;
    private ArrayList<String> classIds;
    private String tips;

    private List<PaperTemplateBean> templates = new ArrayList<>();
    /**
     * Filled by the count request and shared by reference with the adapter and the add dialog, so
     * clearing and refilling it updates both.
     */
    private List<TemplateInfo> questionCounts = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_template;
    }

    @Override
    protected void initParams() {
        activity = this;
        teacherId = UserInfoPrefs.getInstance().getAccessKey();

        // Extras must be present. Missing ints and longs read as 0, and missing strings and lists
        // read as null.
        extras = getIntent().getExtras();
        subjectId = extras.getInt("subjectId", 0);
        chapterIds = extras.getIntegerArrayList("chapterIdList");
        sectionIds = extras.getIntegerArrayList("sectionIdList");
        knowledgeIds = extras.getIntegerArrayList("knowledgeIdList");
        questionSource = extras.getString("questionSource");
        jobName = extras.getString("jobName");
        beginTime = extras.getLong("beginTime");
        endTime = extras.getLong("endTime");
        useFor = extras.getString("useFor");
        classIds = extras.getStringArrayList("classIdList");
        tips = extras.getString("tips");
    }

    @Override
    protected void initView() {
        addButton = (TextView) findViewById(R.id.tv_add);
        listView = (ExpandableListView) findViewById(R.id.elv_list);
        // The adapter keeps references to both lists; later changes reach the screen through
        // notifyDataSetChanged.
        adapter = new TemplateExpandableAdapter(activity, templates, questionCounts);
        listView.setAdapter(adapter);
        // No child click listener, so tapping a question-type row inside a template does nothing
        // here.
        listView.setOnChildClickListener(null);
        listView.setOnGroupClickListener(groupClickListener);
        addButton.setOnClickListener(clickListener);
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void initTitleBar() {
        TitleBarHelper.setBackButton(activity);
        TitleBarHelper.setMenuTitle(activity, R.string.intelligent_gen_question);
        // The title-bar text shares clickListener with the add button; the switch handles it under
        // R.id.tv_right.
        TitleBarHelper.setRightText(activity,R.string.gen_question,clickListener);
        EmptyStateHelper.hideEmpty(activity);
    }

    @Override
    protected void loadData() {
        // Without a network, no request is made and the network error view is shown instead.
        if (DensityUtil.isNetworkAvailable(activity)) {
            ExamApi.getInstance().getQuestionCount(activity, questionCountCallback, teacherId, subjectId,
                    knowledgeIds, 0, questionSource);
        } else {
            onNetworkError();
        }

    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
        // Retry reruns loadData, which restarts the whole chain: counts, then templates.
        NetworkErrorHelper.showNetworkError(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // The position comes from the row view's tag, not from the groupPosition argument, so
            // the tag must hold an Integer.
            groupPosition = (int) v.getTag();
            // Tapping an already expanded group changes nothing. Returning true consumes every
            // group click, so the list never toggles groups on its own; only refreshGroupExpansion
            // does.
            if (!listView.isGroupExpanded(groupPosition)) {
                // 展开
                selectedTemplateId = templates.get(groupPosition).paperTemplateId;
                refreshGroupExpansion();
            }
            return true;
        }
    };

    /**
     * Debounced, so a quick double tap does not fire two requests or two navigations.
     */
    View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_add:
                    PaperTemplateApi.getInstance().getPaperTemplateInfo(activity, templateInfoCallback, teacherId,
                            subjectId);
                    break;
                case R.id.tv_right:
                    String templateId = getSelectedTemplateId();
                    // The selection is empty until a template list has loaded with at least one
                    // entry, or a group has been tapped.
                    if (TextUtils.isEmpty(templateId)) {
                        ToastUtil.showToast(activity, R.string.choose_template);
                        return;
                    }
                    // The adapter decides from the loaded counts whether the chosen template can
                    // be filled; if not, only a toast is shown.
                    if (!adapter.isPaperSatisfied(templateId)) {
                        ToastUtil.showToast(activity, R.string.question_type_not_enought);
                        return;
                    }
                    PaperIntents.startTeacherPaper(activity, subjectId, jobName, true, useFor, questionSource,
                            chapterIds, sectionIds, knowledgeIds, templateId, beginTime, endTime, classIds, tips, 0);
                    break;
            }
        }

    };

    ApiHandler<ResultExamQuestionCountList> questionCountCallback = new ApiHandler() {
        @Override
        public void onSuccess(int requestCode, ModelInfo modelInfo) {
            handleQuestionCounts(requestCode, (ResultExamQuestionCountList) modelInfo);
        }

        // The count request shows no loading view; the loading view appears only once the template
        // list request starts.
        @Override
        public void onGetting() {

        }

        // On an error nothing further is requested, so the template list is not loaded in that
        // pass.
        @Override
        public void onError(int requestCode, ErrorInfo errorInfo) {

        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            onNetworkError();
        }

        public void handleQuestionCounts(int requestCode, ResultExamQuestionCountList data) {
            // Counts are reset on every reply. If the check fails they stay empty, and the
            // template list is still requested.
            questionCounts.clear();
            if (data.checkResult() && data.result.list != null) {
                questionCounts.addAll(data.result.list);
            }

            // Chaining here keeps the order counts-then-templates that the adapter relies on.
            PaperTemplateApi.getInstance().listPaperTemplates(activity, templateListCallback, teacherId, subjectId);
        }
    };

    ApiHandler<ResultPaperTemplateList> templateListCallback = new ApiHandler() {
        @Override
        public void onSuccess(int requestCode, ModelInfo modelInfo) {
            handleTemplateList(requestCode, (ResultPaperTemplateList) modelInfo);
        }

        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(activity, R.string.loading);
        }

        @Override
        public void onError(int requestCode, ErrorInfo errorInfo) {
            LoadingDialogUtil.hideLoading();
            errorInfo.processErrorCode(activity);
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            onNetworkError();
        }

        public void handleTemplateList(int requestCode, ResultPaperTemplateList data) {
            LoadingDialogUtil.hideLoading();
            NetworkErrorHelper.hideNetworkError(activity);
            // Rebuilt from scratch on each reply. Example: server order A(isDefault 0), B(1), C(0)
            // becomes B, A, C.
            templates.clear();
            PaperTemplateBean defaultTemplate = null;
            List<PaperTemplateBean> others = new ArrayList<>();
            for (int i = 0; i < data.result.list.size(); i++) {
                PaperTemplateBean template = data.result.list.get(i);
                if (template.isDefault == 1) {  // 默认模板
                    defaultTemplate = template;
                } else {
                    others.add(template);
                }
            }

            if (defaultTemplate != null) {
                templates.add(defaultTemplate);
            }
            templates.addAll(others);
            adapter.notifyDataSetChanged();

            // An existing selection survives a reload, such as the id set by the add dialog. The
            // first template is chosen only when nothing was selected yet.
            if (TextUtils.isEmpty(selectedTemplateId) && !CollectionUtil.isEmpty(templates)) {
                selectedTemplateId = templates.get(0).paperTemplateId;
            }
            // Expansion is reapplied after every reload because the rebuilt list can shift group
            // positions.
            refreshGroupExpansion();
        }
    };

    /**
     * 刷新折叠展开状态
     */
    private void refreshGroupExpansion() {
        for (int i = 0; i < templates.size(); i++) {
            // If selectedTemplateId matches no template, for example after that template vanished
            // from the list, every group is collapsed.
            if (!templates.get(i).paperTemplateId.equals(selectedTemplateId)) {
                listView.collapseGroup(i);
            } else {
                listView.expandGroup(i);
                // Also moves the list to the expanded group so it is in view.
                listView.setSelectedGroup(i);
            }
        }
    }

    /**
     * 查找模板位置
     */
    private int findTemplateIndex(String templateId) {
        // Returns 0 both for the first template and for an empty or unmatched id, so callers
        // cannot tell those cases apart.
        if (!TextUtils.isEmpty(templateId)) {
            for (int i = 0; i < templates.size(); i++) {
                if (templateId.equals(templates.get(i).paperTemplateId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取当前选中的模板
     */
    private String getSelectedTemplateId() {
        return selectedTemplateId;
    }

    /**
     * Returns the first template flagged isDefault == 1, or null when there is none.
     */
    private PaperTemplateBean getDefaultTemplate() {
        if (templates != null) {
            for (int i = 0; i < templates.size(); i++) {
                if (templates.get(i).isDefault == 1) {
                    return templates.get(i);
                }
            }
        }
        return null;
    }

    ApiHandler<ResultPaperTemplateInfoGet> templateInfoCallback = new ApiHandler() {
        @Override
        public void onSuccess(int requestCode, ModelInfo modelInfo) {
            handleTemplateInfo(requestCode, (ResultPaperTemplateInfoGet) modelInfo);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int requestCode, ErrorInfo errorInfo) {
            errorInfo.processErrorCode(activity);
        }

        // The template info fetched from the server is used to fill the add dialog; a subject
        // without one starts from its question types, none counted. A failed check only shows a
        // toast.
        public void handleTemplateInfo(int requestCode, ResultPaperTemplateInfoGet data) {
            if (data.checkResult()) {
                PaperTemplateBean info = data.result.templateInfo;
                if (info == null) {
                    info = new PaperTemplateBean();
                    info.subjectId = subjectId;
                    info.templateInfoList = new ArrayList<>();
                    // The blank template follows the order of questionCounts; it has no types at
                    // all when the count request returned nothing.
                    for (TemplateInfo type : questionCounts) {
                        TemplateInfo item = new TemplateInfo(type.questionType, 0);
                        item.questionTypeName = type.questionTypeName;
                        info.templateInfoList.add(item);
                    }
                }
                showAddTemplateDialog(info);
            } else {
                ToastUtil.showToast(activity, R.string.get_template_failed);
            }
        }
    };

    /**
     * 添加模板
     */
    private void showAddTemplateDialog(PaperTemplateBean template) {
        // The listener sets selectedTemplateId before reloading, so handleTemplateList keeps it
        // and expands the new template.
        AddTemplateDialogFactory.show(activity, "添加模板", template, questionCounts, new DialogUtil.PublishListener() {
            @Override
            public void onPublish(Dialog dialog, String templateId) {
                // 选中刚添加的模板
                selectedTemplateId = templateId;
                //刷新数据
                PaperTemplateApi.getInstance().listPaperTemplates(activity, templateListCallback, teacherId, subjectId);
                // The dialog is dismissed right after the reload request is sent, without waiting
                // for the reply.
                dialog.dismiss();
            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        // Leaves ActivityStack before the base teardown, the reverse of the order used by the
        // other screens.
        ActivityStack.getInstance().removeSubActivity(this);
        super.onDestroy();
    }
}
