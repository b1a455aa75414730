// Stand-in for the Oneway SDK, which no registry here serves: a splash that shows at once and
// finishes after a short countdown on the main looper. It draws nothing.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private static final long COUNTDOWN_MS = 3000;

    private final String placementId;
    private final OWSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        this.finish = listener::onAdFinish;
    }

    public void loadSplashAd() {
        if (!OnewaySdk.isConfigured()) {
            listener.onAdError(OnewaySdkError.NOT_CONFIGURED, placementId);
            return;
        }
        listener.onAdReady();
        listener.onAdShow();
        handler.postDelayed(finish, COUNTDOWN_MS);
    }

    public void destory() {
        handler.removeCallbacks(finish);
    }
}
