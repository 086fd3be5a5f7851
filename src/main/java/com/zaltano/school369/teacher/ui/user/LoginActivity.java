/*
 * Signs a user in with an account and password, then routes them according to the server's reply.
 * The form binds to accountInfo, and login reads the account and password from it. The password is
 * hashed with a per-screen seed, and the seed is sent along with the hash. loginCallback records
 * the account in history and then opens school setup, opens mobile binding or goes to the main
 * screen. A popup lists earlier accounts when more than one is stored, and the activity stays on
 * ActivityStack for its lifetime.
 */
package com.zaltano.school369.teacher.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.cache.AccountHistoryManager;

import api.ApiHandler;
import api.UserApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.localbean.TitleDescBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.framework.util.CommonUtils;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.CheckVersionActivity;

import app.teacher.ui.NavigationHelper;

import databinding2.ActivityLoginBinding;

import app.popup3.AccountListPopup;

import app.util.ActivityStack;

import java.security.SecureRandom;
import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends CheckVersionActivity<ActivityLoginBinding> {
    public static String TAG = "LoginActivity";
    private PopupWindow accountPopup;
    private TitleDescBean accountInfo;
    private String loginSeed;// seed to encrypt password
    private ImageView arrowIcon;
    private LinearLayout anchorLayout;
    /**
     * One generator shared by all instances; each screen draws its own seed from it.
     */
    private static final SecureRandom SEED_RANDOM = new SecureRandom();
    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Drawn once per screen, so every login attempt from this instance sends the same seed, a
        // value from 0 to 999 turned into a string.
        loginSeed = String.valueOf(randomNumber());
        ActivityStack.getInstance().addSubActivity(this);
        String sessionId = UserInfoPrefs.getInstance(this).getSessionId();
        // The bean bound to the form starts with the stored session id as its first value and an
        // empty string as its second.
        accountInfo = new TitleDescBean(sessionId, "");
    }

    public int randomNumber() {
        // nextInt(1000) returns 0 to 999 inclusive.
        return SEED_RANDOM.nextInt(1000);
    }

    @Override
    protected void initView() {
        ActivityLoginBinding binding = getContentViewBinding();
        binding.setClickListener(clickListener);
        binding.setAccount(accountInfo);
        // This icon shows whether the account list can be opened, and its image changes when the
        // popup opens.
        arrowIcon = binding.passwordClearIcon;
        anchorLayout = binding.accountLayout;
        refreshLogo();
    }

    protected void refreshLogo(){
        // With zero or one stored account there is nothing to choose, so the icon is hidden.
        if (hasMultipleAccounts()) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }
        int logoResId = DensityUtil.getIdentifier(activity, "ICON_LOGO");
        // Only a positive resource id replaces the logo; otherwise the layout's own image stays.
        if(logoResId>0){
            getContentViewBinding().logoImage.setImageResource(logoResId);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private void openRegister() {
        startActivity(new Intent(this, RegisterPhoneActivity.class));
    }

    private boolean hasMultipleAccounts() {
        List<String> accounts = AccountHistoryManager.getInstance().getAccountNames(this);
        // A null list counts as no history.
        return accounts != null && accounts.size() > 1;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_show://show account list popup window
                    // The popup is built on the first tap, sized to the anchor's width at that
                    // moment, and reused on later taps.
                    if (accountPopup == null) {
                        accountPopup = new AccountListPopup(LoginActivity.this, arrowIcon, accountInfo, anchorLayout.getWidth()).createPopup();
                    }
                    // Tapping while the popup is open closes it instead of showing it again.
                    if (accountPopup.isShowing()) {
                        accountPopup.dismiss();
                    } else {
                        accountPopup.showAsDropDown(anchorLayout);
                        arrowIcon.setImageResource(R.drawable.icon_verification_retract);
                    }
                    break;
                case R.id.bt_login:
                    login();
                    break;
                case R.id.tv_register:
                    openRegister();
                    break;
                case R.id.tv_forget_password:
                    openForgotPassword();
                    break;
            }
        }
    };
    ApiHandler<UserInfo> loginCallback = new ApiHandler<UserInfo>() {
        @Override
        public void onSuccess(int respondCode, UserInfo respondObject) {
            handleLoginResult(respondCode, (UserInfo) respondObject);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loginInnow);
        }

        @Override
        public void onError(int errorCode, ErrorInfo error) {
            showContentView();
            try {
                error.processErrorCode(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void handleLoginResult(int requestCode, UserInfo respondObject) {
            showContentView();
            // The account goes into history before any branch, so it is recorded even when school
            // info is still needed.
            AccountHistoryManager.getInstance().recordAccount(activity, accountInfo.getAccount());
            // When the server asks for school info, login info is not saved here; the result is
            // handed to UpdateSchoolActivity instead.
            if (respondObject.result.needSchoolInfo) {
                Intent intent = new Intent(activity, UpdateSchoolActivity.class);
                intent.putExtra("userInfo", respondObject.result);
                startActivity(intent);
            } else {
                saveLoginInfo(respondObject);
                // An empty or null mobile sends the user to bind one first; BindMobileActivity
                // then goes home itself because of the fromLogin extra.
                if (TextUtils.isEmpty(respondObject.result.mobile)) {//bind mobile
                    openBindMobile();
                } else {
                    NavigationHelper.navigateToMain(LoginActivity.this,respondObject.result.certId);
                }
            }
        }
    };

    /**
     * Open forget password page
     */
    protected void openForgotPassword() {
        startActivity(new Intent(this, LoginForgetPasswordActivity.class));
    }

    /**
     * Open bind mobile page
     */
    protected void openBindMobile() {
        Intent intent = new Intent(this, BindMobileActivity.class);
        // Makes BindMobileActivity show the forced-bind tip and go home when the bind finishes or
        // is skipped.
        intent.putExtra("fromLogin", true);
        startActivity(intent);
    }


    private boolean saveLoginInfo(UserInfo info) {
        return NavigationHelper.loginWithInfo(activity, info, accountInfo.getAccount());
    }

    protected void login() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        UserApi instance = UserApi.getInstance();
        String loginaccount = accountInfo.getAccount().trim();
        // Both values are trimmed, so leading or trailing spaces in the password are dropped
        // before hashing.
        String psdMd5 = accountInfo.getPassword().trim();
        // The trimmed password is combined with loginSeed by hashWithSuffix, and the same seed
        // goes as the last argument of the request.
        psdMd5 = com.zaltano.framework.util.CommonUtils.hashWithSuffix(psdMd5, loginSeed);
        instance.loginByLoginId(activity, loginCallback,loginaccount, psdMd5, loginSeed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addSubActivity in initParams.
        ActivityStack.getInstance().removeSubActivity(this);
    }
}
