package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the GroMore shown-ad price info. */
public interface MediationAdEcpmInfo {
    String getSdkName();

    String getEcpm();

    int getReqBiddingType();
}
