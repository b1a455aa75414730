// Stand-in for the MBridge SDK, which no registry here serves: the interstitial video callbacks.
package com.mbridge.msdk.interstitialvideo.out;

import com.mbridge.msdk.out.VideoListener;

public interface InterstitialVideoListener extends VideoListener {
    void onAdClose(boolean isCompleteView);

    void onAdCloseWithIVReward(boolean isCompleteView, int rewardAmount);
}
