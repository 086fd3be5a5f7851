// Stand-in for the Umeng WeChat share callback: WeChat never calls back in this build, so the
// screen closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen WeChat would return to after a share or login; it has nothing to handle and finishes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
