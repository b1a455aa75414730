// Stand-in for the MBridge SDK, which no registry here serves: its reward video handler.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends MBVideoHandler<RewardVideoListener> {
    private static final float REWARD_AMOUNT = 1;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(String rewardId, String userId) {
        play(() -> listener.onAdClose(true, rewardId, REWARD_AMOUNT));
    }
}
