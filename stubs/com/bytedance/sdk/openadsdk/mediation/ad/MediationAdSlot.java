package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the GroMore mediation slot extras (the stand-in sends them nowhere). */
public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static final class Builder {
        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
