// Stand-in for the MBridge SDK, which no registry here serves: the callbacks that its reward and
// interstitial video listeners share here.
package com.mbridge.msdk.out;

public interface VideoListener {
    void onLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadSuccess(String unitId, String adSourceType);

    void onVideoLoadFail(String error);

    void onAdShow();

    void onShowFail(String error);

    void onVideoAdClicked(String unitId, String adSourceType);

    void onVideoComplete(String unitId, String adSourceType);

    void onEndcardShow(String unitId, String adSourceType);
}
