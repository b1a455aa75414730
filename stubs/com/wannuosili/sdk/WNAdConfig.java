// Stand-in for the WN SDK, which no registry here serves: the set-up that WNAdSdk.initialize takes.
package com.wannuosili.sdk;

import android.content.Context;

public class WNAdConfig {
    private WNAdConfig() {
    }

    public static class Builder {
        /**
         * Setters here drop their arguments; the real builder keeps them.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public WNAdConfig build() {
            return new WNAdConfig();
        }
    }
}
