/*
 * Holds compile-time string constants for WeChat, Weibo and three QQ credential sets, plus a
 * WeChat auth scope and a share scope, which other classes read directly.
 */
package app.share;

public class ThirdPartyAppKeys {

    /**
     * Being static final String constants, these values are inlined into the classes that read
     * them, so a change needs those classes recompiled.
     */
    public static final String wxAppId = "YOUR_WX_APP_ID";
    public static final String wxAppSecret = "YOUR_WX_APP_SECRET";
    public static final String qqAppIdA = "YOUR_QQ_APP_ID_A";
    public static final String qqAppKeyA = "YOUR_QQ_APP_KEY_A";

    public static final String qqAppIdB = "YOUR_QQ_APP_ID_B";
    public static final String qqAppSecretB= "YOUR_QQ_APP_SECRET_B";

    /**
     * snsapi_userinfo is the WeChat OAuth scope that requests the user's profile.
     */
    public static final String wxAuthScope = "snsapi_userinfo";
    public static final String shareScopeAll = "all";

    public static final String wxAppIdAlt = "YOUR_WX_APP_ID_ALT";
    public static final String wxAppSecretAlt = "YOUR_WX_APP_SECRET_ALT";

    public static final String qqAppIdC = "YOUR_QQ_APP_ID_C";
    public static final String qqAppKeyC = "YOUR_QQ_APP_KEY_C";

    public static final String weiboAppId = "YOUR_WEIBO_APP_ID";
    public static final String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
}
