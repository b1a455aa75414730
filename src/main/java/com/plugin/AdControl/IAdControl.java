/*
 * A common contract for ad networks. Load methods take a slot id or fall back to a default, the
 * valid checks tell whether a loaded ad is ready, and the show methods play it.
 */
package com.plugin.AdControl;

/**
 * One ad network behind one type, so that a caller drives MBridge or Oneway the same way.
 */
public interface IAdControl {
    void init();

    void showBannerAd();

    void hideBannerAd();

    void showNativeAd();

    void hideNativeAd();

    void showSplashAd();

    void onSplashFinished();

    void showIntersticeAd();

    void showRewardAd();

    void loadIntersticeAd(String slot_id);

    void loadRewardAd(String slot_id);

    void loadIntersticeAdDefault();

    void loadRewardAdDefault();

    boolean isIntersticeAdValid();

    boolean isRewardAdValid();

    void onSendReward();
}
