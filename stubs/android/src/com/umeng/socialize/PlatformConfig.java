// Stand-in for the Umeng share SDK: keeps the platform keys it is given.
package com.umeng.socialize;

/**
 * App keys of the share platforms.
 */
public class PlatformConfig {
    private static String qqZoneId;
    private static String qqZoneKey;
    private static String weixinId;
    private static String weixinSecret;

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
