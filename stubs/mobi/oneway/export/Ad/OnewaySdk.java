// Stand-in for the Oneway SDK, which no registry here serves: it records that the SDK is configured.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    private static boolean sConfigured;

    public static void configure(Context context, String publishId) {
        sConfigured = true;
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /** Read by the stand-in ads, which refuse every load until configure has run. */
    static boolean isConfigured() {
        return sConfigured;
    }
}
