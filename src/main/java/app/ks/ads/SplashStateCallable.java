/*
 * A Callable that reads state from the splash ad held by an AdHolder, with kind choosing what to
 * read. It yields an Integer for kind 0 and a String or null otherwise, so callers must know which
 * kind they created.
 */
package app.ks.ads;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class SplashStateCallable implements Callable {
    public final int kind;
    public final AdHolder holder;

    public SplashStateCallable(AdHolder adHolder, int n) {
        this.kind = n;
        this.holder = adHolder;
    }

    // kind 0 reports whether the splash ad is usable; any other kind returns its "llsid" extra info
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                KsSplashScreenAd ksSplashScreenAd = this.holder.splashAd;
                // A null ad is treated the same as a disabled one and gives 4.
                return ksSplashScreenAd != null && ksSplashScreenAd.isAdEnable() ? 2 : 4;
            }
            default: {
                AdHolder adHolder = this.holder;
                try {
                    BaseKSAd ad = adHolder.splashAd;
                    if (ad != null) {
                        Object llsid = ad.getMediaExtraInfo().get("llsid");
                        if (llsid != null) {
                            return llsid.toString();
                        }
                    }
                }
                catch (Throwable throwable) {
                }
                return null;
            }
        }
    }
}
