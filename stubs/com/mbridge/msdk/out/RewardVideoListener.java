// Stand-in for the MBridge SDK, which no registry here serves: the reward video callbacks.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadFail(String error);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onShowFail(String error);

    void onVideoAdClicked(String unitId, String adSourceType);

    void onVideoComplete(String unitId, String adSourceType);

    void onEndcardShow(String unitId, String adSourceType);
}
