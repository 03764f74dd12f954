package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the closed Umeng SDK set-up (UMConfigure): nothing to set up, no network. */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
