/*
 * Turns ad lifecycle callbacks into game events. Each static method logs its own name and forwards
 * that same string as the event through the SDKManager singleton, so the game's listener receives
 * it; with no listener set, only the log records it.
 */
package com.plugin;

import android.util.Log;

/**
 * The host's handlers that the ad controls call. Each passes an event named after itself to the
 * game.
 */
public class AdConfigManager {
    private static final String TAG = "AdConfigManager";

    public static void onVideoAdCacheHandler() {
        Log.d(TAG, "onVideoAdCacheHandler()");
        SDKManager.getInstance().sendEvent("onVideoAdCacheHandler");
    }

    public static void onVideoAdClosedHandler() {
        Log.d(TAG, "onVideoAdClosedHandler()");
        SDKManager.getInstance().sendEvent("onVideoAdClosedHandler");
    }

    public static void onVideoAdPreLoadFailHandler() {
        Log.d(TAG, "onVideoAdPreLoadFailHandler()");
        SDKManager.getInstance().sendEvent("onVideoAdPreLoadFailHandler");
    }

    /**
     * Unlike its neighbours, this event name has no Handler suffix, and the game receives the
     * exact string.
     */
    public static void onInterstitialFullAdPreLoadFail() {
        Log.d(TAG, "onInterstitialFullAdPreLoadFail()");
        SDKManager.getInstance().sendEvent("onInterstitialFullAdPreLoadFail");
    }

    public static void onFullVideoAdClosedHandler() {
        Log.d(TAG, "onFullVideoAdClosedHandler()");
        SDKManager.getInstance().sendEvent("onFullVideoAdClosedHandler");
    }
}
