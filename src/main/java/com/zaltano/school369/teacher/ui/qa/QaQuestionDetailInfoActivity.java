/*
 * Shows one Q&A question with its paged list of answers, lets the user post an answer with an
 * optional image, and lets the user delete answers. initParams reads the token, class id and
 * question from the intent, and initView fills the header from that copy before loadQuestionDetail
 * asks the server for the full question. detailCallback then replaces the question, shows the
 * answer bar only when answering is allowed, and may start a chapter lookup whose result fills
 * chosenKnowledgeMap for the chapter row. Answer pages come from loadData and are appended by
 * addAnswers; reaching the bottom of the outer scroll view asks for the next page. Leaving returns
 * the question, with its locally adjusted answer count, under result code 206, after a
 * confirmation if a draft is unsent.
 */
package com.zaltano.school369.teacher.ui.qa;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.popup.RecyclerPopupWindow;
import app.dao.UserInfoPrefs;
import app.util.ImageUtil;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.ExamApi;
import api.QaApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultQaQuestionDetailGet;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.QaAnswerInfo;
import com.zaltano.acc369common.model.bean.QaQuestionInfo;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.model.bean.ResultQaAnswerList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.bar.PublishLayout;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterString;
import com.zaltano.school369.teacher.ui.adapter.RAdapterQaAnswerListItem;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.previewImage.PreviewImageActivity;

import databinding2.QaQuestionDetailInfoBinding;

import ui.TitleBarHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Leans on inherited state (mRecyclerView, mDataList, mPage, mTotal, mEmptyTip, netHandler), which
 * the overrides below fill in or read.
 */
public class QaQuestionDetailInfoActivity extends BaseBindingXRecyclerViewActivityNew{
    private static final String TAG = "QaQuestionDetailInfoActivity";

    /**
     * Access key sent with every API call on this screen; it is read once in initParams and not
     * refreshed.
     */
    private String userToken;
    private String classId;
    private NestedScrollView scrollView;

    /**
     * Starts as the intent extra and is replaced by the server copy in handleDetail. When the
     * extra is missing it stays null, so initView skips its whole setup and loadData sends no
     * request.
     */
    private QaQuestionInfo questionInfo;
    /**
     * Uri of the draft's image, set from picker results and read back from the answer bar when
     * sending.
     */
    private Uri imageUri;
    /**
     * Stays 0 until a detail response carries a subject. The chapter lookup runs only when it is
     * above 0, and the value is passed on to the chapter screen.
     */
    private int subjectId;
    /**
     * Keyed by knowledgeId, so each chapter appears once and the TreeMap iterates in ascending id
     * order. An empty map makes the chapter row ignore clicks.
     */
    Map<Integer, KnowledgeBean> chosenKnowledgeMap = new TreeMap<>();

    private PublishLayout publishLayout;

