package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the closed GroMore/Pangle SDK entry point (TTAdSdk). No network: init keeps the
 * config, start makes the SDK ready on the main looper; ads then come from {@link TTAdManager}.
 */
public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile TTAdConfig config;
    private static volatile boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        // The context goes unused here, though the Pangle SDK needs it to start.
        config = adConfig;
        ready = false;
    }

    public static void start(Callback callback) {
        TTAdConfig c = config;
        StandIn.MAIN.post(() -> {
            if (c == null || c.getAppId() == null || c.getAppId().isEmpty()) {
                callback.fail(4000, "init with an app id first");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
