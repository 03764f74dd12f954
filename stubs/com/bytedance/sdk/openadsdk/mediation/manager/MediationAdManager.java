package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the GroMore per-ad mediation manager. The stand-in runs no auction, so there is no
 * shown price; destroy releases the ad's placeholder.
 */
public final class MediationAdManager {
    private final Runnable onDestroy;

    public MediationAdManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return null;
    }

    public boolean isExpress() {
        // Always true here; GroMore reports whether the loaded ad is express-rendered.
        return true;
    }

    public void destroy() {
        onDestroy.run();
    }
}
