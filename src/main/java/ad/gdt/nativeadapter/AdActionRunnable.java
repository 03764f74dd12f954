/*
 * Packages one deferred ad operation as a Runnable. The constructor stores an integer kind, a
 * target holder and an argument, and run() casts target and arg to the types that kind expects
 * before acting. Kinds 0 and 2 expect a FullScreenAdHolder, 1 a BinderQueueHolder, 3 a
 * SplashAdHolder, and any other value a MutableAdHolder. A mismatched target or arg throws
 * ClassCastException, except in kind 1, which swallows every throwable.
 */
package ad.gdt.nativeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;

import binder.BinderQueueHolder;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import kuaishou.MutableAdHolder;

public final class AdActionRunnable implements Runnable {

    /**
     * Any value other than 0 to 3 reaches the default branch, so an unknown kind is treated as a
     * MutableAdHolder interstitial show.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public AdActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // kind selects which deferred ad action runs on target with arg
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FullScreenAdHolder holder = (FullScreenAdHolder) target;
                Context context = (Context) arg;
                // The context is attached to the holder before the class name is registered with
                // AdDispatcher.
                holder.attachContext(context);
                AdDispatcher.register(AdActionRunnable.class.getName(), context);
                return;
            }
            case 1: {
                try {
                    System.currentTimeMillis();
                    BinderQueueHolder h = (BinderQueueHolder) target;
                    // A bad cast or a failed offer is swallowed by the catch, so nothing reports
                    // that the binder was not queued.
                    h.queue.offer((IBinder) arg);
                } catch (Throwable ignore) {
                }
                return;
            }
            case 2: {
                FullScreenAdHolder holder = (FullScreenAdHolder) target;
                Activity a = (Activity) arg;
                UnifiedInterstitialAD ext = holder.interstitialAd;
                // Nothing is shown while the holder has no interstitial ad.
                if (ext != null) {
                    ext.showFullScreenAD(a);
                }
                return;
            }
            case 3: {
                SplashAdHolder holder = (SplashAdHolder) target;
                Activity activity = (Activity) arg;
                if (holder.splashAd != null) {
                    // Under server bidding, the splash ad's own eCPM is set back as its bid price
                    // before it is shown.
                    if (holder.bidding.isServerBidding()) {
                        LiteAbstractAD splashAd = holder.splashAd;
                        splashAd.setBidECPM(splashAd.getECPM());
                    }
                    holder.splashAd.showAD(activity);
                }
                return;
            }
            default: {
                MutableAdHolder mutableAdHolder = (MutableAdHolder) target;
                Activity activity = (Activity) arg;
                if (mutableAdHolder.interstitialAd != null) {
                    // isMuted() returning true turns video sound off, which is why the builder
                    // receives the negated value.
                    boolean isVideoSoundEnable = mutableAdHolder.isMuted();
                    KsVideoPlayConfig configku = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!isVideoSoundEnable)
                            .build();
                    mutableAdHolder.interstitialAd.showInterstitialAd(activity, configku);
                }
            }
        }
    }
}
