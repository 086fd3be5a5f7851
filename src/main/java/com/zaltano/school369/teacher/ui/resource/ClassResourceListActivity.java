/*
 * An abstract activity that lists a teaching class's resources, filtered by the selected subject
 * and by the resourceTypes its subclasses add. initParams reads the required classBean from the
 * intent, builds the subject choices, and registers a subject receiver and a download receiver.
 * loadData requests pages whose replies reach appendPage. Row taps go through itemClickListener
 * either to the subclass's openResource and downloadResource or to deleteResource. deletingBean
 * allows only one delete request at a time. The download receiver redraws the rows on every state
 * change and opens the deck named in deckToOpen once it has finished.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;

import app.databinding.BaseViewBinding;

import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultClassResource;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.SubjectInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.previewFile.FilePreviewUtil;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAResource;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadingActivity;

import databinding2.ActivityClassResourceListBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课堂资源列表
 */
public abstract class ClassResourceListActivity extends BaseBindingXRecyclerViewActivityNew {
    //表示当前所属的subjectId
    protected int subjectId;
    /**
     * Read from the intent in initParams and used right away, so the intent must carry
     * "classBean".
     */
    private TeachingClassBean classBean;
    protected String classId;
    protected String userId;
    protected String resourceType;
    /**
     * Non-null while a delete request is in flight. The callback clears it on success, error, data
     * error and bad line.
     */
    private ClassResourceBean deletingBean;
    /**
     * Passed to every preview call that opens a file.
     */
    protected boolean isScreenSync;

    protected TopbarSubject topBar;

    /**
     * The subject choices for the top bar. If it is empty, loadData shows the empty view instead
     * of requesting.
     */
    protected List<SubjectBean> subjects = new ArrayList<>();
    /**
     * Subclasses fill this after calling super.initParams; it is sent with each list request.
     */
    protected List<String> resourceTypes = new ArrayList<>();
    /** The id of the deck that a row's tap is downloading to open. */
    protected String deckToOpen;

    /**
     * Both are created in setAdapter and shared with every row through RAResource; deleteResource
     * clears the mask's dragged row.
     */
    private MySwipeLayout.SwipeActionListener swipeCallback;
    private SwipeViewMask swipeMask;

    @Override
    public void addData(ModelInfo data) {
        // The base class's reply is assumed to be a ResultClassResource.
        appendPage((ResultClassResource) data);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_class_resource_list;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        classId = classBean.teachingClassId;
        isScreenSync = getIntent().getBooleanExtra("isScreenSync", false);
        if (!CollectionUtil.isEmpty(classBean.subjectList)) {
            // Example: a class with only math gives [math]; a class with math and art gives
            // [全部(-1), math, art].
            if (classBean.subjectList.size() == 1) {
                //只有一个科目时不添加“全部”选项
                subjects.addAll(classBean.subjectList);
            } else {
                SubjectBean subjectAll = new SubjectInfo();
                subjectAll.subjectId = -1;
                subjectAll.subjectName = "全部";
                subjects.add(subjectAll);
                subjects.addAll(classBean.subjectList);
            }
        }

        // Used for delete requests; the list request reads the access key directly.
        userId = UserInfoPrefs.getInstance().getAccessKey();

        // The download receiver is registered globally and the subject receiver per activity;
        // onDestroy unregisters both.
        BroadcastUtil.registerReceiver(downloadReceiver, "com.zaltano.appcommon.storage_download_state_changed");
        BroadcastUtil.registerActivityReceiver(this, subjectReceiver, "com.zaltano.school.subject_changed");
    }

