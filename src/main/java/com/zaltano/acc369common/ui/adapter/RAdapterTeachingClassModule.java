/*
 * Drives the teacher class page, a list of typed rows: a header that holds banners and a module
 * grid, message rows, and a look-more row. The view type comes from each TypeInfo, and
 * TypeInfo.getLayout maps that type to a layout. The header holder is inflated once and returned
 * for every later type 0 request. The header's setup (banners, a five-column grid and a nested
 * RATeachingClassHeadModule) runs only on its first bind. updateBanners can refresh the banners
 * later, but it does nothing until that first bind has stored the header binding.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.LookMoreItemBinding;
import app.databinding.MessageItemBinding;
import app.databinding.ModuleHeaderBinding;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.model.bean.BannerInfoBean;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.teachingClass.CommonTeachingClassModuleFragment;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

/**
 * 教师班级模块适配器
 */
public class RAdapterTeachingClassModule extends BaseRecyclerAdapter<CommonTeachingClassModuleFragment.TypeInfo> {

    /**
     * Cached, so every later creation request for type 0 returns this same holder.
     */
    private BaseViewHolder headerHolder;

    private List<BannerInfoBean> bannerList;

    /**
     * Set on the first header bind. A non-null value marks the header as set up and lets
     * updateBanners reach it.
     */
    private ModuleHeaderBinding bannerHolder;

    private View.OnClickListener headClickListener, messageClickListener,
            moduleClickListener;

    public RAdapterTeachingClassModule(Context context, List<CommonTeachingClassModuleFragment.TypeInfo> list, List<BannerInfoBean> bannerList,
                                       View.OnClickListener headClickListener, View.OnClickListener messageClickListener,
                                       View.OnClickListener moduleClickListener) {
        this.mContext = context;
        this.mDataList = list;
        this.bannerList = bannerList;
        this.mInflater = LayoutInflater.from(mContext);
        // mLayoutId is left unset because onCreateViewHolder takes every layout from
        // TypeInfo.getLayout.
        this.mBrId = AppConstants.textBrId;
        this.headClickListener = headClickListener;
        this.messageClickListener = messageClickListener;
        this.moduleClickListener = moduleClickListener;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                // 头部只创建一次，之后复用
                if (null == headerHolder) {
                    binding = DataBindingUtil.inflate(mInflater, CommonTeachingClassModuleFragment.TypeInfo.getLayout(viewType), parent, false);
                    headerHolder = new BaseViewHolder(binding.getRoot());
                    headerHolder.setBinding(binding);
                }
                // A reused header keeps its nested grid and banner state, because bindHeader skips
                // setup once bannerHolder is set.
                holder = headerHolder;
                break;
            default:
                binding = DataBindingUtil.inflate(mInflater, CommonTeachingClassModuleFragment.TypeInfo.getLayout(viewType), parent, false);
                holder = new BaseViewHolder(binding.getRoot());
                holder.setBinding(binding);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        CommonTeachingClassModuleFragment.TypeInfo typeInfo = mDataList.get(position);
        // Only types 0, 3 and 4 are bound here; rows of any other type get a view but no binding.
        switch (typeInfo.getType()) {
            case 0:
                bindHeader(holder, position);
                break;
            case 3:
                bindMessage(holder, position);
                break;
            case 4:
                bindClassModule(holder, position);
                break;
        }
    }

    private void bindHeader(BaseViewHolder holder, int position) {
        // Setup runs only once. Later header binds change nothing, so a new header module list in
        // mDataList is not picked up by them.
        if (null == bannerHolder) {
            bannerHolder = (ModuleHeaderBinding) holder.getBinding();
            // Called after bannerHolder is assigned, because updateBanners ignores calls while it
            // is null.
            updateBanners(bannerList);

            RecyclerView moduleRecyclerView = bannerHolder.moduleRecyclerView;
            // Five modules per row, in a vertical grid.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            moduleRecyclerView.setLayoutManager(layoutManager);
            // The header row's info is treated as the ModuleInfoBean list for the nested adapter.
            List<ModuleInfoBean> headList = (List) mDataList.get(position).getInfo();
            RATeachingClassHeadModule headAdapter = new RATeachingClassHeadModule(mContext, headList, this.headClickListener);
            moduleRecyclerView.setAdapter(headAdapter);

        }
    }


    /**
     * 更新首页banner图
     */
    public void updateBanners(List<BannerInfoBean> bannerList) {
        if (null != bannerHolder) {
            // Items are set on every call, even for a null or empty list. The flipper gets a new
            // image list only when the list is non-empty, so an empty update leaves the old images
            // in the flipper.
            bannerHolder.setItems(bannerList);
            if (!CollectionUtil.isEmpty(bannerList)) {
                bannerHolder.flipper.setImageViewList(bannerList);
            }
        }
    }


    private void bindMessage(BaseViewHolder holder, int position) {
        MessageInfo messageInfo = (MessageInfo) mDataList.get(position).getInfo();
        MessageItemBinding itemBinding = (MessageItemBinding) holder.getBinding();
        itemBinding.setMessage(messageInfo);
        View view = itemBinding.getRoot();
        // The shared listener reads the MessageInfo from this row's tag.
        view.setOnClickListener(messageClickListener);
        view.setTag(messageInfo);
    }

    private void bindClassModule(BaseViewHolder holder, int position) {
        LookMoreItemBinding binding = (LookMoreItemBinding) holder.getBinding();
        View view = binding.getRoot();
        // Only the click listener is set; this row has no data to bind.
        view.setOnClickListener(moduleClickListener);


    }

    @Override
    public int getItemViewType(int position) {
        // Feeds the switch in onCreateViewHolder, where type 0 is the header.
        return mDataList.get(position).getType();
    }
}
