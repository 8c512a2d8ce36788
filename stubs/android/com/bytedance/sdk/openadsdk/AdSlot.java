/*
 * Stand-in for the ad SDK's request (the real SDK is not served here).
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
