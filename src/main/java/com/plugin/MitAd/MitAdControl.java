/*
 * Wraps one ad network's reward-video and interstitial-video handlers behind IAdControl as a
 * lazily created singleton. A load call splits a slot string into placement and unit ids, builds a
 * handler with a listener, and starts loading. The listener sets a loaded flag, which the matching
 * show call and the is...Valid getters read. Show must follow a load whose success callback has
 * run, and a showing ad clears the flag again, so each load serves one show. Load failures go to
 * AdConfigManager's preload-fail handlers, and a completed reward video calls
 * SDKManager.onSendReward.
 */
package com.plugin.MitAd;

import android.util.Log;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardVideoListener;
import com.plugin.AdConfigManager;
import com.plugin.AdControl.IAdControl;
import com.plugin.SDKManager;
import com.plugin.UMEventManager;

public class MitAdControl implements IAdControl {
    /**
     * Shared instance returned by getInstance; null until the first call.
     */
    private static MitAdControl instance = null;
    private String TAG = "MitAdControl";

    /**
     * Handler from the latest loadRewardAd call; each load replaces it, so showRewardAd always
     * uses the most recent one.
     */
    private MBRewardVideoHandler mRewardAd = null;
    private MBInterstitialVideoHandler mIntersticeAd = null;

