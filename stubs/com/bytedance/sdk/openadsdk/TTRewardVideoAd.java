package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/**
 * Stand-in for the GroMore/Pangle rewarded video. The show is a placeholder over the activity; the
 * reward callbacks come only after it played to the end ({@link StandIn#PLAY_MS}), a tap before
 * that closes it with no reward.
 */
public final class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private View view;
    private final MediationAdManager manager = new MediationAdManager(() -> StandIn.detach(view));

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public RewardAdInteractionListener getRewardAdInteractionListener() {
        return listener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        view = StandIn.playFullScreen(activity, "Rewarded ad", l::onAdShow, () -> {
            l.onVideoComplete();
            // The amount and name are fixed here, where the SDK passes the slot's configured
            // reward; bar clicks, skips and video errors are never reported.
            l.onRewardVerify(true, 1, "reward", 0, null);
            l.onRewardArrived(true, 0, new Bundle());
        }, l::onAdClose);
    }
}
