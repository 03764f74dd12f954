/*
 * Runnable that calls one of two static timeout handlers on GroMoreRewardAdActivity, passing the
 * activity it was built with.
 */
package com.telnerix.ads.gromore.reward;

public final class RewardAdTask implements Runnable {
    public final int action;
    public final GroMoreRewardAdActivity activity;

    public RewardAdTask(GroMoreRewardAdActivity p0, int p1) {
        this.action = p1;
        this.activity = p0;
    }

    @Override
    public final void run() {
        // Action 0 runs the overall-timeout handler; every other value, such as 1, runs the
        // show-timeout handler.
        switch (this.action) {
            case 0:
                GroMoreRewardAdActivity.onOverallTimeout(this.activity);
                return;
            default:
                GroMoreRewardAdActivity.onShowTimeout(this.activity);
                return;
        }
    }
}