    /**
     * Set true only by the reward listener's onVideoLoadSuccess. Cleared on each new load, on show
     * and on show failure; showRewardAd refuses to run while it is false.
     */
    private boolean isRewardAdLoaded = false;
    /**
     * Set true by the interstitial listener's onLoadSuccess, not its onVideoLoadSuccess. Cleared
     * on each new load and on show, but not on show failure.
     */
    private boolean isIntersticeAdLoaded = false;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each constructing one.
     */
    public static MitAdControl getInstance() {
        if (instance == null) {
            synchronized (MitAdControl.class) {
                if (instance == null) {
                    instance = new MitAdControl();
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

    }

    public void hideNativeAd() {

    }

    public void showSplashAd() {

    }

    public void onSplashFinished() {

    }

    /**
     * Shows the interstitial only when three checks pass in order: the loaded flag, a non-null
     * handler and the handler's own isReady. Any failed check logs and returns without notifying
     * AdConfigManager.
     */
    public void showIntersticeAd() {
        Log.d(TAG, "showIntersticeAd()");
        if (!isIntersticeAdLoaded) {
            Log.d(TAG, "showIntersticeAd() isIntersticeAdLoaded is false");
            return;
        }

        if (mIntersticeAd == null) {
            Log.d(TAG, "showIntersticeAd() mIntersticeAd is null");
            return;
        }

        if(!mIntersticeAd.isReady()) {
            Log.d(TAG, "showIntersticeAd() mIntersticeAd is not ready");
            return;
        }

        mIntersticeAd.show();
    }

    /**
     * Same three-step guard as showIntersticeAd; the show call passes the token from SDKManager
     * along with the fixed string "1".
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

        mRewardAd.show("1", SDKManager.getInstance().getToken());
    }

    /**
     * Expects slot_id as placement and unit ids joined by an underscore; it must not be null,
     * since split runs on it directly.
     */
    public void loadIntersticeAd(String slot_id) {
        Log.d(TAG, "loadIntersticeAd() " + slot_id);
        // For example "286772_454547" splits into "286772" and "454547", and parts beyond the
        // second are ignored. "286772" or "286772_" yields one element because split drops
        // trailing empty strings, so the load fails.
        String[] slot_ids = slot_id.split("_");
        if (slot_ids.length < 2) {
            Log.d(TAG, "loadIntersticeAd() split slot_id failed");
            AdConfigManager.onInterstitialFullAdPreLoadFail();
            return;
        }

        String placement_id = slot_ids[0];
        String unit_id = slot_ids[1];

        Log.d(TAG, "loadIntersticeAd() " + placement_id + " " + unit_id);

        // Cleared before the new handler exists, so a flag left over from an earlier load cannot
        // make showIntersticeAd trust an ad that is not loaded yet.
        isIntersticeAdLoaded = false;

        InterstitialVideoListener fullListener = new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(String unitId, String adSourceType) {
                Log.d(TAG, "loadIntersticeAd() onLoadSuccess " + unitId + " " + adSourceType);
                // Readiness is marked on this callback; onVideoLoadSuccess below only logs.
                isIntersticeAdLoaded = true;
            }

            @Override
            public void onVideoLoadSuccess(String unitId, String adSourceType) {
                Log.d(TAG, "loadIntersticeAd() onVideoLoadSuccess " + unitId + " " + adSourceType);
            }

            @Override
            public void onVideoLoadFail(String s) {
                Log.d(TAG, "loadIntersticeAd() onVideoLoadFail " + s);

                // A video load failure is reported through the same preload-fail handler as a
                // malformed slot_id.
                AdConfigManager.onInterstitialFullAdPreLoadFail();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "loadIntersticeAd() onAdShow ");

                // Clearing on show makes the next showIntersticeAd return early until another load
                // succeeds. AdConfigManager hears of the close here, at show time, while onAdClose
                // only logs.
                isIntersticeAdLoaded = false;

                AdConfigManager.onFullVideoAdClosedHandler();
            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                Log.d(TAG, "loadIntersticeAd() onAdClose ");
            }

            @Override
            public void onShowFail(String s) {
                Log.d(TAG, "loadIntersticeAd() onShowFail ");

                // A failed show reports through the same close handler as onAdShow but leaves
                // isIntersticeAdLoaded as it was.
                AdConfigManager.onFullVideoAdClosedHandler();
            }

            @Override
            public void onVideoAdClicked(String unitId, String adSourceType) {
                Log.d(TAG, "loadIntersticeAd() onVideoAdClicked " + unitId + " " + adSourceType);
            }

            @Override
            public void onVideoComplete(String unitId, String adSourceType) {
                Log.d(TAG, "loadIntersticeAd() onVideoComplete " + unitId + " " + adSourceType);
            }

            @Override
            public void onAdCloseWithIVReward(boolean isCompleteView, int rewardAmount) {
                Log.d(TAG, "loadIntersticeAd() onAdCloseWithIVReward " + isCompleteView + " " + rewardAmount);
            }

            @Override
            public void onEndcardShow(String unitId, String adSourceType) {
                Log.d(TAG, "loadIntersticeAd() onEndcardShow " + unitId + " " + adSourceType);
            }
        };

        // Replaces any earlier handler; the listener above is attached before load() starts the
        // request.
        mIntersticeAd = new MBInterstitialVideoHandler(SDKManager.getInstance().getMainActivity(),
                placement_id, unit_id);

        if (mIntersticeAd != null) {
            mIntersticeAd.setInterstitialVideoListener(fullListener);
            mIntersticeAd.playVideoMute(2);
            mIntersticeAd.load();
        } else {
            Log.d(TAG, "loadIntersticeAd() mIntersticeAd is null ");
            AdConfigManager.onInterstitialFullAdPreLoadFail();
        }
    }

    public void loadRewardAd(String slot_id) {
        Log.d(TAG, "loadRewardAd() " + slot_id);

        String[] slot_ids = slot_id.split("_");
        if ( slot_ids.length < 2) {
            Log.d(TAG, "loadRewardAd() split slot_id failed");
            AdConfigManager.onVideoAdPreLoadFailHandler();
            return;
        }

        String placement_id = slot_ids[0];
        String unit_id = slot_ids[1];

        Log.d(TAG, "loadRewardAd() " + placement_id + " " + unit_id);

        // Reset before the new load for the same reason as in loadIntersticeAd.
        isRewardAdLoaded = false;

        RewardVideoListener rewardVideoListener = new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String unitId, String adSourceType) {
                Log.d(TAG, "loadRewardAd() onLoadSuccess " + unitId + " " + adSourceType);
            }

            @Override
            public void onVideoLoadSuccess(String unitId, String adSourceType) {
                Log.d(TAG, "loadRewardAd() onVideoLoadSuccess " + unitId + " " + adSourceType);

                UMEventManager.SendUmengEvent("ALL_REWARD_LOAD_SUCCESS");
                UMEventManager.SendUmengEvent("MIT_REWARD_LOAD_SUCCESS");

                // Unlike the interstitial flow, readiness is marked on onVideoLoadSuccess, and
                // onLoadSuccess above only logs.
                isRewardAdLoaded = true;
            }

            @Override
            public void onVideoLoadFail(String s) {
                Log.d(TAG, "loadRewardAd() onVideoLoadFail " + s);

                AdConfigManager.onVideoAdPreLoadFailHandler();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "loadRewardAd() onAdShow ");

                // Cleared as soon as the video shows, and AdConfigManager's close handler runs
                // here rather than in onAdClose.
                isRewardAdLoaded = false;

                UMEventManager.SendUmengEvent("ALL_REWARD_SHOW");
                UMEventManager.SendUmengEvent("MIT_REWARD_SHOW");

                AdConfigManager.onVideoAdClosedHandler();
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmout) {
                Log.d(TAG, "loadRewardAd() onAdClose " + isCompleteView + " " + rewardName + " " + rewardAmout);
            }

