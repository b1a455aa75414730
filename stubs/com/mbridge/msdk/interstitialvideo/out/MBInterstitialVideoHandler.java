// Stand-in for the MBridge SDK, which no registry here serves: its interstitial video handler.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBVideoHandler;

public class MBInterstitialVideoHandler extends MBVideoHandler<InterstitialVideoListener> {
    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void show() {
        play(() -> listener.onAdClose(true));
    }
}
