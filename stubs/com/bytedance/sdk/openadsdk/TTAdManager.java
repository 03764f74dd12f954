package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the GroMore/Pangle ad manager: hands out ad loaders. */
public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}
