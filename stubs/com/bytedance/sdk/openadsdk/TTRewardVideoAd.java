// Stand-in for the CSJ SDK, which no registry here serves: a reward video that plays through at
// once when shown, and only once. The reward is verified only for a request that names the user to
// credit.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_NAME = "reward";

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final String userId;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(String userId) {
        this.userId = userId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored, and no player is started.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(userId != null && !userId.isEmpty(), REWARD_AMOUNT, REWARD_NAME);
        listener.onAdClose();
    }
}
