// Stand-in for the Oneway SDK, which no registry here serves: the splash callbacks.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdError(OnewaySdkError error, String placementId);

    void onAdFinish();

    void onAdClick();
}
