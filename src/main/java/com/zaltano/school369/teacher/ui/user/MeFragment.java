/*
 * Shows the signed-in user's page, with links to the profile, collected papers, downloads and
 * customer service. Its data comes from UserInfoPrefs. The content binding gets the prefs object,
 * the top bar shows the stored motto and avatar, and loadData loads the medium-size head image
 * through the application's image loader. Clicks from the binding and from the collect-paper row
 * all go through onClick.
 */
package com.zaltano.school369.teacher.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageUtil;
import app.util.ToastUtil;

import app.dao.UserInfoPrefs;

import app.databinding.ToolbarBinding;

import com.MyApplication;
import com.android.volley.toolbox.ImageLoader;
import com.zaltano.acc369common.global.UserPrefKeys;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.CircleImageView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadResourceManagerActivity;

import databinding2.FragmentMineBinding;

/**
 *Class to show my info
 */
public class MeFragment extends YsDataBindingFragment<FragmentMineBinding> implements View.OnClickListener {
    private UserInfoPrefs userConfig;
    protected ToolBarTop toolBar;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        userConfig = UserInfoPrefs.getInstance();
    }

    @Override
    protected void initView(View view) {
        //初始化TopBar
        initTopBar(view);
        getContentBinding().setClickListener(this);
        // The prefs object itself is bound, so the layout reads user fields straight from it.
        getContentBinding().setUser(userConfig);
        // The collect-paper row also gets an explicit listener, in addition to the one set through
        // the binding.
        view.findViewById(R.id.ll_collect_paper).setOnClickListener(this);
    }

    private void initTopBar(View view) {
        toolBar = ((ToolbarBinding) getTopbarBinding()).toolBar;
        // An empty motto leaves the left text unset.
        if (!TextUtils.isEmpty(UserInfoPrefs.getInstance().getMotto())) {
            toolBar.showLeftText(UserInfoPrefs.getInstance().getMotto(), null);
        }
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.civ_left);
        // Resource 0 clears the avatar. It stays blank when getExtraValue is empty; otherwise
        // ImageUtil loads that value into it.
        avatar.setImageResource(0);
        avatar.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(UserInfoPrefs.getInstance().getExtraValue())){
            ImageUtil.loadImage(avatar,UserInfoPrefs.getInstance().getExtraValue());
        }
        toolBar.setTitle(R.string._mine);
        toolBar.hideRightContainer();
    }

    @Override
    protected void loadData() {
        loadIfVisible();
    }

    private void loadIfVisible() {
        loadHeadImage(activity, ((FragmentMineBinding) getContentBinding()).headImage);
    }

    /**
     * Static, so it needs only an activity and a target view. With an empty URL the view is left
     * as it is; otherwise bg_headimg is shown both while loading and on error.
     */
    public static void loadHeadImage(Activity activity,ImageView imageView) {
        String imgUrl = UserInfoPrefs.getInstance(activity).getAvatarUrl(UserPrefKeys.AVATAR_MIDDLE_KEY);
        AspLog.e("json", "imgUrl:" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            MyApplication.getInstance().getImageLoader().get(imgUrl, ImageLoader.getImageListener(imageView, R.drawable.bg_headimg, R.drawable.bg_headimg));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user:
                startActivity(new Intent(activity, MyProfileActivity.class));
                break;
            case R.id.ll_collect_paper:
                startActivity(new Intent(activity, CollectPaperActivity.class));
                break;
            case R.id.ll_download_manage:
                startActivity(new Intent(activity, DownloadResourceManagerActivity.class));
                break;
            case R.id.ll_service:
                // The service row opens an external chat through loadLazily.
                loadLazily();
                break;
        }
    }

    private void loadLazily() {
        String kfqq = "123456789";
        // The number is inserted into a chat deep-link URI, which is opened with ACTION_VIEW.
        String url = String.format("mqqwpa://im/chat?chat_type=crm&uin=%s&version=1", kfqq);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // When nothing can handle the URI, a not-installed toast is shown; any exception while
            // checking or starting is caught and a launch-failed toast shown instead.
            if (!DensityUtil.isIntentAvailable(activity, intent)) {
                ToastUtil.showToast(activity, "未安装QQ");
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(activity, "启动QQ失败");
        }
    }
}
