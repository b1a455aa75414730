/*
 * Wraps another network's splash, interstitial, rewarded and feed ads behind IAdControl as a
 * lazily created singleton. Load calls take the slot id whole and send null or empty ids to
 * AdConfigManager's preload-fail handlers. Otherwise they create an ad object whose listener sets
 * a loaded flag on onAdReady and clears it on onAdShow. The show methods require that flag, a
 * non-null ad object and the ad's own isReady. Splash error and finish both end in
 * onSplashFinished, which releases the splash ad and hands control back to SDKManager. A rewarded
 * ad that finishes completed reaches SDKManager.onSendReward.
 */
package com.plugin.OneAD;

import android.util.Log;

import com.plugin.AdConfigManager;
import com.plugin.AdControl.IAdControl;
import com.plugin.SDKManager;
import com.plugin.UMEventManager;

import java.util.List;

import mobi.oneway.export.Ad.OWFeedAd;
import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OneAdControl implements IAdControl {
    private static OneAdControl instance = null;

    private String TAG = "OneAdControl";

    /**
     * Kept so onSplashFinished can destroy the splash ad after it errors or finishes; null until
     * showSplashAd runs.
     */
    private OWSplashAd mSplashAd = null;
    private OWInterstitialAd mIntersticeAd = null;
    private OWRewardedAd mRewardAd = null;

    /**
     * Set by the rewarded listener's onAdReady and cleared on each new load and on show;
     * showRewardAd returns early while it is false.
     */
    private boolean isRewardAdLoaded = false;
    private boolean isIntersticeAdLoaded = false;

    /**
     * Lazily creates the single instance with the same double null check as MitAdControl.
     */
    public static OneAdControl getInstance() {
        if (instance == null) {
            synchronized (OneAdControl.class) {
                if (instance == null) {
                    instance = new OneAdControl();
                }
            }
        }

        return instance;
    }

    public void init() {

    }

    public void showBannerAd() {

    }

    public void hideBannerAd() {

    }

    public void showNativeAd() {
        OWFeedAdListener adListener = new OWFeedAdListener() {
            @Override
            public void onAdLoad(List<IFeedAd> ads) {
                // 加载feed信息流成功
            }

            @Override
            public void onError(OnewaySdkError error, String message) {
                // 加载feed信息流失败回调
            }
        };
        OWFeedAd owFeedAd = new OWFeedAd(SDKManager.getInstance().getMainActivity(), "");
        owFeedAd.load(adListener);
    }

    public void hideNativeAd() {

    }

    /**
     * Creates the splash ad and starts loading at once. Both onAdError and onAdFinish lead to
     * onSplashFinished, while ready, show and click only log.
     */
    public void showSplashAd() {
        Log.d(TAG, "showSplashAd()");
        // 接入闪屏广告
        OWSplashAdListener splashListener = new OWSplashAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "showSplashAd() onAdReady");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "showSplashAd() onAdShow");
            }

            @Override
            public void onAdError(OnewaySdkError error, String placementId) {
                Log.d(TAG, "showSplashAd() onAdError " + error.toString() + " " + placementId);

                onSplashFinished();
            }

            @Override
            public void onAdFinish() {
                Log.d(TAG, "showSplashAd() onAdFinish");

                onSplashFinished();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "showSplashAd() onAdClick");
            }
        };

        mSplashAd = new OWSplashAd(SDKManager.getInstance().getMainActivity(), "",splashListener);
        mSplashAd.loadSplashAd();
    }

    /**
     * Destroys the current splash ad if one exists, then notifies SDKManager. The notice is sent
     * even when mSplashAd is null, for example if this runs before showSplashAd.
     */
    public void onSplashFinished() {
        Log.d(TAG, "onSplashFinished()");
        if (mSplashAd != null) {
            mSplashAd.destory();
        }

        SDKManager.getInstance().onSplashAdFinished();
    }

    /**
     * The null check comes first so isReady is never called on a null ad. Any false condition logs
     * one failure message and nothing is shown.
     */
    public void showIntersticeAd() {
        Log.d(TAG, "showIntersticeAd()");
        if (mIntersticeAd != null && mIntersticeAd.isReady() && isIntersticeAdLoaded) {
            mIntersticeAd.show(SDKManager.getInstance().getMainActivity(), "interstitial");
        } else {
            Log.d(TAG, "showIntersticeAd() play ad failed");
        }
    }

    /**
     * Checks in order: loaded flag, non-null ad, then the ad's isReady. The show passes the main
     * activity and the "reward" string.
     */
    public void showRewardAd() {
        Log.d(TAG, "showRewardAd()");
        if (!isRewardAdLoaded) {
            Log.d(TAG, "showRewardAd() isRewardAdLoaded is false");
            return;
        }

        if (mRewardAd == null) {
            Log.d(TAG, "showRewardAd() mRewardAd is null");
            return;
        }

        if(!mRewardAd.isReady()) {
            Log.d(TAG, "showRewardAd() mRewardAd is not ready");
            return;
        }

        mRewardAd.show(SDKManager.getInstance().getMainActivity(), "reward");
    }

    /**
     * Unlike MitAdControl, slot_id is used unsplit; null or empty is rejected before any listener
     * or ad object is built.
     */
    public void loadIntersticeAd(String slot_id) {
        Log.d(TAG, "loadIntersticeAd() " + slot_id);


        if (slot_id == null || slot_id.isEmpty()) {
            Log.d(TAG, "loadIntersticeAd() slot_id is not valid.");
            AdConfigManager.onInterstitialFullAdPreLoadFail();
            return;
        }

        // The listener reads slot_id only for log messages, which works because the parameter is
        // never reassigned in this method.
        OWInterstitialAdListener fullListener = new OWInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "loadIntersticeAd() onAdReady" + slot_id);
                isIntersticeAdLoaded = true;
            }

            @Override
            public void onAdShow(String placeId) {
                Log.d(TAG, "loadIntersticeAd() onAdShow" + slot_id + " " + placeId);
                // Clearing on show means a second showIntersticeAd returns early until another
                // onAdReady arrives. Show, close and finish do not call AdConfigManager in this
                // listener.
                isIntersticeAdLoaded = false;
            }

            @Override
            public void onAdClick(String placeId) {
                Log.d(TAG, "loadIntersticeAd() onAdClick" + slot_id + " " + placeId);
            }

            @Override
            public void onAdClose(String placeId, OnewayAdCloseType closeType) {
                Log.d(TAG, "loadIntersticeAd() onAdClose" + slot_id + " " + placeId + " " + closeType);
            }

            @Override
            public void onAdFinish(String placeId, OnewayAdCloseType closeType, String message) {
                Log.d(TAG, "loadIntersticeAd() onAdFinish" + slot_id + " " + placeId + " " + closeType + " " + message);
            }


            @Override
            public void onSdkError(OnewaySdkError error, String placementId) {
                Log.d(TAG, "loadIntersticeAd() onSdkError" + slot_id + " " + error + " " + placementId);

                // SDK errors from this ad are reported as preload failures and leave
                // isIntersticeAdLoaded unchanged.
                AdConfigManager.onInterstitialFullAdPreLoadFail();
            }
        };

        // Reset after the listener is built but before the new ad object replaces the old one, so
        // the previous ad's ready state cannot carry over.
        isIntersticeAdLoaded = false;
        mIntersticeAd = new OWInterstitialAd(SDKManager.getInstance().getMainActivity(), slot_id, fullListener);
        if (mIntersticeAd != null) {
            mIntersticeAd.loadAd();
        } else {
            Log.d(TAG, "loadIntersticeAd() mIntersticeAd is null");
            AdConfigManager.onInterstitialFullAdPreLoadFail();
        }
    }

    public void loadRewardAd(String slot_id) {
        Log.d(TAG, "loadRewardAd() " + slot_id);

        if (slot_id == null || slot_id.isEmpty()) {
            Log.d(TAG, "loadRewardAd() slot_id is not valid.");
            AdConfigManager.onVideoAdPreLoadFailHandler();
            return;
        }

        OWRewardedAdListener rewardVideoListener = new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "loadRewardAd() onAdReady " + slot_id);

                UMEventManager.SendUmengEvent("ALL_REWARD_LOAD_SUCCESS");
                UMEventManager.SendUmengEvent("ONE_REWARD_LOAD_SUCCESS");

                isRewardAdLoaded = true;
            }

            @Override
            public void onAdShow(String s) {
                Log.d(TAG, "loadRewardAd() onAdShow " + slot_id + " " + s);
                UMEventManager.SendUmengEvent("ALL_REWARD_SHOW");
                UMEventManager.SendUmengEvent("ONE_REWARD_SHOW");

                isRewardAdLoaded = false;

                // AdConfigManager's close handler is called when the video shows, not in
                // onAdClose, which only logs.
                AdConfigManager.onVideoAdClosedHandler();
            }

            @Override
            public void onAdClick(String s) {
                Log.d(TAG, "loadRewardAd() onAdClick " + slot_id + " " + s);

                UMEventManager.SendUmengEvent("ALL_REWARD_CLICK");
                UMEventManager.SendUmengEvent("ONE_REWARD_CLICK");
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType closeType) {
                Log.d(TAG, "loadRewardAd() onAdClose " + slot_id + " " + s + " " + closeType);
            }

            @Override
            public void onAdFinish(String s, OnewayAdCloseType closeType, String rewards) {
                Log.d(TAG, "loadRewardAd() onAdFinish " + slot_id + " " + s + " " + closeType + " "  +rewards);
                // These reward and complete events are sent on every finish, before the closeType
                // check decides whether the reward is granted.
                UMEventManager.SendUmengEvent("ALL_REWARD_ONREWARD");
                UMEventManager.SendUmengEvent("ONE_REWARD_ONREWARD");

                UMEventManager.SendUmengEvent("ALL_REWARD_COMPLETE");
                UMEventManager.SendUmengEvent("ONE_REWARD_COMPLETE");
                // The reward is granted from onAdFinish, only when closeType reports a completed view.
                if (closeType == OnewayAdCloseType.COMPLETED) {
                    onSendReward();
                }
            }

            @Override
            public void onSdkError(OnewaySdkError error, String placementId) {
                Log.d(TAG, "loadRewardAd() onSdkError " + slot_id + " " + error + " " + placementId);

                // Errors are reported through the preload-fail handler and do not change
                // isRewardAdLoaded.
                AdConfigManager.onVideoAdPreLoadFailHandler();
            }


        };

        isRewardAdLoaded = false;
        mRewardAd = new OWRewardedAd(SDKManager.getInstance().getMainActivity(), slot_id, rewardVideoListener);
        if (mRewardAd != null) {
            // Load events go out only once the ad object exists, just before loadAd starts the
            // request.
            UMEventManager.SendUmengEvent("ALL_REWARD_LOAD");
            UMEventManager.SendUmengEvent("ONE_REWARD_LOAD");

            mRewardAd.loadAd();
        } else {
            Log.d(TAG, "loadRewardAd() mRewardAd is null");
            AdConfigManager.onVideoAdPreLoadFailHandler();
        }
    }

    /**
     * Uses a fixed slot id, which passes the null/empty check and is handed to the SDK unchanged.
     */
    public void loadIntersticeAdDefault() {
        Log.d(TAG, "loadIntersticeAdDefault()");
        loadIntersticeAd("DG9G2OWXE695ZKZE");
    }

    public void loadRewardAdDefault() {
        Log.d(TAG, "loadRewardAdDefault()");
        loadRewardAd("GUTQTMVAQ3E28EO8");
    }

    /**
     * Returns only the flag; showIntersticeAd also requires the ad's isReady, so true here does
     * not guarantee a show.
     */
    public boolean isIntersticeAdValid() {
        return isIntersticeAdLoaded;
    }

    public boolean isRewardAdValid() {
        return isRewardAdLoaded;
    }

    /**
     * Logs, then forwards to SDKManager; reached from onAdFinish only when closeType is COMPLETED.
     */
    public void onSendReward() {
        Log.d(TAG, "onSendReward()");
        SDKManager.getInstance().onSendReward();
    }
}
