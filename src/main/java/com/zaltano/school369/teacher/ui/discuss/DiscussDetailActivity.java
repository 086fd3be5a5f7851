/*
 * Shows one discussion and its replies, keeps the reply list current by polling at a changing
 * interval, and lets the user post or delete replies and, as creator, end the discussion. Startup
 * asks for the discussion detail. If the subject has chapter sections, that reply triggers a
 * chapter-tree request, which builds the selected-knowledge map and the subject text. Reply
 * requests share one loadMode flag: each load method sets it before calling the server,
 * handleReplyList reads it to decide how to merge the page, and closeLoadingView clears it so the
 * next load can start. The edited discussInfo goes back to the caller in finish.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util.ImageUtil;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.DiscussApi;
import api.ExamApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.model.bean.DiscussReplyInfo;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.model.bean.ResultDiscussDetailGet;
import com.zaltano.acc369common.model.bean.ResultDiscussReplyList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.bar.PublishLayout;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAReplyList;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterString;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTreeViewSelectorItem;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.previewImage.PreviewImageActivity;

import databinding2.ActivityDiscussDetailBinding;

import ui.TitleBarHelper;

import app.popup.RecyclerPopupWindow;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fields such as mDataList, mRecyclerView, mAdapter, mTotal and sPageSize come from the base
 * class; this class fills and re-renders them from its own API callbacks.
 */
public class DiscussDetailActivity extends BaseBindingXRecyclerViewActivityNew implements View.OnClickListener {
    private static final String TAG = "DiscussDetailActivity";

    /**
     * Read from the "discuss" extra and changed in place by the callbacks (subject, subject text,
     * state, reply count), then returned to the caller from finish.
     */
    private DiscussInfo discussInfo;
    private long userId;
    private String discussId;
    private String classId;
    private String loginToken;
    private PublishLayout publishLayout;
    private List<KnowledgeBean> knowledgeList;
    /**
     * Bound to the layout as replyInfo; its content is cleared after a successful send or delete.
     */
    private DiscussReplyInfo draftReply = new DiscussReplyInfo();
    /**
     * Ids from the subject's chapterSectionIds and knowPointIds, rebuilt from scratch on each
     * chapter-list load.
     */
    private HashSet<Integer> selectedIds = new HashSet<>();
    /**
     * A TreeMap, so entries stay ordered by key; it is handed to ChapterListInfoActivity and
     * turned into the subject description.
     */
    private Map<Integer, KnowledgeBean> selectedKnowledgeMap = new TreeMap<>();
    /**
     * Set in onActivityResult together with the publish layout's image, and opened as the
     * attachment when a reply is sent.
     */
    private Uri imageUri;

    /**
     * Values for loadMode: NONE means idle, and the other three mark which kind of reply request
     * is in flight.
     */
    private final static int MODE_NONE = 0;
    private final static int MODE_PULL_DOWN = 1;
    private final static int MODE_LOAD_MORE = 2;
    private final static int MODE_LOADING = 3;
    // 下拉分页加载
    private int loadMode = MODE_NONE;

    /**
     * Runs pollRunnable on the thread that created the activity.
     */
    private Handler handler = new Handler();
    // 最小轮询时间
    private long minIntervalMs = 1000;
    // 最大轮询时间
    private long maxIntervalMs = 5000;
    // 当前轮询时间
    private long currentIntervalMs = minIntervalMs;
    /**
     * Each poll that finds nothing new adds this much to the wait, up to maxIntervalMs. After a
     * page arrives, the cap is the server minimum plus ten steps, e.g. minInterval 1000 gives a
     * cap of 6000.
     */
    private static final long REFRESH_STEP_MS = 500;

    /**
     * Remembers which reply the pending delete request targets, so the delete callback can find
     * the matching row.
     */
    private String deletingReplyId;

