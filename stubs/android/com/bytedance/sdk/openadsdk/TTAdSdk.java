/*
 * Stand-in for the ad SDK's entry point (the real SDK is not served by any registry here).
 * It only records the config it is given; it has no ads to give.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdConfig sConfig;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Always reports success at once; the real SDK initializes asynchronously and may call fail.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sConfig = config;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return sConfig != null;
    }

    public static void updateAdConfig(TTAdConfig config) {
        if (sConfig != null) {
            sConfig.data = config.data;
        }
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative();
    }
}
