package com.zaltano.acc369common.ui.base;

import com.zaltano.acc369common.open.umeng.UmengAnalyseActivity;

/**
 * Common root of the module's activities; page statistics come from UmengAnalyseActivity.
 */
public abstract class BaseActivity extends UmengAnalyseActivity {
}
