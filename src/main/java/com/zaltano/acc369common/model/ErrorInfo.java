/*
 * Carries the error object of a server reply and turns its code into feedback for the user.
 * processErrorCode switches on error.code: two codes send an app-wide broadcast through the
 * application context, and the rest show a toast with fixed text, a string resource, or the
 * server's message or reason. The one-argument overload supplies a resource-based fallback text
 * and delegates to the two-argument form, which shows that text when no error object exists.
 * catchEcSingleLogin and checkServerError each test a single code and show no toast, so callers
 * can react to those codes apart from the full switch.
 */
package com.zaltano.acc369common.model;

import android.content.Context;
import android.content.Intent;

import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.R;

import java.io.Serializable;

/**
 * Every reply model that extends this class inherits the error field, so it can run these checks
 * on itself.
 */
public class ErrorInfo implements Serializable {


    /**
     * Null means the reply carried no error; each method below checks this before reading the
     * code.
     */
    public Error error;

    /**
     * Mirrors the error object of the reply; any field may be null, and only code drives the
     * branching.
     */
    public static class Error {
        public String code;
        public String action;
        public String sn;
        public String message;
        public String reason;
    }

    /**
     * 普通界面
     */
    public int processErrorCode(Context context, String emptyErrorCode) {
        // Returns 0 whenever an error object is present, whatever its code, and -2 when it is
        // absent. For example, code "2422" shows a toast and returns 0, while a null error shows
        // emptyErrorCode as the toast text and returns -2.
        int result = 0;

        if (this.error != null) {
            // A missing code is switched as an empty string, so an error object without a code
            // falls through to the default branch.
            switch (this.error.code != null ? this.error.code : "") {
                // The broadcast goes through the application context, not the passed context, and
                // no toast is shown for this code.
                case "009":
                    // 单点登录
                    Intent intent = new Intent();
                    intent.setAction("com.zaltano.appcommon.login_multi_terminal");
                    MyApplication.getAppContext().sendBroadcast(intent);
                    break;
                // Same pattern as the case above with a different action; again no toast is shown.
                case "111":
                    // 中登
                    Intent intentSession = new Intent();
                    intentSession.setAction("com.zaltano.appcommon.session");
                    MyApplication.getAppContext().sendBroadcast(intentSession);
                    break;
                case "2422":
                    // 班级名字已存在
                    ToastUtil.showToast(context, "班级名字已存在");
                    break;
                case "001":
                    // 服务器异常
                    ToastUtil.showToast(context, "服务器连接异常");
                    break;
                // This case and 2449 read their text from string resources, so the context must be
                // able to supply resources.
                case "3304":
                    // 账号已存在
                    ToastUtil.showToast(context, context.getResources().getString(R.string.login_name_exist));
                    break;
                case "3328":
                    ToastUtil.showToast(context, "改订单不存在");
                    break;
                case "3300":
                    ToastUtil.showToast(context, "手机号码格式不正确");
                    break;
                case "2119":
                    ToastUtil.showToast(context, "短信发送失败");
                    break;
                case "2428": //邀请码无效
                    ToastUtil.showToast(context, "邀请码无效");
                    break;
                case "2449": //优惠券过期
                    ToastUtil.showToast(context, context.getResources().getString(R.string.coupons_expired));
                    break;
                // Each of these codes shows the server's message unchanged, which is what the
                // default branch also does.
                case "3303":
                case "3312":
                case "2264":
                case "2430":
                case "2218":
                case "2406":
                case "3313":
                case "2416":
                case "2122":
                case "2123":
                case "3306":
                case "2622":
                case "2263":
                case "2443":
                case "2619":
                case "2450":
                    ToastUtil.showToast(context, error.message);
                    break;
                // These two show reason instead of message, so the server has to fill reason for
                // them.
                case "2452":
                case "2614":
                    ToastUtil.showToast(context, error.reason);
                    break;
                case "3329":
                    ToastUtil.showToast(context, "创建支付失败");
                    break;
                case "3330":
                    ToastUtil.showToast(context, "刷新支付失败");
                    break;
                case "3331":
                    ToastUtil.showToast(context, "支付宝交易失败");
                    break;
                case "3332":
                    ToastUtil.showToast(context, "免费支付订单失败");
                    break;
                case "3333":
                    ToastUtil.showToast(context, "支付宝交易验证失败");
                    break;
                case "3334":
                    ToastUtil.showToast(context, "支付方式错误");
                    break;
                case "3335":
                    ToastUtil.showToast(context, "订单已支付");
                    break;
                case "3336":
                    ToastUtil.showToast(context, "商品已经有购买记录，不能重复购买");
                    break;
                case "3337":
                    ToastUtil.showToast(context, "创建订单失败");
                    break;
                case "3338":
                    ToastUtil.showToast(context, "使用兑换码支付失败");
                    break;
                case "3339": //该兑换码不存在
                    ToastUtil.showToast(context, "该兑换码不存在");
                    break;
                case "2460": // 兑换码已使用
                    ToastUtil.showToast(context, "该兑换码已使用");
                    break;
                case "3340":
                    ToastUtil.showToast(context, "兑换码没有商品");
                    break;
                case "3307":    //账号不存在
                    ToastUtil.showToast(context, "帐号不存在");
                    break;
                case "2448":
                    ToastUtil.showToast(context, "优惠码已被使用");
                    break;
                case "2459":
                    ToastUtil.showToast(context, "该优惠码类型不支持兑换");
                    break;
                case "2457":
                    ToastUtil.showToast(context, "该订单已选用现金支付方式，为了避免重复支付，不能再使用优惠券");
                    break;
                case "2446":
                    ToastUtil.showToast(context, "优惠码不存在");
                    break;
                case "2451"://类型不支持支付
                    ToastUtil.showToast(context, "该优惠码类型不支持支付");
                    break;
                case "2212":
                    ToastUtil.showToast(context, "登录名不存在，请重新输入");
                    break;
                case "3348": //手机号已被绑定
                    ToastUtil.showToast(context, "手机号已被绑定，不能重复绑定");
                    // 之后再显示服务端返回的信息
                default:
                    ToastUtil.showToast(context, error.message);
                    break;
            }

        } else {
            // 显示通用提示语
            ToastUtil.showToast(context, emptyErrorCode);
            // -2 lets a caller tell a missing error object apart from a handled error, which
            // returns 0.
            result = -2;
        }
        return result;
    }

    /***
     * 普通界面
     */
    public int processErrorCode(Context context) {
        // Returning before the resource lookup avoids a NullPointerException from
        // context.getResources(). The three possible results are then -1 for no context, -2 for no
        // error object and 0 for a handled error.
        if (context == null)
            return -1;
        // The commontips string is the fallback text, shown only when error is null.
        return processErrorCode(context, context.getResources().getString(R.string.commontips));
    }


    /**
     * 验证是否单点登录
     */
    public void catchEcSingleLogin() {
        // Unlike processErrorCode, this method ignores every other code and shows nothing.
        if (error != null) {
            // Calling equals on the constant keeps a null code from throwing.
            if ("009".equals(this.error.code)) {
                // 单点登录
                Intent intent = new Intent();
                intent.setAction("com.zaltano.appcommon.login_multi_terminal");
                MyApplication.getAppContext().sendBroadcast(intent);
            }
        }
    }


    /**
     * 网络链接基本验证
     *
     * @return true 异常  false 正常
     */
    public boolean checkServerError() {//系统错误
        // True only when an error exists and its code is the one the switch maps to the
        // connection-failure toast; the method shows nothing itself.
        return error != null && "001".equals(this.error.code);
    }

}
