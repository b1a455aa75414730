// Stand-in for the CSJ SDK, which no registry here serves: it records that the SDK is set up.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static TTAdConfig sConfig;

    /**
     * The context is ignored, unlike the CSJ SDK, which sets itself up with it.
     */
    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** Read by the stand-in TTAdNative, which refuses every load until init has run. */
    static boolean isInit() {
        return sConfig != null;
    }
}
