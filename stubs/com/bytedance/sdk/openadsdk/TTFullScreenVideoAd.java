package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/** Stand-in for the GroMore/Pangle full-screen (interstitial) video: a placeholder over the activity. */
public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private View view;
    private final MediationAdManager manager = new MediationAdManager(() -> StandIn.detach(view));

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        // A tap before the end gives onAdClose alone and never onSkippedVideo, which the SDK
        // reports for a skipped video.
        view = StandIn.playFullScreen(activity, "Interstitial ad", l::onAdShow, l::onVideoComplete, l::onAdClose);
    }
}
