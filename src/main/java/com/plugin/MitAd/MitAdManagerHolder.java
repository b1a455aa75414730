/*
 * Initializes the ad SDK through MBridgeSDKFactory at most once, guarded by the static sInit flag;
 * init simply delegates to doInit.
 */
package com.plugin.MitAd;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public class MitAdManagerHolder {


    private static boolean sInit;
    private static String TAG = "MitAdManagerHolder";

    public static void init(Context context) {
        doInit(context);
    }

    public static void doInit(Context context) {
        if (!sInit) {

            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            Map<String, String> sdkMap = sdk.getMBConfigurationMap("YOUR_MBRIDGE_APP_ID", "YOUR_MBRIDGE_APP_KEY");
            sdk.init(sdkMap,context);
            
            // Set only after sdk.init returns, so a call that throws leaves the next doInit free
            // to try again.
            sInit = true;
        }
    }
}
