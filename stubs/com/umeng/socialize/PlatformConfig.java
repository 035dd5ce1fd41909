// Stand-in for Umeng share's PlatformConfig: the app's keys for each platform.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    /**
     * The WeChat app id that WeChat requests are sent under.
     */
    public static String getWeixinId() {
        return weixinId;
    }
}
