// Stand-in for the MBridge SDK, which no registry here serves: it records that the SDK is set up.
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private static boolean sInit;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Ignores both arguments, which the real init uses.
     */
    public void init(Map<String, String> configuration, Context context) {
        sInit = true;
    }

    /** Read by the stand-in handlers, which refuse every load until init has run. */
    public static boolean isInit() {
        return sInit;
    }
}
