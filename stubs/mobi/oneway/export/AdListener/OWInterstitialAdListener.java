// Stand-in for the Oneway SDK, which no registry here serves.
package mobi.oneway.export.AdListener;

public interface OWInterstitialAdListener extends OWVideoAdListener {
}
