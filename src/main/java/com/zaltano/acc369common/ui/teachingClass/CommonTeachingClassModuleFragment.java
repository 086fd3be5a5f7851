package com.zaltano.acc369common.ui.teachingClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import api.ApiHandler;
import api.BannerApi;
import api.MessageApi;

import app.dao.AccountPrefs;
import app.dao.UserInfoPrefs;
import app.databinding.FragmentCommonTeachingClassModuleBinding;
import app.databinding.ToolbarBinding;
import app.util.ImageUtil;
import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultBannerList;
import com.zaltano.acc369common.model.ResultMessages;
import com.zaltano.acc369common.model.bean.BannerInfoBean;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.adapter.RAdapterTeachingClassModule;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragmentNew;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.CircleImageView;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment for a teaching class page. The list always starts with defaultItems (an optional
 * header, then a TYPE_NONE item), followed by the paged messages and a look-more item.
 */
public abstract class CommonTeachingClassModuleFragment<D extends FragmentCommonTeachingClassModuleBinding>
        extends BaseBindingXRecyclerViewFragmentNew<ResultMessages, CommonTeachingClassModuleFragment.TypeInfo, D> {


    //当前教学班
    protected TeachingClassBean teachingClass;
    protected String token;
    //banners
    protected List<BannerInfoBean> banners = new ArrayList<>();
    //备用 Item
    protected List<TypeInfo> defaultItems = new ArrayList<>();
    //集合顶部类型信息
    protected TypeInfo headerInfo;
    //toolbar
    protected ToolBarTop toolBar;

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        Bundle args = getArguments();
        // The access key read here is passed to the APIs as the token.
        token = UserInfoPrefs.getInstance().getAccessKey();
        if (args != null) {
            // A class passed in the arguments takes priority; the saved class is used only when
            // there is none. With no arguments at all, teachingClass stays null.
            teachingClass = (TeachingClassBean) args.getSerializable("classBean");
            if (teachingClass == null) {
                AccountPrefs accountPrefs = new AccountPrefs();
                teachingClass = accountPrefs.loadTeachingClass();
            }
            if (teachingClass != null) {
                title = teachingClass.teachingClassName;
            }
        }
        headerInfo = createHeaderInfo();
        defaultItems.clear();
        if (headerInfo != null) {
            defaultItems.add(headerInfo);
        }
        defaultItems.add(new TypeInfo(TypeInfo.TYPE_NONE, null));
        dataList.clear();
        dataList.addAll(defaultItems);
        //添加广播
        BroadcastUtil.registerReceiver(receiver, "com.zaltano.appcommon.switch_class");
        BroadcastUtil.registerReceiver(receiver, "com.zaltano.appcommon.ui.paper.DO_PAPER_RESULT");
        BroadcastUtil.registerReceiver(receiver, "com.zaltano.appcommon.message.readed");
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((FragmentCommonTeachingClassModuleBinding) getContentBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((FragmentCommonTeachingClassModuleBinding) getContentBinding()).recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TypeInfo> list) {
        return new RAdapterTeachingClassModule(activity, dataList, banners, getHeaderClickListener(), getBannerClickListener(),
                getMoreClickListener());
    }

    @Override
    protected void setRefreshMode() {
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void setItemDecoration() {
        RecyclerViewDivider lineItemDecoration = new RecyclerViewDivider(activity);
        // Skips one item so no divider is drawn under the first item.
        lineItemDecoration.setSkipCount(1);
        recyclerView.addItemDecoration(lineItemDecoration);
    }

    @Override
    public void addData(ResultMessages resultMessages) {
        if (resultMessages.result != null && !CollectionUtil.isEmpty(resultMessages.result.list)) {
            total = resultMessages.result.total;
            // The one look-more item moves to the end, after the page just loaded.
            if (dataList.get(dataList.size() - 1).getType() == TypeInfo.TYPE_LOOK_MORE) {
                dataList.remove(dataList.size() - 1);
            }
            for (MessageInfo messageInfo : resultMessages.result.list) {
                TypeInfo typeInfo = new TypeInfo(TypeInfo.TYPE_MESSAGE, messageInfo);
                dataList.add(typeInfo);
            }
            dataList.add(new TypeInfo(TypeInfo.TYPE_LOOK_MORE, null));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_teaching_class_module;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initToolbar(view);
    }

    /**
     * initToolbar
     *
     * @param view
     */
    private void initToolbar(View view) {
        toolBar = ((ToolbarBinding) getTopbarBinding()).toolBar;
        if (!TextUtils.isEmpty(UserInfoPrefs.getInstance().getMotto())) {
            toolBar.showLeftText(UserInfoPrefs.getInstance().getMotto(), null);
        }
        CircleImageView iv_left = (CircleImageView) view.findViewById(R.id.civ_left);
        iv_left.setImageResource(0);
        iv_left.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(UserInfoPrefs.getInstance().getExtraValue())) {
            ImageUtil.loadImage(iv_left, UserInfoPrefs.getInstance().getExtraValue());
        }
        toolBar.setTitle(title);
    }

    @Override
    protected void loadData() {
        updateViewState();
        // Without a class, nothing is requested; the view state alone shows the empty view.
        if (teachingClass != null) {
            if (DensityUtil.isNetworkAvailable(activity)) {
                requestMessages();
                BannerApi.getInstance().getBannerList(activity, bannerCallback, token, teachingClass.organId,
                        "app_teaching_class_index_student", true);
            } else {
                // 离线模式

                dataList.clear();
                dataList.addAll(defaultItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 请求消息列表
     */
    private void requestMessages() {
        MessageApi.getInstance().getMessageList(activity, messageCallback, token, null, page, 10);
    }


    @Override
    public void onLoadMore() {
        isPullDown = false;
        // The look-more item is not counted, so this is the number of messages loaded.
        int messageCount = dataList.size() - defaultItems.size();
        if (dataList.get(dataList.size() - 1).getType() == TypeInfo.TYPE_LOOK_MORE) {
            messageCount--;
        }
        if (total > 0 && total > messageCount) {
            // The first load leaves page at 1 and handleMessages also increments page, so the two
            // paths together decide which page is requested next.
            if (page == 1) {
                page = page + 1;
                AspLog.debug("jsonjson", " if if page:" + page);
            }
            // 加载更多
            requestMessages();
        } else {
            ToastUtil.showToast(activity, "无更多的数据...");
            recyclerView.loadMoreComplete();
        }
    }


    protected abstract void onNoClassSelected();

    @Override
    protected void retryLoadData() {
        if (teachingClass == null) {
            onNoClassSelected();
        } else {
            loadData();
        }
    }


    /**
     * 更新view的状态
     */
    private void updateViewState() {
        // In mode "is", the content view is shown even when no class is selected.
        if (teachingClass == null && !UserInfoPrefs.getInstance().getToken().equals("is")) {
            showEmptyView();
            toolBar.hideRightContainer();
        } else {
            showContentView();
            toolBar.showRightIcon(R.drawable.icon_switch_class, toolbarClickListener);
        }
    }

    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_right) {
                onSwitchClassClicked();
            }
        }
    };

    protected abstract void onSwitchClassClicked();


    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("com.zaltano.appcommon.switch_class".equals(action)) {
                    // 切换教学班
                    teachingClass = (TeachingClassBean) intent.getSerializableExtra("classBean");
                    // A switch_class intent without a classBean extra would throw here.
                    title = teachingClass.teachingClassName;
                    toolBar.setTitle(title);
                    loadData();
                } else if ("com.zaltano.appcommon.message.readed".equals(action)) {
                    onRefresh();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        BroadcastUtil.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    protected ApiHandler<ResultMessages> messageCallback = new ApiHandler() {

        @Override
        public void onSuccess(int requestId, ModelInfo result) {
            handleMessages(requestId, (ResultMessages) result);
        }

        @Override
        public void onGetting() {
            // 显示加载中
            showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int requestId, ErrorInfo error) {
            if (error.checkServerError()) {
                showErrorView();
            } else {
                closeLoadingView();
            }
            error.processErrorCode(activity);
        }

        public void handleMessages(int requestId, ResultMessages result) {
            showContentView();
            // A pull-down resets the list to defaultItems before appending; a load-more appends
            // and advances page.
            if (isPullDown) {
                dataList.clear();
                dataList.addAll(defaultItems);
                addData(result);
            } else {
                page++;
                addData(result);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            showErrorView();
        }

    };

    ApiHandler<ResultBannerList> bannerCallback = new ApiHandler() {

        @Override
        public void onSuccess(int requestId, ModelInfo result) {
            handleBanners(requestId, (ResultBannerList) result);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int requestId, ErrorInfo error) {

        }

        public void handleBanners(int requestId, ResultBannerList result) {
            // An empty banner list keeps the previous banners, but the adapter is still refreshed.
            if (!CollectionUtil.isEmpty(result.result.list)) {
                banners.clear();
                banners.addAll(result.result.list);
            }
            ((RAdapterTeachingClassModule) adapter).updateBanners(banners);
        }
    };

    protected abstract TypeInfo createHeaderInfo();

    protected abstract View.OnClickListener getHeaderClickListener();

    protected abstract View.OnClickListener getBannerClickListener();

    protected abstract View.OnClickListener getMoreClickListener();


    public static class TypeInfo extends ModelInfo {
        /**
         * 头部图片
         */
        public final static int TYPE_HEADER = 0;

        /**
         * 空类型
         */
        public final static int TYPE_NONE = 1;

        /**
         * 标题
         */
        public final static int TYPE_TITLE = 2;

        /**
         * 消息内容
         */
        public final static int TYPE_MESSAGE = 3;

        /**
         * 查看更多
         */
        public final static int TYPE_LOOK_MORE = 4;

        private int type;
        private Object info;

        public TypeInfo(int type, Object info) {
            this.type = type;
            this.info = info;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }


        @LayoutRes
        public static int getLayout(int type) {
            // TYPE_TITLE and any unknown type fall back to the none layout.
            switch (type) {
                case TYPE_HEADER:
                    return R.layout.view_teaching_class_module_header;
                case TYPE_NONE:
                    return R.layout.adapter_news_type_none;
                case TYPE_MESSAGE:
                    return R.layout.view_teaching_module_message_item;
                case TYPE_LOOK_MORE:
                    return R.layout.view_teaching_message_lookmore_item;
            }
            return R.layout.adapter_news_type_none;
        }
    }
}
