/*
 * Configures the Oneway SDK with a publish id and debug mode off, at most once, guarded by the
 * static sInit; init delegates to doInit.
 */
package com.plugin.OneAD;

import android.content.Context;

import mobi.oneway.export.Ad.OnewaySdk;

public class OneAdManagerHolder {

    private static boolean sInit;
    private static String TAG = "OneAdManagerHolder";

    public static void init(Context context) {
        doInit(context);
    }

    public static void doInit(Context context) {
        if (!sInit) {
            // 初始化Oneway广告
            OnewaySdk.configure(context, "YOUR_ONEWAY_PUBLISH_ID");
            OnewaySdk.setDebugMode(false);

            // Set after both configure calls, so a later doInit skips them entirely.
            sInit = true;
        }
    }

}
