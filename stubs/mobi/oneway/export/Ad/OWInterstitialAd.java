// Stand-in for the Oneway SDK, which no registry here serves: its interstitial ad.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;

public class OWInterstitialAd extends OWVideoAd {
    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        super(activity, placementId, listener);
    }
}
