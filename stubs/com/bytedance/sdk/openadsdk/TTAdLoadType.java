package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle load type. */
public enum TTAdLoadType {
    PRELOAD
}
