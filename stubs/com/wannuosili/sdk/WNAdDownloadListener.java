// Stand-in for the WN SDK, which no registry here serves: the download callbacks.
package com.wannuosili.sdk;

public interface WNAdDownloadListener {
    void onDownloadStarted(long totalBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onDownloadFailed(String fileName, String appName);
}
