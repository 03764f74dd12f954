package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/** Stand-in for the GroMore/Pangle express feed ad: render answers on the main looper with a placeholder view. */
public final class TTFeedAd {
    private final View view;
    private MediationExpressRenderListener listener;
    private final MediationAdManager manager;

    TTFeedAd(Context context) {
        view = StandIn.placeholder(context, "Feed ad");
        manager = new MediationAdManager(this::destroy);
        StandIn.onFirstAttach(view, () -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, -1, -2, true);
        });
    }

    public View getAdView() {
        return view;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        StandIn.detach(view);
    }
}
