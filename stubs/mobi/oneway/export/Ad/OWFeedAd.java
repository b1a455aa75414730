// Stand-in for the Oneway SDK, which no registry here serves: a feed load that serves one ad.
package mobi.oneway.export.Ad;

import android.app.Activity;

import java.util.Collections;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OWFeedAd {
    private final String placementId;

    public OWFeedAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void load(OWFeedAdListener listener) {
        if (!OnewaySdk.isConfigured()) {
            listener.onError(OnewaySdkError.NOT_CONFIGURED, placementId);
            return;
        }
        listener.onAdLoad(Collections.singletonList(new IFeedAd() {
        }));
    }
}