    /**
     * The detail request is made only when a discuss extra was passed; otherwise discussId stays
     * null and every reply load returns early.
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        discussInfo = (DiscussInfo) getIntent().getSerializableExtra("discuss");
        classId = getIntent().getStringExtra("classId");
        // This token is captured once and reused for the detail and chapter requests, while reply
        // requests read a fresh token each time.
        loginToken = UserInfoPrefs.getInstance().getAccessKey();
        if (discussInfo != null) {
            this.discussId = discussInfo.discussId;
            DiscussApi.getInstance().getDiscussDetail(mActivity, detailCallback, loginToken, classId, discussId);
        }
        userId = UserInfoPrefs.getInstance().getUserId();
        // This tip is passed on to the adapter in setAdapter.
        mEmptyTip = "没有人回复哦~";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView() {
        super.initView();

        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, R.string._discuss);
        // The end-discussion icon appears only for the creator while the state is not "e", which
        // is the state endDiscussCallback sets.
        if (discussInfo != null && userId == discussInfo.createUserId && !"e".equals(discussInfo.getState())) {
            TitleBarHelper.setRightIconResource(this, R.drawable.icon_end_discuss, this);
        }
        ((ActivityDiscussDetailBinding) getContentViewBinding()).setDiscussInfo(discussInfo);
        ((ActivityDiscussDetailBinding) getContentViewBinding()).setReplyInfo(draftReply);
        ((ActivityDiscussDetailBinding) getContentViewBinding()).setClickListener(this);

        // No separate empty view is used and the list stays visible even with no replies.
        mRecyclerView.setEmptyView(null);
        mRecyclerView.setVisibility(View.VISIBLE);

        publishLayout = ((ActivityDiscussDetailBinding) getContentViewBinding()).publishLayout;
        // The publish bar starts with no image attached.
        publishLayout.setImageAndListener(null, publishListener);
    }

    /**
     * Overridden with an empty body, so this screen adds no item decoration here.
     */
    @Override
    protected void setItemDecoration() {
    }

    /**
     * After a successful send this runs again and queues pollRunnable a second time. run() removes
     * pending copies before reposting, so the copies collapse back to one.
     */
    @Override
    protected void loadData() {
        loadLatestReplies();

        handler.postDelayed(pollRunnable, currentIntervalMs);
    }

    @Override
    public void onLoadMore() {
        loadMoreReplies();
    }

    @Override
    public void onRefresh() {
        loadNewerReplies();
    }

    /**
     * Asks for the newest page of sPageSize replies with no anchor reply or direction.
     * MODE_LOADING makes handleReplyList replace the whole list.
     */
    private void loadLatestReplies() {
        if (loadMode != MODE_NONE) {
            ToastUtil.showToast(mActivity, R.string.loading);
            return;
        }
        if (TextUtils.isEmpty(discussId)) {
            return;
        }
        loadMode = MODE_LOADING;
        String newToken = UserInfoPrefs.getInstance().getAccessKey();
        DiscussApi.getInstance().getReplyList(this, replyListCallback, newToken, discussId, null, null, sPageSize);
    }

    /**
     * Pages toward older replies: the last shown reply is the anchor, direction "u", and the
     * results are appended. With nothing shown yet it falls back to a full load.
     */
    private void loadMoreReplies() {
        if (loadMode != MODE_NONE) {
            ToastUtil.showToast(mActivity, R.string.loading);
            return;
        }
        if (TextUtils.isEmpty(discussId)) {
            return;
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            loadLatestReplies();
            return;
        }

        loadMode = MODE_LOAD_MORE;
        DiscussReplyInfo replyInfo = (DiscussReplyInfo) mDataList.get(mDataList.size() - 1);
        String newToken = UserInfoPrefs.getInstance().getAccessKey();
        DiscussApi.getInstance().getReplyList(this, replyListCallback, newToken, discussId, replyInfo.replyId, "u", sPageSize);
    }

