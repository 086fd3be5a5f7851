/*
 * Download management screen with two tabs, downloaded videos and downloaded documents, hosted in
 * a FragmentTabHost from the layout. Titles, icons and fragment classes are separate arrays that
 * the base activity reads by tab position, so index 0 is always the video tab and index 1 the
 * document tab. The title bar's right text opens DownloadingActivity. A label shows free storage
 * formatted as a file size.
 */
package com.zaltano.school369.teacher.ui.downloadResource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.BaseMultiFragmentActivity;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityDownloadResourceBinding;

import ui.TitleBarHelper;

/**
 * Des:下载资源主界面
 */

public class DownloadResourceManagerActivity extends BaseMultiFragmentActivity<ActivityDownloadResourceBinding> {

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, R.string.download_manage);
        TitleBarHelper.setRightText(this, R.string.downloading, downloadingClickListener);
        // loadData does nothing, so the content view is shown directly here.
        showContentView();
        //显示可用空间
        getContentViewBinding().tvAvailableSize.setText("剩余空间:" + StringUtils.formatFileSize(DensityUtil.getAvailableSize()));
    }

    /**
     * 去下载管理界面查看
     */
    View.OnClickListener downloadingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(DownloadResourceManagerActivity.this, DownloadingActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_resource;
    }

    @Override
    protected FragmentTabHost createTabHost() {
        return getContentViewBinding().tabHost;
    }


    @Override
    protected String[] getTabTitles() {
        // Order must match getTabIcons and getFragmentClasses, because all three are read by the
        // same position.
        return new String[]{getResources().getString(R.string.micro_class), getResources().getString(R.string._handout)};
    }

    @Override
    protected int[] getTabIcons() {
        // Both tabs use the same selector drawable.
        return new int[]{R.drawable.selector_tab, R.drawable.selector_tab};
    }

    @Override
    protected View createTabIndicator(int position) {
        // Inflated without a parent, so the root's layout params in the XML are not applied.
        View v = LayoutInflater.from(this).inflate(R.layout.view_top_tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_item);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_tab_item);
        // tabTitles and tabIcons are base-class fields indexed by position, filled in the same
        // order as the arrays above.
        tv.setText(tabTitles[position]);
        ivIcon.setImageResource(tabIcons[position]);
        return v;
    }

    @Override
    protected Class[] getFragmentClasses() {
        // Position 0 is DownloadVideoListFragment and position 1 is DownloadDocumentListFragment.
        return new Class[]{DownloadVideoListFragment.class, DownloadDocumentListFragment.class};
    }

    @Override
    protected Bundle getTabArguments(int position) {
        // No tab gets arguments; neither list fragment reads any.
        return null;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void loadData() {

    }
}
