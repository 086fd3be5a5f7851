/*
 * Shows an online office document in a web view inside the palette layout, using the url and
 * webView fields of the base web view activity. It does not extend PaletteSyncScreenActivity, so
 * it repeats the same palette-showing and palette-closed updates on resume, stop and destroy.
 */
package com.zaltano.acc369common.ui.palette;

import android.os.Bundle;
import android.text.TextUtils;

import app.databinding.PaletteWebviewBinding;
import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsAbstractWebViewActivity;
import com.zaltano.framework.view.customview.ProgressWebView;

import java.util.HashMap;

/**
 * 打开一个在线office文件，比如word/powerpoint/excel
 * Open a online office file, such as word/powerpoint/excel
 */
public class PaletteOnlineOfficeActivity extends YsAbstractWebViewActivity<PaletteWebviewBinding> {

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        // url and webView belong to the base class and are read only after super.initView has run.
        super.initView();
        // An empty header map is sent along with the URL.
        HashMap<String, String> construct = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mActivity, "文件地址不存在");
        } else {
            webView.loadUrl(url, construct);
        }
    }

    @Override
    public ProgressWebView getWebView() {
        // The web view is found inside the palette container rather than at the activity root.
        return (ProgressWebView) getContentViewBinding().paletteContainer.findViewById(R.id.wv_content);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_palette_webview;
    }

    @Override
    public void onBackPressed() {
        // Finishes at once without calling super.onBackPressed.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!MyApplication.isPaletteStateLocked()) {
            MyApplication.setPaletteShowing(true);
        }
    }

    @Override
    protected void onStop() {
        if (!MyApplication.isPaletteStateLocked()) {
            MyApplication.setPaletteShowing(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Marked closed regardless of the lock, unlike the showing flag.
        MyApplication.setPaletteClosed(true);

        super.onDestroy();
    }
}
