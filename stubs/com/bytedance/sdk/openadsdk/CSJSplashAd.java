/*
 * A tap anywhere closes the ad as a skip and onSplashAdClick never fires, whereas the Pangle
 * splash reports a tap on the ad as a click.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/**
 * Stand-in for the GroMore/Pangle splash ad: a placeholder view; shown when attached, closed by a
 * tap (type 1, skip) or after {@link StandIn#PLAY_MS} (type 2, countdown).
 */
public final class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;
    private final Runnable countdown = () -> close(2);
    private final MediationAdManager manager;

    CSJSplashAd(Context context) {
        view = StandIn.placeholder(context, "Splash ad\n(tap to skip)");
        manager = new MediationAdManager(() -> {
            StandIn.MAIN.removeCallbacks(countdown);
            StandIn.detach(view);
        });
        view.setOnClickListener(v -> close(1));
        StandIn.onFirstAttach(view, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            StandIn.MAIN.postDelayed(countdown, StandIn.PLAY_MS);
        });
    }

    private void close(int type) {
        StandIn.MAIN.removeCallbacks(countdown);
        if (listener != null) listener.onSplashAdClose(this, type);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }
}
