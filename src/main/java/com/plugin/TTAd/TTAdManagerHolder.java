/*
 * Sets up the CSJ SDK once for the plug-in. init runs TTAdSdk.init behind the sInit flag, and get
 * hands out the SDK's TTAdManager only after that, so SDKManager.init must run before any get.
 */
package com.plugin.TTAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * get throws until init has run once.
 */
public class TTAdManagerHolder {
    /**
     * The flag is set only after TTAdSdk.init returns, so an exception thrown there leaves it
     * false and a later init call tries again.
     */
    private static boolean sInit;
    private static String TAG = "TTAdManagerHolder";

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    // Only the first call initialises the SDK, and later contexts are ignored.
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_CSJ_APP_ID")
                    .build());
            sInit = true;
        }
    }
}
