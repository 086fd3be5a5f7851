package com.zaltano.school369.teacher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.BasicDataCacheManager;
import app.dao.UserInfoPrefs;
import app.dao.WelcomePrefs;
import app.teacher.ui.NavigationHelper;
import util.PushRegistrar;
import api.ApiHandler;
import api.UserApi;
import push.PushHelper;

import com.MyApplication;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

import databinding2.WelcomeBinding;

/**
 * 启动界面
 */
public class WelcomeActivity extends YsDataBindingActivity<WelcomeBinding> {
    private static String         TAG = "WelcomeActivity";
    protected TextView            tvCompanyInfo;
    protected String              sCompanyInfo;
    protected LinearLayout        llBg;
    private Activity              mActivity;
    private final static int      MSG_ENTER_APP   = 1000;
    private final static int      MSG_ENTER_GUIDE = 1001;
    private final static int      MSG_ENTER_LOGIN = 1002;
    /**
     * Both handled codes end in enterApp, so the code chosen in loadData only sets how long the
     * splash stays. Any other code, MSG_ENTER_APP included, is ignored.
     */
    private Handler               mHandler        = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ENTER_GUIDE:
                    enterApp();
                    break;
                case MSG_ENTER_LOGIN:
                    enterApp();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the result of the getUserInfo call made in enterApp. Network and data failures
     * still go to the home screen, and a successful fetch runs the after-login navigation before
     * going home.
     */
    ApiHandler<UserInfo>      handler         = new ApiHandler<UserInfo>() {
        @Override
        public void onBadLine() {
            NavigationHelper.navigateHome(mActivity);
        }

        @Override
        public void onDataError() {
            NavigationHelper.navigateHome(mActivity);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int requestId, UserInfo data) {
            onLoginSuccess(requestId, data);
        }

        @Override
        public void onError(int requestId, ErrorInfo error) {
            // processErrorCode runs first, so every error code is processed. The two codes checked
            // below then stop here without navigating, and any other code goes home. An exception
            // thrown anywhere in this block is only printed, and no navigation follows.
            try {
                error.processErrorCode(mActivity);
                // 错误码 111、009 时不进入主界面
                if ("111".equalsIgnoreCase(error.error.code) || "009".equalsIgnoreCase(error.error.code)) {
                    {
                        return;
                    }
                }
                NavigationHelper.navigateHome(mActivity);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onLoginSuccess(int requestId, UserInfo data) {
            // Both calls always run, in this order: the fetched user goes to navigateAfterLogin
            // first, then navigateHome is called.
            NavigationHelper.navigateAfterLogin(mActivity, data);
            NavigationHelper.navigateHome(mActivity);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;// 没有标题
    }

    @Override
    protected void initParams(Bundle intentBundle) {
        // The range ends at the current year, formatted as yyyy from the system clock, so the text
        // stays current without code changes.
        this.sCompanyInfo = String
                .format("©%s-%s Example Corp.All Rights Reserved", "2013", DateUtils.format(System.currentTimeMillis(), "yyyy"));
        // mActivity is assigned here and read by initView and the ApiHandler callbacks, so
        // initParams must run before either of them.
        mActivity = this;
        BasicDataCacheManager.getInstance().loadData();// 预加载基本数据缓存
    }

    @Override
    protected void initView() {
        tvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);
        llBg = (LinearLayout) findViewById(R.id.ll_bg);

        tvCompanyInfo.setText(sCompanyInfo);

        // The startup background is looked up by resource name at runtime. When the lookup gives 0
        // or less, the layout keeps its own background.
        int bgResId = DensityUtil.getResourceId(mActivity, "BG_STARTUP");
        if (bgResId > 0)
            llBg.setBackgroundResource(bgResId);
    }

    @Override
    protected void loadData() {
        // 检查是否初次进入应用或更新后的首次启动，并设置不同的停留时间
        initSdks();
        // Both values are read before setLaunchVersion and setFirstLaunch overwrite them, so the
        // comparison below sees the state of the previous launch.
        boolean isFirstLaunch = WelcomePrefs.getInstance().isFirstLaunch();
        String curLaunchVer = WelcomePrefs.getInstance().getLaunchVersion();
        // The short delay is used only when this is not a first launch and the stored version
        // equals the running one. For example, stored 1.2 with running 1.3 takes the 1000 ms path,
        // and so does any first launch.
        String curVersion = MyApplication.getInstance().getVersionName();
        WelcomePrefs.getInstance().setLaunchVersion(curVersion);
        WelcomePrefs.getInstance().setFirstLaunch(false);
        // 切换到主界面
        if (!isFirstLaunch && curLaunchVer.equals(curVersion)) {
            // 正常启动，停留0.5s
            mHandler.sendEmptyMessageDelayed(MSG_ENTER_GUIDE, 500);
        } else {
            // 新版本首次启动，停留1s
            mHandler.sendEmptyMessageDelayed(MSG_ENTER_LOGIN, 1000);
        }
    }

    private void initSdks() {
        PushRegistrar.register(this, PushHelper.getDeviceToken(this));
        // Umeng初始化
        UmengEvents.initUmeng(this);
    }

    private void reserved() {
    }

    // 检查是否已登录
    protected void enterApp() {
        // An empty access key is treated as not logged in.
        String accessKey = UserInfoPrefs.getInstance(this).getAccessKey();
        if (TextUtils.isEmpty(accessKey)) {
            // finish removes the splash from the back stack, so pressing Back on the login screen
            // does not return here.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (DensityUtil.isNetworkAvailable(this)) {
                // Navigation is left to the ApiHandler callbacks, so this screen stays up until
                // the request answers.
                UserApi.getInstance().getUserInfo(mActivity, handler, accessKey, true);
            } else {
                // When offline with a saved key, the user goes straight home without refreshing
                // user info.
                NavigationHelper.navigateHome(this);
            }
        }
    }

    /**
     * 跳转到主界面
     *
     * @param result
     */
    private void navigateToMain(int result) {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
