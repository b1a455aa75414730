// Stand-in for the MBridge SDK, which no registry here serves: the interstitial video callbacks.
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadFail(String error);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onShowFail(String error);

    void onVideoAdClicked(String unitId, String adSourceType);

    void onVideoComplete(String unitId, String adSourceType);

    void onAdCloseWithIVReward(boolean isCompleteView, int rewardAmount);

    void onEndcardShow(String unitId, String adSourceType);
}
