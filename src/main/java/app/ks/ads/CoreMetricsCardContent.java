/*
 * A Runnable that starts a native ad load on a KsNativeAdSession for the given slot values,
 * passing the application context rather than the context it was given.
 */
package app.ks.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class CoreMetricsCardContent
implements Runnable {
    public final KsNativeAdSession loader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public CoreMetricsCardContent(KsNativeAdSession ksNativeAdSession, Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        this.loader = ksNativeAdSession;
        this.context = context;
        this.slotValues = mediationAdSlotValueSet;
    }

    @Override
    public final void run() {
        this.loader.loadAd(this.context.getApplicationContext(), this.slotValues);
        // This runs after loadAd returns, so the sampled tag is recorded once the load has been
        // started, under this class's name.
        AdThreadUtils.recordSampledTag(CoreMetricsCardContent.class.getName(), this.context.getApplicationContext());
    }
}
