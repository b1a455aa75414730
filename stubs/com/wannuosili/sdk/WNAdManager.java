// Stand-in for the WN SDK, which no registry here serves: each load serves one reward video at
// once, with no network, or refuses through onError when the SDK is not set up or the slot id is
// empty.
package com.wannuosili.sdk;

public class WNAdManager {
    private static final int LOAD_REFUSED = -1;

    private int loaded;

    WNAdManager() {
    }

    public void loadRewardVideoAd(WNAdSlot slot, WNRewardVideoAd.RewardVideoAdListener listener) {
        if (!WNAdSdk.isInitialized()) {
            listener.onError(LOAD_REFUSED, "WNAdSdk is not set up");
            return;
        }
        if (slot.getSlotId() == null || slot.getSlotId().isEmpty()) {
            listener.onError(LOAD_REFUSED, "the slot id is empty");
            return;
        }
        listener.onLoad(new WNRewardVideoAd(slot.getSlotId() + "-" + (++loaded)));
    }
}