    /**
     * Scaled image stream handed to answerQuestion; it is null when the answer is text only.
     */
    InputStream imageStream = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qa_question_detail_info;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        userToken = UserInfoPrefs.getInstance().getAccessKey();
        classId = getIntent().getStringExtra("classId");
        questionInfo = (QaQuestionInfo) getIntent().getSerializableExtra("qaQuestionInfo");
        // Text the empty view shows when the question has no answers yet.
        mEmptyTip = "没有人回复哦~";
    }

    @Override
    protected void setLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The list does not scroll on its own; further pages are requested from the
        // NestedScrollView listener set up in initView.
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void initView() {
        super.initView();
        TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvEmpty.setText(mEmptyTip);
        // The list hands visibility to this text view whenever it has no rows.
        mRecyclerView.setEmptyView(tvEmpty);
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.answer_question);
        // Without a question extra, the header, answer bar and scroll paging are all left unset.
        if (questionInfo != null) {
            publishLayout = ((QaQuestionDetailInfoBinding) getContentViewBinding()).publishLayout;
            // No preset image; the bar reports adds and sends to publishListener.
            publishLayout.setImageAndListener(null, publishListener);
            // A question without a large image URL hides the icon instead of loading an empty URL.
            if (TextUtils.isEmpty(questionInfo.getLargeUrl())) {
                ((QaQuestionDetailInfoBinding) getContentViewBinding()).iconView.setVisibility(View.GONE);
            } else {
                ((QaQuestionDetailInfoBinding) getContentViewBinding()).iconView.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(((QaQuestionDetailInfoBinding) getContentViewBinding()).iconView, questionInfo.getLargeUrl());
            }

            ((QaQuestionDetailInfoBinding) getContentViewBinding()).setQuestion(questionInfo);
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).statusView.setText(String.format("回复数: %d", questionInfo.answerSum));
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).chapterSectionView.setText(R.string._none);
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).setClickHandler(detailClickListener);

            // The bar stays hidden until handleDetail learns whether this user may answer.
            publishLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            loadQuestionDetail();

            scrollView = ((QaQuestionDetailInfoBinding) getContentViewBinding()).scrollView;
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load the next page once the scroll view reaches its bottom
                    int distance = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollY);
                    // Only an exact match triggers. For example, a child bottom of 2400, a view
                    // height of 1600 and scrollY 800 give 0 and load more, while scrollY 790 gives
                    // 10 and does nothing.
                    if (distance == 0) {
                        onLoadMore();
                    }
                }
            });
        }
    }


    /**
     * Receives the answer bar's image and send actions.
     */
    PublishLayout.PublishActionListener publishListener = new PublishLayout.PublishActionListener() {
        @Override
        public void onAddImageClick(View view) {
            // The chosen image comes back through onActivityResult.
            ImageUtil.showImageSourceDialog(mActivity);
        }
        @Override
        public void onSendClick(View v, EditText editText) {
            String answerContent = "";
            if (editText != null) {
                answerContent = editText.getText().toString();
            }
            // Text is required; an image alone is not sent.
            if (TextUtils.isEmpty(answerContent)) {
                ToastUtil.showToast(mActivity, R.string.please_input_content);
                return;
            }
            // The image is optional, so a null uri sends the answer as text only. imageStream is a
            // field and is cleared before each send, so a previous stream is not reused.
            imageStream = null;
            imageUri = publishLayout.getImageUri();
            if (imageUri != null) {
                // A picture that cannot be opened aborts the send with a toast.
                // FileNotFoundException is caught first because it is a subclass of IOException.
                try {
                    imageStream = BitmapUtils.openScaledStream(mActivity.getContentResolver(), imageUri);
                } catch (FileNotFoundException e) {
                    ToastUtil.showToast(mActivity, R.string.picture_not_exist);
                    return;
                } catch (IOException e) {
                    ToastUtil.showToast(mActivity, R.string.pic_damaged);
                    return;
                }
            }
            // Posts to the question's current id; publishCallback shows a loading dialog while the
            // request runs.
            QaApi.getInstance().answerQuestion(mActivity, publishCallback, userToken, questionInfo.questionId,
                    answerContent, imageStream);
        }
    };


    /**
     * Bound as the header's click handler; handles the question image and the chapter row.
     */
    View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_image:
                    // Opens a full-screen preview of the question's large image.
                    String url = questionInfo.getLargeUrl();
                    Intent beforeIntent = new Intent(mActivity, PreviewImageActivity.class);
                    beforeIntent.putExtra("imageUrl", url);
                    startActivity(beforeIntent);
                    break;
                case R.id.ll_chapter_section_item:
                    // No chapters were resolved, so there is nothing to show.
                    if (CollectionUtil.isEmpty(chosenKnowledgeMap)) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, QaQuestionChooseChapterListActivity.class);
                    intent.putExtra("title", "章节信息");
                    intent.putExtra("subjectId", subjectId);
                    // The TreeMap is serializable and is sent as-is with checking turned off.
                    // Request code 104 tells onActivityResult to leave the draft image alone.
                    intent.putExtra("chosedKnowledgeMap", (Serializable) chosenKnowledgeMap);
                    intent.putExtra("canCheck", false);
                    startActivityForResult(intent, 104);
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the question by class and question id; answers are fetched separately by loadData.
     */
    protected void loadQuestionDetail() {
        QaApi.getInstance().getQuestionDetail(mActivity, detailCallback, userToken, classId, questionInfo.questionId);
    }


    /**
     * Applies the server's version of the question to the screen.
     */
    ApiHandler<ResultQaQuestionDetailGet> detailCallback = new ApiHandler<ResultQaQuestionDetailGet>() {
        @Override
        public void onSuccess(int reqType, ResultQaQuestionDetailGet obj) {
            handleDetail(reqType, obj);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int reqType, ErrorInfo info) {
            // On failure the answer bar stays hidden as set in initView.
            info.processErrorCode(mActivity);
        }

        public void handleDetail(int reqType, ResultQaQuestionDetailGet obj) {
            // The server copy replaces the question from the intent; a null result keeps the
            // question already shown.
            if (obj.result == null) {
                return;
            }
            questionInfo = obj.result;
            if (questionInfo != null && questionInfo.subject != null) {
                // A response without a subject keeps the earlier subjectId.
                subjectId = questionInfo.subject.subjectId;
            }
            // A chapter lookup is needed only when the subject lists chapter ids and has a usable
            // id; otherwise the row reads "none".
            if (questionInfo.subject != null && !CollectionUtil.isEmpty(questionInfo.subject.chapterSectionIds)
                    && subjectId > 0) {
                ExamApi.getInstance().getChapterListBySubject(mActivity, chapterCallback, userToken, subjectId);
            } else {
                ((QaQuestionDetailInfoBinding) getContentViewBinding()).chapterSectionView.setText(R.string._none);
            }

            // The server flag alone decides whether the answer bar is shown.
            if (questionInfo.canAnswerFlag) {
                publishLayout.setVisibility(View.VISIBLE);
            } else {
                publishLayout.setVisibility(View.GONE);
            }
        }
    };




    /**
     * Handles the answer post's lifecycle: loading dialog, error and success.
     */
    ApiHandler<ResultStateInfo> publishCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int reqType, ResultStateInfo obj) {
            handlePublishSuccess(reqType, obj);
        }

        @Override
        public void onGetting() {
            // The dialog stays up until the request ends; onError closes it with closeLoadingView.
            LoadingDialogUtil.showLoading(mActivity, R.string.sending, false);
        }

        @Override
        public void onError(int reqType, ErrorInfo info) {
            info.processErrorCode(mActivity);
            closeLoadingView();
        }

        public void handlePublishSuccess(int reqType, ResultStateInfo obj) {
            ToastUtil.showToast(mActivity, R.string.publish_success);
            // Reloads the answer list so the new answer appears, then clears the draft in the bar.
            onRefresh();
            publishLayout.reset();
            // The count is kept locally instead of being refetched; 3 becomes 4 and the label
            // reads "回复数: 4".
            questionInfo.answerSum++;
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).statusView.setText(String.format("回复数: %d", questionInfo.answerSum));
            // Drops the sent stream so a later text-only send does not carry it.
            imageStream = null;
        }
    };

    @Override
    protected void loadData() {
        if (questionInfo != null) {
            // Requests page mPage of sPageSize answers; the response reaches addData through the
            // inherited netHandler.
            QaApi.getInstance().getAnswerList(mActivity, netHandler, userToken, questionInfo.questionId, mPage, sPageSize);
        }

    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((QaQuestionDetailInfoBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((QaQuestionDetailInfoBinding) getContentViewBinding()).recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List list) {
        // Each row reports its more-menu and image taps to answerClickListener.
        return new RAdapterQaAnswerListItem(mActivity, list, answerClickListener);
    }


    View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_more:
                    // The adapter stores the row's index into mDataList under this tag.
                    final int position = (Integer) v.getTag(R.id.tag_answer_position);
                    List<String> filterList = new ArrayList<>();
                    // A one-item menu ("删除", delete), so popup position 0 is the delete action.
                    filterList.add("删除");
                    RAdapterFilterString adapter = new RAdapterFilterString(mActivity, filterList);
                    RecyclerPopupWindow rPopupwindow = new RecyclerPopupWindow(mActivity, adapter,
                            new BaseCallback() {
                                @Override
                                public void pWindowItemClick(RecyclerView.ViewHolder holder, int pos) {
                                    switch (pos) {
                                        case 0:
                                            QaApi.getInstance().deleteAnswer(mActivity, deleteCallback, userToken,
                                                    questionInfo.questionId, ((QaAnswerInfo) mDataList.get(position)).answerId);
                                            break;
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                    rPopupwindow.show(v);
                    break;
                case R.id.iv_answer_image:
                    final int answerPosition = (Integer) v.getTag(R.id.tag_answer_position);
                    String url = ((QaAnswerInfo) mDataList.get(answerPosition)).getLargeUrl();
                    Intent beforeIntent = new Intent(mActivity, PreviewImageActivity.class);
                    beforeIntent.putExtra("imageUrl", url);
                    startActivity(beforeIntent);
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Reacts to an answer deletion.
     */
    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int reqType, ResultStateInfo obj) {
            handleDeleteSuccess(reqType, obj);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int reqType, ErrorInfo info) {
            info.processErrorCode(mActivity);
        }

        public void handleDeleteSuccess(int reqType, ResultStateInfo obj) {
            ToastUtil.showToast(mActivity, R.string.delect_success);
            // Reloads answers and lowers the local count, e.g. 4 becomes 3.
            loadData();
            questionInfo.answerSum--;
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).statusView.setText(String.format("回复数: %d", questionInfo.answerSum));
        }
    };


    @Override
    public void addData(ModelInfo obj) {
        addAnswers((ResultQaAnswerList) obj);
    }

    public void addAnswers(ResultQaAnswerList obj) {
        // The server total is stored even when the page's list is null, in which case nothing is
        // appended.
        mTotal = obj.result.total;
        if (obj.result.list != null) {
            mDataList.addAll(obj.result.list);
        }
    }

    @Override
    protected void setRefreshMode() {
        // Lets the list request further pages; load-more is also driven by the scroll listener.
        mRecyclerView.setLoadingMoreEnabled(true);
    }


    /**
     * Turns the subject's chapter tree into the set of chapters tied to this question. Errors are
     * ignored, so the row keeps its last text.
     */
    ApiHandler<ResultChapterList> chapterCallback = new ApiHandler<ResultChapterList>() {
        @Override
        public void onSuccess(int reqType, ResultChapterList obj) {
            handleChapterList(reqType, obj);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int reqType, ErrorInfo info) {
        }

        public void handleChapterList(int reqType, ResultChapterList obj) {
            // Cleared first so a repeated response does not mix in chapters from an earlier one.
            chosenKnowledgeMap.clear();
            if (questionInfo.subject != null && !CollectionUtil.isEmpty(questionInfo.subject.chapterSectionIds)) {
                // Prepares the tree from the root level before the chosen nodes are collected from
                // the top-level list.
                KnowledgeBean.buildHierarchyAndParent(obj.result.list, 0, null);
                for (KnowledgeBean k : obj.result.list) {
                    collectChosenKnowledge(k, questionInfo.subject.chapterSectionIds, chosenKnowledgeMap);
                }
            }
            // The row shows the text built from the collected chapters.
            String chosedKnowledgeString = KnowledgeBean.getChosedKnowledgeString(chosenKnowledgeMap);
            ((QaQuestionDetailInfoBinding) getContentViewBinding()).chapterSectionView.setText(chosedKnowledgeString);
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's results change the draft image; the chapter screen's request 104
        // leaves it.
        if (requestCode == 104) {
            // The chapter screen is read-only, so its result is ignored.
            return;
        }
        // Any other request is treated as an image pick, and the derived uri replaces the bar's
        // image.
        imageUri = ImageUtil.getPickedImageUri(requestCode, resultCode, data, mActivity);
        publishLayout.setImageUri(imageUri);
    }

    /**
     * 递归来组装我选择的所有需要选择的 知识点
     */
    private void collectChosenKnowledge(KnowledgeBean src, List<Integer> chosenKnowledgeIds, Map<Integer, KnowledgeBean> dest) {
        // A null node or an empty id list collects nothing.
        if (src == null || CollectionUtil.isEmpty(chosenKnowledgeIds)) {
            return;
        }
        // A node matches when its own id or its parent's id is chosen; it is then added along with
        // its direct children. For example, with ids [5], node 5 with children 7 and 8 adds 5, 7
        // and 8. Child 7 matches again through its parent and simply overwrites its own key.
        if (chosenKnowledgeIds.contains(src.knowledgeId) || chosenKnowledgeIds.contains(src.parentId)) {
            dest.put(src.knowledgeId, src);
            if (src.hasChild()) {
                for (KnowledgeBean k : src.childList) {
                    if (k != null) {
                        dest.put(k.knowledgeId, k);
                    }
                }
            }
        }
        // Recursion goes on whether or not this node matched, so chosen ids deeper in the tree are
        // still found.
        if (src.hasChild()) {
            for (KnowledgeBean k : src.childList) {
                if (k != null) {
                    collectChosenKnowledge(k, chosenKnowledgeIds, dest);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An unsent image or text asks before leaving, so the draft is not dropped silently.
        if (publishLayout.getImageUri() != null || !TextUtils.isEmpty(publishLayout.getContent())) {
            showExitDialog();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("qaQuestionInfo", questionInfo);
        // Returns the question, including its adjusted answerSum, under result code 206.
        setResult(206, intent);
        super.onBackPressed();
    }

    private void showExitDialog() {
        // Left button "否" (no) only closes the dialog; right button "是" (yes) leaves with the same
        // result as a normal back press.
        String message = ResourceUtils.getString(R.string.exit_edit);
        CommonDialogFactory.showTwoButtonDialog(QaQuestionDetailInfoActivity.this,
                message, "否", "是", new DialogUtil.ConfirmListener() {
                    @Override
                    public void clickLeft(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRight(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("qaQuestionInfo", questionInfo);
                        setResult(206, intent);
                        // Calls the superclass method directly, bypassing this class's override so
                        // the draft check does not show the dialog again.
                        QaQuestionDetailInfoActivity.super.onBackPressed();
                    }
                }, "QaQuestionDetailInfoActivity");
    }
}
