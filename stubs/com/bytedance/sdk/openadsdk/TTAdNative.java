// Stand-in for the CSJ SDK, which no registry here serves: each load serves its ads at once, with
// no network, or refuses through onError when the SDK is not set up or the code id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final int LOAD_REFUSED = -1;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Why the slot can't be served, or null when it can. */
    private static String refusal(AdSlot slot) {
        if (!TTAdSdk.isInit()) {
            return "TTAdSdk is not set up";
        }
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return "the code id is empty";
        }
        return null;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(LOAD_REFUSED, refusal);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getUserID()));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(LOAD_REFUSED, refusal);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(LOAD_REFUSED, refusal);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeExpressAd(context, slot.getExpressViewWidth(), slot.getExpressViewHeight()));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /**
     * The timeout is never used, because the splash is served before this method returns; in the
     * CSJ SDK the timeout bounds the wait, and onTimeout fires when it passes.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(LOAD_REFUSED, refusal);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context));
    }
}
