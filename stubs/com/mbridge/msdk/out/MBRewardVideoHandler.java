// Stand-in for the MBridge SDK, which no registry here serves: serves one reward video a load,
// with no network and no player.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBRewardVideoHandler {
    private static final String SOURCE = "stand-in";
    private static final float REWARD_AMOUNT = 1;

    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int muteMode) {
    }

    public void load() {
        if (!MBridgeSDK.isInit() || placementId.isEmpty() || unitId.isEmpty()) {
            listener.onVideoLoadFail("MBridge is not set up, or the placement or unit id is empty");
            return;
        }
        ready = true;
        listener.onLoadSuccess(unitId, SOURCE);
        listener.onVideoLoadSuccess(unitId, SOURCE);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId, String userId) {
        if (!ready) {
            listener.onShowFail("no video is loaded");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete(unitId, SOURCE);
        listener.onAdClose(true, rewardId, REWARD_AMOUNT);
    }
}