    /**
     * Used by pull-to-refresh and by each poll. The first shown reply is the anchor, direction
     * "d", with a fixed count of 20, and the results are put at the front of the list.
     */
    private void loadNewerReplies() {
        if (loadMode != MODE_NONE) {
            ToastUtil.showToast(mActivity, R.string.loading);
            return;
        }
        if (TextUtils.isEmpty(discussId)) {
            return;
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            loadLatestReplies();
            return;
        }

        loadMode = MODE_PULL_DOWN;
        DiscussReplyInfo replyInfo = (DiscussReplyInfo) mDataList.get(0);
        String newToken = UserInfoPrefs.getInstance().getAccessKey();
        DiscussApi.getInstance().getReplyList(this, replyListCallback, newToken, discussId, replyInfo.replyId, "d", 20);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((ActivityDiscussDetailBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((ActivityDiscussDetailBinding) getContentViewBinding()).recyclerview;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List list) {
        return new RAReplyList(this, list, this, discussInfo, mEmptyTip);
    }

    public void onReplyListLoaded(ResultDiscussReplyList resultDiscussReplyList) {
    }

    @Override
    public void addData(ModelInfo model) {
        onReplyListLoaded((ResultDiscussReplyList) model);
    }

    /**
     * The token is read at click time and captured by the end-discussion dialog listener.
     */
    @Override
    public void onClick(View v) {
        final String token = UserInfoPrefs.getInstance().getAccessKey();
        switch (v.getId()) {
            // The left button ("yes") sends the end request; either button closes the dialog.
            case R.id.iv_right:    //结束讨论
                CommonDialogFactory.showTwoButtonDialog(mActivity, "是否结束讨论",
                        ResourceUtils.getString(R.string.yes),
                        ResourceUtils.getString(R.string.no),
                        new DialogUtil.ConfirmListener() {
                            @Override
                            public void clickLeft(Dialog dialog) {
                                DiscussApi.getInstance().endDiscussByOwner(mActivity, endDiscussCallback, token, discussId);
                                dialog.dismiss();
                            }
                            @Override
                            public void clickRight(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, "");
                break;
            case R.id.ll_subject:   //讨论主题
                // Passes the current selection and knowledgeList, which stay empty or null until
                // the chapter list has loaded.
                Intent intent = new Intent(this, ChapterListInfoActivity.class);
                intent.putExtra("chosedKnowledgeMap", (Serializable) selectedKnowledgeMap);
                intent.putExtra("knowledgeBeanList", (Serializable) knowledgeList);
                startActivity(intent);
                break;
            case R.id.iv_image:    //讨论主题下方图片
                // The clicked image view carries its URL in its tag.
                String url = (String) v.getTag();
                Intent intent2 = new Intent(this, PreviewImageActivity.class);
                intent2.putExtra("imageUrl", url);
                startActivity(intent2);
                break;
            // The view's tag must hold the row's DiscussReplyInfo, which showReplyMenu reads.
            case R.id.iv_more:    //每个回复右边的...
                showReplyMenu(v);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-item popup. Position 0 (delete) stores the reply id in deletingReplyId before
     * the request, because the callback only gets a success flag and must find the row by that id.
     */
    private void showReplyMenu(View anchor) {
        final String token = UserInfoPrefs.getInstance().getAccessKey();
        final DiscussReplyInfo replyInfo = (DiscussReplyInfo) anchor.getTag();
        List<String> data = new ArrayList<>();
        data.add("删除");
        RAdapterFilterString adapter = new RAdapterFilterString(mActivity, data);
        new RecyclerPopupWindow(mActivity, adapter, new BaseCallback() {
            @Override
            public void pWindowItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                switch (position) {
                    case 0:
                        deletingReplyId = replyInfo.replyId;
                        DiscussApi.getInstance().deleteDiscussReply(mActivity, deleteReplyCallback,
                                token, discussId, deletingReplyId);
                        break;
                }

            }

            @Override
            public void onDismiss() {

            }
        }).show(anchor);
    }

    /**
     * Connects the publish bar to image picking and sending replies.
     */
    PublishLayout.PublishActionListener publishListener = new PublishLayout.PublishActionListener() {
        @Override
        public void onAddImageClick(View view) {
            ImageUtil.showImageSourceDialog(mActivity);
        }

        @Override
        public void onSendClick(View view, EditText contentEdt) {
            String content = "";
            if(contentEdt!=null){
                content = contentEdt.getText().toString();
            }
            // A reply needs text; an image alone is refused.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mActivity, R.string.please_input_content);
                return;
            }

            ByteArrayInputStream inputStream = null;
            // The check uses the layout's image while the stream is opened from imageUri;
            // onActivityResult sets both from the same value.
            if (publishLayout.getImageUri() != null) {
                try {
                    // A missing or unreadable image stops the send with a toast. With no image,
                    // inputStream stays null and only text is sent.
                    inputStream = BitmapUtils.openScaledStream(mActivity.getContentResolver(), imageUri);
                } catch (FileNotFoundException e) {
                    ToastUtil.showToast(mActivity, R.string.picture_not_exist);
                    return;
                } catch (IOException e) {
                    ToastUtil.showToast(mActivity, R.string.pic_damaged);
                    return;
                }
            }

            String token = UserInfoPrefs.getInstance().getAccessKey();
            DiscussApi.getInstance().replyDiscuss(mActivity, sendReplyCallback, token, discussId, content, inputStream);
        }
    };

    /**
     * Walks the tree depth-first. A node whose id is selected is handed to selectNode at level 0
     * and its children are not visited; otherwise the walk descends. E.g. with selectedIds {5} and
     * root 1 holding children 5 and 6, root 1 is skipped, 5 is selected, and 6 is skipped.
     */
    public void collectSelectedKnowledge(Map<Integer, KnowledgeBean> chosedKnowledgeMap, HashSet<Integer> selectedIds, KnowledgeBean cur) {
        if (selectedIds.contains(cur.knowledgeId)) {
            RAdapterTreeViewSelectorItem.selectNode(cur, 0, chosedKnowledgeMap);
        } else {
            if (cur.hasChild()) {
                for (KnowledgeBean child : cur.childList) {
                    collectSelectedKnowledge(chosedKnowledgeMap, selectedIds, child);
                }
            }
        }
    }

    /**
     * The only place loadMode goes back to NONE, so every reply-list callback path must call it or
     * later loads and polls stay blocked.
     */
    @Override
    public void closeLoadingView() {
        super.closeLoadingView();
        loadMode = MODE_NONE;
    }

    @Override
    protected void setRefreshMode() {
        // Load-more starts on; an empty older page turns it off in handleReplyList.
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result replaces both the field and the layout's image with whatever the
        // picker helper returns.
        imageUri = ImageUtil.getPickedImageUri(requestCode, resultCode, data, mActivity);

        publishLayout.setImageUri(imageUri);
    }

    @Override
    public void onBackPressed() {
        // Leaving with a draft image or draft text asks for confirmation first.
        if (publishLayout.getImageUri() != null || !TextUtils.isEmpty(publishLayout.getContent())) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The right button ("是") leaves by calling the superclass directly, which skips the draft
     * check in onBackPressed.
     */
    private void showExitDialog() {
        CommonDialogFactory.showTwoButtonDialog(this, ResourceUtils.getString(R.string.exit_edit),
                "否", "是", new DialogUtil.ConfirmListener() {
                    @Override
                    public void clickLeft(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRight(Dialog dialog) {
                        dialog.dismiss();
                        DiscussDetailActivity.super.onBackPressed();
                    }
                }, "DiscussDetailActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the poll chain so it no longer fires after the activity is destroyed.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Skips the fetch while a reply load is in flight or there is no network, but always reposts
     * itself. The interval is read at each post, so changes made in handleReplyList apply from the
     * next tick.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(pollRunnable);
            if (loadMode == MODE_NONE
                    && DensityUtil.isNetworkAvailable(mActivity)) {
                loadNewerReplies();
            }
            handler.postDelayed(pollRunnable, currentIntervalMs);
        }
    };

    ApiHandler<ResultChapterList> chapterCallback = new ApiHandler<ResultChapterList>() {

        @Override
        public void onSuccess(int what, ResultChapterList result) {
            onChapterListLoaded(what, result);
        }

        @Override
        public void onGetting() {

        }

        // Rebuilds the selection from the discussion's subject ids, links parents to children with
        // buildHierarchy before the walk that depends on childList, then writes the resulting text
        // into discussInfo, even when nothing matched.
        public void onChapterListLoaded(int what, ResultChapterList result) {
            knowledgeList = result.result.list;

            List<Integer> chapterSectionIds = discussInfo.getSubject().chapterSectionIds;
            List<Integer> knowPointIds = discussInfo.getSubject().knowPointIds;

            selectedIds.clear();
            selectedKnowledgeMap.clear();
            if (!CollectionUtil.isEmpty(chapterSectionIds)) {
                selectedIds.addAll(chapterSectionIds);
            }
            if (!CollectionUtil.isEmpty(knowPointIds)) {
                selectedIds.addAll(knowPointIds);
            }
            if (!CollectionUtil.isEmpty(selectedIds) && !CollectionUtil.isEmpty(knowledgeList)) {
                KnowledgeBean.buildHierarchy(knowledgeList, 0);
                for (KnowledgeBean cur : knowledgeList) {
                    collectSelectedKnowledge(selectedKnowledgeMap, selectedIds, cur);
                }
            }
            String selectedKnowledgeStr = KnowledgeBean.getChosedKnowledgeString(selectedKnowledgeMap);
            discussInfo.setSubjectDesc(selectedKnowledgeStr);
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {

        }
    };

    /**
     * Deletes use the content view instead of closeLoadingView, so loadMode is not changed here.
     */
    ApiHandler<ResultStateInfo> deleteReplyCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int what, ResultStateInfo result) {
            onDeleteReplyResult(what, result);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        // On success the loop removes the first row whose replyId equals deletingReplyId; the
        // field is cleared only when a row matches. The draft and publish bar are reset as well.
        public void onDeleteReplyResult(int what, ResultStateInfo result) {
            showContentView();
            if (((ResultStateInfo.Result) result.result).state) {
                draftReply.setContent(null);
                for (int i = 0; i < mDataList.size(); i++) {
                    if (((DiscussReplyInfo) mDataList.get(i)).replyId.equals(deletingReplyId)) {
                        mDataList.remove(i);
                        deletingReplyId = null;
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                publishLayout.reset();
            } else {
                ToastUtil.showToast(mActivity, R.string.delete_fail);
            }
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {
            showContentView();
            errorInfo.processErrorCode(mActivity);
        }
    };

    /**
     * onGetting shows a blocking "sending" dialog while the reply uploads.
     */
    ApiHandler<ResultStateInfo> sendReplyCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int what, ResultStateInfo result) {
            onSendReplyResult(what, result);
        }

        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mActivity, R.string.sending, false);
        }

        // After success the list is reloaded through loadData, which replaces it with the newest
        // page. That reload is refused with a toast if another reply load is still in flight.
        public void onSendReplyResult(int what, ResultStateInfo result) {
            showContentView();
            if (((ResultStateInfo.Result) result.result).state) {
                draftReply.setContent(null);
                mIsPullDown = true;
                loadData();
                publishLayout.reset();
            }
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {
            showContentView();
            errorInfo.processErrorCode(mActivity);
        }
    };
    ApiHandler<ResultDiscussDetailGet> detailCallback = new ApiHandler<ResultDiscussDetailGet>() {
        @Override
        public void onSuccess(int what, ResultDiscussDetailGet result) {
            onDetailLoaded(what, result);
        }

        @Override
        public void onGetting() {

        }

        // The chapter tree is only requested when the subject has a nonzero subjectId and at least
        // one chapter section. Otherwise the subject description is left as it was, as it is for a
        // null result.
        public void onDetailLoaded(int what, ResultDiscussDetailGet result) {
            if (result.result == null) {
                return;
            }
            // The server's subject replaces the one from the intent; the chapter callback reads
            // its ids from here.
            discussInfo.setSubject(result.result.getSubject());
            if (discussInfo.getSubject() != null
                    && discussInfo.getSubject().subjectId != 0
                    && !CollectionUtil.isEmpty(discussInfo.getSubject().chapterSectionIds)) {
                ExamApi.getInstance().getChapterListBySubject(mActivity, chapterCallback, loginToken, discussInfo.getSubject().subjectId);
            }
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {

        }
    };

    ApiHandler<ResultStateInfo> endDiscussCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int what, ResultStateInfo result) {
            onEndDiscussResult(what, result);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        public void onEndDiscussResult(int what, ResultStateInfo result) {
            // Calls the superclass version directly, so a reply load that is in flight keeps its
            // loadMode.
            DiscussDetailActivity.super.closeLoadingView();
            if (((ResultStateInfo.Result) result.result).state) {
                // Hides the end icon right away; the "e" state also reaches the caller through
                // finish.
                discussInfo.setState("e");
                TitleBarHelper.hideRight(mActivity);
            }
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {
            DiscussDetailActivity.super.closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }
    };

    protected ApiHandler<ResultDiscussReplyList> replyListCallback = new ApiHandler<ResultDiscussReplyList>() {
        @Override
        public void onSuccess(int what, ResultDiscussReplyList result) {
            handleReplyList(what, result);
        }

        @Override
        public void onGetting() {
        }

        public void handleReplyList(int what, ResultDiscussReplyList result) {
            // The mode set by whichever load method issued the request decides how the page is
            // merged.
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    // An empty page of older replies means the end was reached, so load-more is
                    // turned off.
                    if (!CollectionUtil.isEmpty(result.result.list)) {
                        mDataList.addAll(result.result.list);
                    } else {
                        ToastUtil.showToast(mActivity, "无更多的数据...");
                        mRecyclerView.setLoadingMoreEnabled(false);
                    }
                    break;
                case MODE_PULL_DOWN:
                    // New replies go to the front and polling drops back to its fastest rate. An
                    // empty result slows polling by one step, capped at the maximum: with min 1000
                    // and max 6000 it goes 1000, 1500, … 6000.
                    if (!CollectionUtil.isEmpty(result.result.list)) {
                        mDataList.addAll(0, result.result.list);
                        currentIntervalMs = minIntervalMs;
                    } else {
                        currentIntervalMs += REFRESH_STEP_MS;
                        currentIntervalMs = currentIntervalMs > maxIntervalMs ? maxIntervalMs : currentIntervalMs;
                    }
                    break;
                case MODE_NONE:
                case MODE_LOADING:
                default:
                    // A full load, or any other mode, discards the old rows and shows exactly this
                    // page.
                    mDataList.clear();
                    if (!CollectionUtil.isEmpty(result.result.list)) {
                        mDataList.addAll(result.result.list);
                    }
                    break;
            }
            // The total from the server also updates the reply count stored in discussInfo.
            mTotal = result.result.total;
            discussInfo.setReplySum(mTotal);
            // Each response resets the minimum from the server and sets the cap to that plus ten
            // steps. E.g. minInterval 2000 gives a cap of 7000, and a current wait of 1500 is
            // raised to 2000.
            minIntervalMs = result.result.minInterval;
            maxIntervalMs = minIntervalMs + REFRESH_STEP_MS * 10;
            if (currentIntervalMs < minIntervalMs) {
                currentIntervalMs = minIntervalMs;
            }

            mAdapter.notifyDataSetChanged();
            closeLoadingView();
        }

        // A bad connection keeps polling but at the slowest rate.
        @Override
        public void onBadLine() {
            closeLoadingView();
            currentIntervalMs = maxIntervalMs;
        }

        // A data error stops the poll chain; in this class only loadData posts it again.
        @Override
        public void onDataError() {
            closeLoadingView();
            handler.removeCallbacks(pollRunnable);
        }

        // Errors also stop polling, and the loading state is cleared so manual loads still work.
        @Override
        public void onError(int what, ErrorInfo errorInfo) {
            errorInfo.processErrorCode(mActivity);

            handler.removeCallbacks(pollRunnable);
            closeLoadingView();
        }
    };

    /**
     * The result carries the possibly changed discussInfo under "discuss" with code 205, whichever
     * way the screen closes.
     */
    @Override
    public void finish() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("discuss", discussInfo);
        setResult(205, returnIntent);
        super.finish();
    }

}
