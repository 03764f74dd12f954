package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

/** Stand-in for the GroMore mediation privacy config the app subclasses. */
public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public List<String> getCustomAppList() {
        return null;
    }

    public List<String> getCustomDevImeis() {
        return null;
    }

    public boolean isCanUseOaid() {
        return true;
    }
}
