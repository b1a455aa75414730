// Stand-in for the Oneway SDK, which no registry here serves: what its rewarded and interstitial
// ads share here. One load serves one ad, with no network and no player; shown on a finishing
// activity, it ends with an error.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWVideoAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public abstract class OWVideoAd {
    private final String placementId;
    private final OWVideoAdListener listener;
    private boolean ready;

    OWVideoAd(Activity activity, String placementId, OWVideoAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!OnewaySdk.isConfigured()) {
            listener.onSdkError(OnewaySdkError.NOT_CONFIGURED, placementId);
            return;
        }
        if (placementId.isEmpty()) {
            listener.onSdkError(OnewaySdkError.INVALID_PLACEMENT, placementId);
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, String tag) {
        if (!ready) {
            return;
        }
        ready = false;
        OnewayAdCloseType closeType = activity.isFinishing() ? OnewayAdCloseType.ERROR : OnewayAdCloseType.COMPLETED;
        listener.onAdShow(placementId);
        listener.onAdFinish(placementId, closeType, tag);
        listener.onAdClose(placementId, closeType);
    }
}
