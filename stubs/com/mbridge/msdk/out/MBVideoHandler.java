// Stand-in for the MBridge SDK, which no registry here serves: what its reward and interstitial
// video handlers share here. One load serves one video, with no network and no player.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public abstract class MBVideoHandler<L extends VideoListener> {
    private static final String SOURCE = "stand-in";

    private final String placementId;
    private final String unitId;
    protected L listener;
    private boolean ready;

    protected MBVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * Empty here, so the mute mode is ignored; the real handler plays muted or not by it.
     */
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

    /** Plays the loaded video through, then runs the handler's own close callback. */
    protected void play(Runnable close) {
        if (!ready) {
            listener.onShowFail("no video is loaded");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete(unitId, SOURCE);
        close.run();
    }
}
