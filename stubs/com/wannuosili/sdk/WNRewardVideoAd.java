// Stand-in for the WN SDK, which no registry here serves: a reward video that plays through at
// once when shown, and only once.
package com.wannuosili.sdk;

import android.app.Activity;

public class WNRewardVideoAd {
    private static final int TYPE_VIDEO = 1;
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_NAME = "reward";

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private final String id;
    private InteractionListener listener;
    private boolean shown;

    WNRewardVideoAd(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return TYPE_VIDEO;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** Never called here: the stand-in serves no download-type ads. */
    public void setDownloadListener(WNAdDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME);
        listener.onAdClose();
    }
}
