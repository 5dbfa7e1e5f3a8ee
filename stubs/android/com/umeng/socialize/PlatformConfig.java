// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
// The platform keys have no platform to reach, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
