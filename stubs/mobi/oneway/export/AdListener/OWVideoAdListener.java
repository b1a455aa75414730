// Stand-in for the Oneway SDK, which no registry here serves: the callbacks that its rewarded and
// interstitial listeners share here.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWVideoAdListener {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClick(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType closeType);

    void onAdFinish(String placementId, OnewayAdCloseType closeType, String message);

    void onSdkError(OnewaySdkError error, String placementId);
}
