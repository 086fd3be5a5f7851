package com.zaltano.school369.teacher.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信回调Activity
 */

public class WXEntryActivity extends WXCallbackActivity
{

}