            @Override
            public void onShowFail(String s) {
                Log.d(TAG, "loadRewardAd() onShowFail " + s);

                // Unlike the interstitial listener, a failed show also clears the flag, so a
                // reload is needed before the next showRewardAd.
                isRewardAdLoaded = false;

                AdConfigManager.onVideoAdClosedHandler();
            }

            @Override
            public void onVideoAdClicked(String unitId, String adSourceType) {
                Log.d(TAG, "loadRewardAd() onVideoAdClicked " + unitId + " " + adSourceType);

                UMEventManager.SendUmengEvent("ALL_REWARD_CLICK");
                UMEventManager.SendUmengEvent("MIT_REWARD_CLICK");
            }

            @Override
            public void onVideoComplete(String unitId, String adSourceType) {
                Log.d(TAG, "loadRewardAd() onVideoComplete()" + unitId + " " + adSourceType);

                UMEventManager.SendUmengEvent("ALL_REWARD_ONREWARD");
                UMEventManager.SendUmengEvent("MIT_REWARD_ONREWARD");

                UMEventManager.SendUmengEvent("ALL_REWARD_COMPLETE");
                UMEventManager.SendUmengEvent("MIT_REWARD_COMPLETE");

                // The reward is granted when the video completes; onAdClose neither checks
                // isCompleteView nor calls onSendReward.
                onSendReward();
            }

            @Override
            public void onEndcardShow(String unitId, String adSourceType) {
                Log.d(TAG, "loadRewardAd() onEndcardShow()" + unitId + " " + adSourceType);
            }
        };

        mRewardAd = new MBRewardVideoHandler(SDKManager.getInstance().getMainActivity(),
                placement_id, unit_id);

        if (mRewardAd != null) {
            // Load events go out before load() is called, so they count attempts whether or not
            // the load later succeeds.
            UMEventManager.SendUmengEvent("ALL_REWARD_LOAD");
            UMEventManager.SendUmengEvent("MIT_REWARD_LOAD");

            mRewardAd.setRewardVideoListener(rewardVideoListener);
            mRewardAd.playVideoMute(2);
            mRewardAd.load();
        } else {
            Log.d(TAG, "loadRewardAd() mRewareAd is null ");
            AdConfigManager.onVideoAdPreLoadFailHandler();
        }
    }

    /**
     * Loads the interstitial with a fixed slot string, which goes through the same split and
     * length check as a caller-supplied one.
     */
    public void loadIntersticeAdDefault() {
        Log.d(TAG, "loadIntersticeAdDefault()");
        loadIntersticeAd("286772_454547");
    }

    public void loadRewardAdDefault() {
        Log.d(TAG, "loadRewardAdDefault()");
        loadRewardAd("286365_453683");
    }

    /**
     * Reports only the loaded flag and does not consult the handler's isReady, which
     * showIntersticeAd also checks.
     */
    public boolean isIntersticeAdValid() {
        return isIntersticeAdLoaded;
    }

    public boolean isRewardAdValid() {
        return isRewardAdLoaded;
    }

    /**
     * Forwards the reward to SDKManager; called from the reward listener's onVideoComplete.
     */
    public void onSendReward() {
        SDKManager.getInstance().onSendReward();
    }
}
