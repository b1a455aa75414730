/*
 * Gates access to the SDK's ad manager: init performs SDK initialization once and sets a static
 * flag, and getInstance throws until that has happened, so init must run before any load.
 */
package com.plugin.YLBAd;

import android.content.Context;

import com.wannuosili.sdk.WNAdConfig;
import com.wannuosili.sdk.WNAdManager;
import com.wannuosili.sdk.WNAdSdk;

public class YLBAdManagerHolder
{
    /**
     * Set only after initialize returns; never reset.
     */
    private static boolean sInitYouliangbaoSdk;

    public static WNAdManager getInstance()
    {
        if (!sInitYouliangbaoSdk)
        {
            // YLBAdControl catches this and treats it as a preload failure.
            throw new RuntimeException("WNAdSdk is not init, please check.");
        }
        return WNAdSdk.getAdManager();
    }

    public static void init(Context context)
    {
        doInit(context);
    }

    private static void doInit(Context context)
    {
        // Repeated init calls do nothing; if initialize throws, the flag stays false and the next
        // call retries.
        if (!sInitYouliangbaoSdk)
        {
            WNAdSdk.initialize(new WNAdConfig.Builder()
                    .setAppId("YOUR_APP_ID")
                    .setDebug(false)
                    .setContext(context)
                    .supportMultiProcess(true)
                    .build());
            sInitYouliangbaoSdk = true;
        }
    }
}
