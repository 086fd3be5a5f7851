/*
 * Shows a vertical, divided list of subjects under a title bar whose back icon closes the dialog.
 * Tapping a row dismisses the dialog and then reports the position to the ItemClickCallback.
 * setData copies the subjects into this fragment's own list, which the adapter shows once initView
 * runs. An adapter data observer switches between the empty view and the content view whenever the
 * data changes.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.adapter.RAdapterSubjectSelector;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.DialogUtil.ItemClickCallback;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;
import com.zaltano.school369.teacher.R;
import ui.TitleBarHelper;

import databinding2.CommonRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogFragmentSubjectSelector extends YsDataBindingDialogFragment<CommonRecyclerviewBinding> {
    protected String title;
    /**
     * The list is created here, so the adapter never receives null even when setData was skipped
     * or given a null list.
     */
    protected List<SubjectBean> subjects = new ArrayList<>();

    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;

    protected ItemClickCallback itemClickCallback;

    public static AlertDialogFragmentSubjectSelector newInstance() {
        return new AlertDialogFragmentSubjectSelector();
    }

    /**
     * A null list keeps the previous contents, while a non-null list replaces them completely,
     * duplicates included.
     */
    public void setData(final String title, final List<SubjectBean> subjects, final ItemClickCallback itemClickCallback) {
        this.title = title;
        if (null != subjects) {
            this.subjects.clear();
            this.subjects.addAll(subjects);
        }
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initView(View contentView) {
        TitleBarHelper.setLeftIconResource(contentView, R.drawable.selector_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TitleBarHelper.setMenuTitle(contentView, title);
        // The right-hand action of the title bar is hidden.
        TitleBarHelper.hideRight(contentView);

        recyclerView = getContentViewBinding().recyclerView;
        initLayoutManager();
        adapter = new RAdapterSubjectSelector(mActivity, subjects);
        recyclerView.setAdapter(adapter);
        addDivider();

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Both checks allow for a missing dialog or callback. The callback runs after
                // dismissal and still receives the dialog, view holder and position.
                if (null != mDialog){
                    mDialog.dismiss();
                }
                if(null != itemClickCallback){
                    itemClickCallback.onItemClick(mDialog, vh, position);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        // Registering the observer does not fire it, so it is called once by hand. An empty
        // subject list therefore shows the empty view straight away.
        adapter.registerAdapterDataObserver(adapterObserver);
        adapterObserver.onChanged();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Called from initView after recyclerView is bound, and protected so subclasses can override
     * it, as with addDivider.
     */
    protected void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    protected void addDivider() {
        recyclerView.addItemDecoration(new RecyclerViewDivider(mActivity));
    }

    RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Zero items selects the empty view, and any other count selects the content view.
            if (adapter.getItemCount() == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        }
    };

}
