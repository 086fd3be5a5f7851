/*
 * Registers the QQ Zone and WeChat app keys and opens a share board that sends a web link card to
 * whichever platform the user taps. share2 stores the activity first, because the board's click
 * listener and the share callbacks read it through the instance field. On a tap, a UMWeb is built
 * from the URL, title, description and a drawable thumbnail. A second ShareAction then shares it
 * to the chosen platform, and its result, error and cancel callbacks each show a toast. The two
 * text builders format share messages around a class name.
 */
package com.zaltano.acc369common.open.umeng;

import android.app.Activity;
import android.content.Context;

import app.util.ToastUtil;

import com.MyApplication;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zaltano.framework.util.AspLog;
import app.share.ThirdPartyAppKeys;

/**
 * 友盟分享
 */

public class UmengShareHelper {

    public static final String shareUrl = "http://www.download.example/user/v/app-check-download-cloud-stu.html";

    private static final String downloadUrl = "http://www.download.example/edu-official/v/app-check-download-stu.html";

    /**
     * Set by share2 and read later inside its listeners, so the activity from the latest call is
     * the one used for the thumbnail and the toasts.
     */
    private Activity activity;

    private ShareAction shareAction;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private static final String TAG = "UmengShare";

    /**
     * Wraps the class name in full-width brackets ahead of the invite text; a null name is
     * formatted as "null".
     */
    public static String buildClassInviteText(String className) {
        return String.format("【%s】同学们快加入我的班级", className);
    }

    public static String buildTaskText(String className) {
        return String.format("【%s】加入班级，完成老师布置的练习", className);
    }

    /**
     * 初始化第三方平台
     */
    public static void initPlatforms(Context context) {
        // The QQ Zone and WeChat keys are registered before the share API instance is obtained on
        // the next line.
        PlatformConfig.setQQZone(ThirdPartyAppKeys.qqAppIdA, ThirdPartyAppKeys.qqAppKeyA);
        PlatformConfig.setWeixin(ThirdPartyAppKeys.wxAppId, ThirdPartyAppKeys.wxAppSecret);
        UMShareAPI.get(context);
    }

    /**
     * drawableId is a resource ID used for the link thumbnail. Nothing is shared until the user
     * picks a platform on the board.
     */
    public void share2(final Activity activity, final String title, final String text, final int drawableId, final String url) {

        AspLog.e(TAG, "open share .....");

        setActivity(activity);

        // The board lists only WeChat chat, WeChat Moments, WeChat favourites and QQ. This first
        // ShareAction only displays the choices; the actual share happens in the click callback.
        new ShareAction(this.activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The link card is rebuilt on each tap from the values captured from the
                        // share2 arguments.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);//标题
                        UMImage image = new UMImage(UmengShareHelper.this.activity, drawableId);
                        web.setThumb(image);  //缩略图
                        web.setDescription(text);//描述
                        // A separate ShareAction targets only the platform that was tapped.
                        new ShareAction(UmengShareHelper.this.activity).setPlatform(share_media).withMedia(web)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        ToastUtil.showToast(UmengShareHelper.this.activity, "分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        ToastUtil.showToast(UmengShareHelper.this.activity, "分享失败");
                                        // The cause is printed after the toast, so failures stay
                                        // visible in the log.
                                        throwable.printStackTrace();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        ToastUtil.showToast(UmengShareHelper.this.activity, "取消分享");
                                    }
                                })
                                .share();
                    }
                })
                .open();
    }
}
