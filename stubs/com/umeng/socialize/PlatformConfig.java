/*
 * Stand-in for the Umeng share SDK, which is not served. Sharing is not rebuilt here,
 * so nothing reads the platform keys and they are not kept.
 */
package com.umeng.socialize;

public class PlatformConfig {

    /**
     * These setters drop the keys, unlike the Umeng SDK, whose PlatformConfig stores them for its
     * share platforms.
     */
    public static void setQQZone(String id, String key) {
    }

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }
}
