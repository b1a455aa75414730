// Stand-in for the CSJ SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Returns a fixed string, where the CSJ SDK reports its own version.
     */
    public String getSDKVersion() {
        return "stand-in";
    }
}