    @Override
    protected void initView() {
        super.initView();
        View mEmptyView = findViewById(R.id.ll_empty);
        mRecyclerView.setEmptyView(mEmptyView);

        topBar = (TopbarSubject) findViewById(R.id.top_bar);
        topBar.setBackOnclick(this);
        topBar.setTitle(mTitle);
        // The right icon opens the downloads screen.
        topBar.setRightIcon(R.drawable.icon_go_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DownloadingActivity.class);
                startActivity(intent);
            }
        });

        topBar.setSubjects(subjects);

        ActivityClassResourceListBinding binding = (ActivityClassResourceListBinding) getContentViewBinding();
        binding.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelfResourceList();
            }
        });
    }

    @Override
    protected void loadData() {
        // subjectId starts at 0 (the int default) and is sent as is until a subject broadcast
        // changes it.
        if (CollectionUtil.isEmpty(subjects)) {
            showEmptyView();
        } else if (DensityUtil.isNetworkAvailable(mActivity)) {
            TeachingClassApi.getInstance().listClassResourcesForTeacher(mActivity, netHandler, UserInfoPrefs.getInstance().getAccessKey()
                    , classId, subjectId, resourceTypes, mPage, sPageSize);
        } else {
            showErrorView();
        }
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List dataList) {

        BaseViewBinding contentViewBinding = getRootViewBinding();
        // The swipe mask is inflated against the root container with attachToRoot false, so it is
        // not added to the layout here.
        swipeMask = (SwipeViewMask) LayoutInflater.from(mActivity).inflate(R.layout.view_swipe_mask,
                contentViewBinding.rlContainer, false);
        swipeCallback = new MySwipeLayout.MaskSwipeListener(swipeMask);

        return new RAResource(this, dataList, itemClickListener, swipeCallback);
    }

    @Override
    protected void setRefreshMode() {
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    public void appendPage(ResultClassResource data) {


        // An empty page adds nothing and leaves mTotal unchanged.
        if (CollectionUtil.isEmpty(data.result.list)) {
            return;
        }

        mDataList.addAll(data.result.list);

        mTotal = data.result.total;
    }

    @Override
    protected void onDestroy() {
        BroadcastUtil.unregisterActivityReceiver(mActivity, subjectReceiver);
        BroadcastUtil.unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((ActivityClassResourceListBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((ActivityClassResourceListBinding) getContentViewBinding()).recyclerview;
    }

    /**
     * 接收修改学科的广播
     */
    protected BroadcastReceiver subjectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.zaltano.school.subject_changed":
                    // isActive is false between onPause and onResume, so a subject change
                    // broadcast while paused is dropped and subjectId keeps its old value.
                    if (isActive) {
                        int _subjectId = intent.getIntExtra("subjectId", -1);
                        if (subjectId != _subjectId) {
                            subjectId = _subjectId;
                            // The top bar is kept in step before the list refreshes.
                            topBar.setCurrentSubjectId(subjectId);
                            onRefresh();
                        }
                    }
                    break;
            }
        }
    };

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.zaltano.appcommon.storage_download_state_changed":
                    // The receiver can fire before setAdapter has run, so a null adapter is
                    // skipped.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    StorageFileBean storageFileBean = (StorageFileBean) intent.getSerializableExtra("info");
                    if (storageFileBean != null) {
                        // The PPT that a row's tap queued opens once, when it and its page
                        // images are down, completing the preview path that queued it.
                        if ("ppt".equals(storageFileBean.getfType()) && storageFileBean.getId().equals(deckToOpen)
                                && storageFileBean.getDownloadState() == 3 && (storageFileBean.getZipFilePath() == null
                                || new File(storageFileBean.getZipFilePath()).exists())) {
                            // Cleared before opening, so later broadcasts for the same deck do not
                            // open it again.
                            deckToOpen = null;
                            FilePreviewUtil.openStorageFileWithChoice(mActivity, storageFileBean,isScreenSync);
                        }
                    }
                    break;

            }
        }
    };

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tappable view carries its row's ClassResourceBean as its tag; the view id
            // chooses the action.
            final ClassResourceBean classResource = (ClassResourceBean) v.getTag();
            switch (v.getId()) {
                case R.id.rl_item:
                    openResource(classResource);
                    break;
                case R.id.tv_delete:
                    deleteResource(classResource);
                    break;
                case R.id.iv_download:
                    downloadResource(classResource);
                    break;
            }
        }
    };

    protected abstract void openResource(ClassResourceBean classResource);

    protected abstract void downloadResource(ClassResourceBean classResource);

    protected void openSelfResourceList() {
        Intent intent = new Intent(ClassResourceListActivity.this, SelfResourceActivity.class);
        intent.putExtra("types", (Serializable) resourceTypes);
        //未选择科目时默认为第一个科目
        if (subjectId <= 0) {
            if (!CollectionUtil.isEmpty(classBean.subjectList)) {
                int defaultSelectedSubjectId = classBean.subjectList.get(0).subjectId;
                intent.putExtra("subjectId", defaultSelectedSubjectId);
            }
        }else{
            intent.putExtra("subjectId", subjectId);
        }
        intent.putExtra("classBean", classBean);
        // onActivityResult refreshes only for request 109 with result 208.
        startActivityForResult(intent, 109);
    }

    protected void deleteResource(ClassResourceBean classResource) {
        // The dragged swipe row is reset first, even when the bean is null.
        swipeMask.setDragered(null);
        if (classResource == null) {
            return;
        }
        if (DensityUtil.isNetworkAvailable(mActivity)) {
            //已有删除请求进行中时不重复发送
            if (deletingBean == null) {
                deletingBean = classResource;
                // The delete is sent for the currently selected subjectId, which may be 0 or -1.
                TeachingClassApi.getInstance().deleteClassResource(ClassResourceListActivity.this, deleteCallback, userId,classId, subjectId, deletingBean.getId());
            }
        } else {
            ToastUtil.showToast(mActivity, R.string.checkNetwork);
        }
    }

    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int webFlag, ResultStateInfo data) {
            onDeleteSuccess(webFlag, data);
        }

        @Override
        public void onError(int webFlag, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
            deletingBean = null;
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.deleting);
        }

        @Override
        public void onDataError() {
            super.onDataError();
            deletingBean = null;
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            deletingBean = null;
        }


        // The server's state is not read here. The bean's local file is deleted, the row is
        // removed by object identity, and the guard is cleared so the next delete can start.
        void onDeleteSuccess(int webFlag, ResultStateInfo data) {
            closeLoadingView();
            deletingBean.deleteFile();
            mDataList.remove(deletingBean);
            deletingBean = null;
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 109 && resultCode == 208) {
            onRefresh();
        }
    }

    /**
     * Starts true so broadcasts before the first onPause are handled.
     */
    private boolean isActive = true;

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }


}
