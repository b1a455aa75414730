// Stand-in for the MBridge SDK, which no registry here serves: the reward video callbacks.
package com.mbridge.msdk.out;

public interface RewardVideoListener extends VideoListener {
    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);
}
