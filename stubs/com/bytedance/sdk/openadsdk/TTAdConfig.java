// Stand-in for the CSJ SDK, which no registry here serves: the set-up that TTAdSdk.init takes.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        /**
         * The app id is ignored here, unlike the CSJ SDK, whose config keeps it.
         */
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
