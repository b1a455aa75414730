// Stand-in for the WN SDK, which no registry here serves: an ad request. It keeps the slot id,
// which the stand-in reads; the rest only matters to the real ad server.
package com.wannuosili.sdk;

public class WNAdSlot {
    private final String slotId;

    private WNAdSlot(String slotId) {
        this.slotId = slotId;
    }

    String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public WNAdSlot build() {
            return new WNAdSlot(slotId);
        }
    }
}
