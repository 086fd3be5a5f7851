/*
 * Full-width dialog for creating a paper template. The user names it and sets a count per question
 * type in a list built from the given PaperTemplateBean, then saves it through PaperTemplateApi.
 * setup stores the inputs and must run before the view is built. templateList is the list the
 * adapter shows, and both save and exit read each entry's count from it. Save sends only entries
 * with a count above zero and passes the returned template id to the PublishListener. The back
 * arrow and the hardware back key both go through confirmExit, which asks before discarding a name
 * or any counts.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiHandler;
import api.PaperTemplateApi;

import app.dao.UserInfoPrefs;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.PaperTemplateBean;
import com.zaltano.acc369common.model.bean.ResultPaperTemplateAdd;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.DialogUtil.ConfirmListener;
import com.zaltano.acc369common.ui.base.DialogUtil.PublishListener;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterQuestionTypeListItem;

import databinding2.DialogAddTemplateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.TitleBarHelper;

public class AlertDialogFragmentAddTemplate extends YsDataBindingDialogFragment<DialogAddTemplateBinding> {
    private static final String LOG_TAG = "AlertDialogFragmentAddTemplate";
    protected String title;

    protected PublishListener callback;
    protected EditText nameInput;

    protected TextView totalCountView;
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    /**
     * The question-type list from setup, used only to fill countByType.
     */
    protected List<TemplateInfo> templates = new ArrayList<TemplateInfo>();
    /**
     * Taken from paperTemplate in setup. The adapter is built on it, and save and exit filter it
     * by count.
     */
    private List<TemplateInfo> templateList = null;
    /**
     * Maps each question type to its TemplateInfo from templates and is handed to the adapter.
     * When a type appears twice, the later entry wins.
     */
    private Map<String, TemplateInfo> countByType = new HashMap<String, TemplateInfo>();

    protected PaperTemplateBean paperTemplate;

    public static AlertDialogFragmentAddTemplate newInstance() {
        AlertDialogFragmentAddTemplate dialog = new AlertDialogFragmentAddTemplate();
        return dialog;
    }

    /**
     * Dereferences template immediately, so it must not be null here. fillTypeMap runs only after
     * templates is stored.
     */
    public void setup(String title, PaperTemplateBean template, List<TemplateInfo> templates, PublishListener callback) {
        this.title = title;
        this.paperTemplate = template;
        this.templates = templates;
        this.templateList = paperTemplate.getTempalteList();
        fillTypeMap(this.templates);
        this.callback = callback;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_add_template;
    }

    @Override
    protected void initView(View view) {

        // 适配topbar
        TitleBarHelper.setLeftIconResource(view, R.drawable.selector_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        TitleBarHelper.setMenuTitle(view, title);
        TitleBarHelper.setRightText(view, R.string.save, saveClickListener);

        nameInput = getContentViewBinding().nameInput;

        recyclerView = getContentViewBinding().recyclerView;

        totalCountView = getContentViewBinding().totalCount;

        // Without a template the list gets no adapter, and save then shows the zero-total message.
        if (paperTemplate != null) {
            adapter = new RAdapterQuestionTypeListItem(mActivity, templateList, paperTemplate.subjectId, countByType, true, totalCountView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        // A plain background: the theme's inset one would cut the full-width dialog off at the right.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.bg_color_main);
        // Routes the hardware back key to confirmExit.
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only a key release that was not cancelled is handled. Returning true consumes
                // it, so the dialog's own back handling does not close it without asking; other
                // events fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    confirmExit();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {


    }

    View.OnClickListener saveClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String templateName = nameInput.getText().toString();
            // A name is required before anything else is checked.
            if (TextUtils.isEmpty(templateName) == true) {
                ToastUtil.showToast(mActivity, R.string.input_template_name);
                return;
            }
            // With no adapter, or an adapter with no rows, save stops with the zero-total message.
            if (adapter != null && adapter.getItemCount() != 0) {
                String accessKey = UserInfoPrefs.getInstance().getAccessKey();

                // Tracked before the structure is checked, so it fires even when no question has a
                // count.
                UmengEvents.trackCreateTpl(mActivity, paperTemplate.subjectId);

                // Only types with a count above zero go into the request. For example, counts 2, 0
                // and 5 send the first and third entries.
                List<TemplateInfo> actualStructure = new ArrayList<TemplateInfo>();

                if (CollectionUtil.isEmpty(templateList) == false) {
                    for (int i = 0; i < templateList.size(); i++) {
                        if (templateList.get(i).count > 0) {
                            actualStructure.add(templateList.get(i));
                        }
                    }
                }
                if (CollectionUtil.isEmpty(actualStructure) == true) {
                    ToastUtil.showToast(mActivity, R.string.template_no_question);
                } else {
                    PaperTemplateApi.getInstance().addPaperTemplate(mActivity, saveCallback, accessKey, paperTemplate.subjectId, templateName, actualStructure, 0L);
                }
            } else {
                ToastUtil.showToast(mActivity, R.string.template_total_count_zero);
            }
        }
    };

    /**
     * Shows the loading view while the request runs and closes it on error or result.
     */
    ApiHandler<ResultPaperTemplateAdd> saveCallback = new ApiHandler<ResultPaperTemplateAdd>() {

        @Override
        public void onSuccess(int callbackCode, ResultPaperTemplateAdd modelInfo) {
            onResult(callbackCode, (ResultPaperTemplateAdd) modelInfo);
        }

        @Override
        public void onGetting() {
            AlertDialogFragmentAddTemplate.this.showLoadingView(R.string.loading);
        }

        public void onError(int callbackCode, ErrorInfo errorInfo) {
            AlertDialogFragmentAddTemplate.this.closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }

        public void onResult(int callbackCode, ResultPaperTemplateAdd modelInfo) {
            AlertDialogFragmentAddTemplate.this.closeLoadingView();
            // The new template's id reaches the caller together with this dialog. This callback
            // does not dismiss the dialog itself.
            callback.onPublish(mDialog, modelInfo.result.paperTemplateId);
        }
    };

    /**
     * Rebuilds the map from scratch. A null list leaves the previous map as it was.
     */
    private void fillTypeMap(List<TemplateInfo> templates) {
        if (templates != null) {
            countByType.clear();
            for (int i = 0; i < templates.size(); i++) {
                TemplateInfo type = templates.get(i);
                countByType.put(type.questionType, type);
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        // Width is the display width in pixels and height matches the parent, so the dialog spans
        // the screen.
        DisplayMetrics metrics = new DisplayMetrics();

        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ViewGroup.LayoutParams(metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void confirmExit() {
        String templateName = nameInput.getText().toString();
        List<TemplateInfo> actualStructure = new ArrayList<TemplateInfo>();

        if (CollectionUtil.isEmpty(templateList) == false) {
            for (int i = 0; i < templateList.size(); i++) {
                if (templateList.get(i).count > 0) {
                    actualStructure.add(templateList.get(i));
                }
            }
        }
        // The prompt appears when there is a name or at least one count above zero; with neither,
        // the dialog closes at once.
        if (!TextUtils.isEmpty(templateName) || !CollectionUtil.isEmpty(actualStructure)) {
            CommonDialogFactory.showTwoButtonDialog(mActivity, ResourceUtils.getString(R.string.exit_edit), "否", "是", new ConfirmListener() {
                @Override
                public void clickLeft(Dialog dialog) {
                    // The left button keeps editing, so only the prompt closes.
                    dialog.dismiss();
                }

                @Override
                public void clickRight(Dialog dialog) {
                    // The right button discards the work, so both the prompt and this dialog
                    // close.
                    dialog.dismiss();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }, "AlertDialogFragmentAddTemplate");
        } else {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

}
