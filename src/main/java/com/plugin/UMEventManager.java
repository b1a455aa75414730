/*
 * Forwards an event name to Umeng's MobclickAgent.onEvent with the main activity as context, so it
 * relies on SDKManager.init having stored that activity.
 */
package com.plugin;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the plug-in's funnel events to Umeng analytics.
 */
public class UMEventManager {
    private static final String TAG = "UMEventManager";

    public static void SendUmengEvent(String event) {
        Log.d(TAG, "SendUmengEvent() " + event);
        MobclickAgent.onEvent(SDKManager.getInstance().getMainActivity(), event);
    }
}
