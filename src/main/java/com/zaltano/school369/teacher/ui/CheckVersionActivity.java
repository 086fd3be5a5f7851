/*
 * Activity base whose loadData runs the version check. checkVersion passes versionCheckCallback
 * and a silent flag that is the inverse of shouldCheckVersion. The same field decides inside the
 * callback whether the loading view shows and whether errors reach the user.
 */
package com.zaltano.school369.teacher.ui;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import api.ApiHandler;
import api.ClientApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ResultClientVersionCheck;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.UpgradeVersionDialogFactory;

/**
 * Base of screens that check the client version (client.version.check) when their data loads.
 * The check on load is silent; a screen asks for a reported check by setting shouldCheckVersion.
 * An answer of type 2 (upgrade offered) or 3 (upgrade forced) shows the upgrade dialog; type 1
 * means the version is the newest.
 */
public abstract class CheckVersionActivity<B extends ViewDataBinding> extends YsDataBindingActivity<B> {

    /**
     * Null until initParams runs; the callback and checkVersion both pass it on.
     */
    protected Activity activity;

    /**
     * True once the user has asked for a check: errors are then reported.
     */
    protected boolean shouldCheckVersion = false;

    protected ApiHandler<ResultClientVersionCheck> versionCheckCallback = new ApiHandler<ResultClientVersionCheck>() {
        @Override
        public void onSuccess(int tag, ResultClientVersionCheck data) {
            closeLoadingView();
            ResultClientVersionCheck.Result info = data.result;
            // Any other type, 1 included, shows nothing, even on a check the user asked for.
            if (info.type == 2 || info.type == 3) {
                UpgradeVersionDialogFactory.showUpgradeVersion(activity, info.type, info.title, info.memo, info.updateUrl);
            }
        }

        @Override
        public void onError(int tag, ErrorInfo error) {
            // Closed on every outcome, even when onGetting did not show it.
            closeLoadingView();
            // A silent check on load drops its errors.
            if (shouldCheckVersion) {
                error.processErrorCode(activity);
            }
        }

        @Override
        public void onGetting() {
            if (shouldCheckVersion) {
                showLoadingView(R.string.loading);
            }
        }
    };

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        activity = this;
    }

    @Override
    protected void loadData() {
        checkVersion();
    }

    /**
     * Asks the server for the newest version; silent unless the user asked for the check.
     */
    protected void checkVersion() {
        // The field is read at call time, so a screen must set shouldCheckVersion before calling
        // to get a reported check.
        ClientApi.getInstance().checkClientVersion(activity, versionCheckCallback, !shouldCheckVersion);
    }
}
