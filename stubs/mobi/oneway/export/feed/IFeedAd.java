// Stand-in for the Oneway SDK, which no registry here serves: a feed ad, of which the plug-in
// reads nothing.
package mobi.oneway.export.feed;

public interface IFeedAd {
}
