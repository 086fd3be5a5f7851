/*
 * Loads the document address held in the base class's url field into its webView with an empty map
 * of extra headers, and toasts when no address was given; back closes the screen outright.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.text.TextUtils;

import app.util.ToastUtil;

import com.zaltano.acc369common.ui.base.YsWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class PreviewOnlineOfficeActivity extends YsWebViewActivity {

    @Override
    protected void initView() {
        super.initView();

        Map<String, String> mapHeaderExtra = new HashMap<>();

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, mapHeaderExtra);
        } else {
            ToastUtil.showToast(mActivity, "文件地址不存在");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
