/*
 * Reads one value from a RewardAdHolder's reward video ad as a Callable task. The kind fixed at
 * construction chooses which value is read, so the same class serves both the status query and the
 * extra-info query.
 */
package app.ks.ads;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public final class KsAdInfoCallable implements Callable {
    public final int kind;
    public final RewardAdHolder holder;

    public KsAdInfoCallable(RewardAdHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Kind 0 yields the ad status code; any other kind yields the ad's "llsid".
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                KsRewardVideoAd video = holder.rewardVideoAd;
                // Both a null ad and an ad that reports itself disabled give 4. Only an enabled ad
                // gives 2.
                return (video != null && video.isAdEnable()) ? 2 : 4;
            default:
                try {
                    BaseKSAd ksAd = holder.rewardVideoAd;
                    if (ksAd != null) {
                        Object llsid = ksAd.getMediaExtraInfo().get("llsid");
                        if (llsid != null) {
                            return llsid.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
        }
    }
}
