package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the GroMore mediation init config. */
public final class MediationConfig {
    private MediationConfig() {
    }

    public static final class Builder {
        /**
         * The info is dropped; GroMore uses it to place the user in traffic segments.
         */
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
