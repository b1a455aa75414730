// Stand-in for the WN SDK, which no registry here serves: it records that the SDK is set up.
package com.wannuosili.sdk;

public class WNAdSdk {
    private static final WNAdManager manager = new WNAdManager();
    private static WNAdConfig sConfig;

    public static void initialize(WNAdConfig config) {
        sConfig = config;
    }

    public static WNAdManager getAdManager() {
        return manager;
    }

    /** Read by the stand-in WNAdManager, which refuses every load until initialize has run. */
    static boolean isInitialized() {
        return sConfig != null;
    }
}
