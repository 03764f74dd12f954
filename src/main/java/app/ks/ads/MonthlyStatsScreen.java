/*
 * A Runnable that performs one of two deferred jobs chosen by kind, casting its three Object
 * fields to the types that job needs. Kind 0 loads a native ad through a KsNativeAdLoadDelegate
 * using the application context and then records a sampled tag. Any other kind runs a GDT adapter
 * initializer.
 */
package app.ks.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class MonthlyStatsScreen
implements Runnable {
    /**
     * Selects the job in run and decides how target, config and extra are cast, so a value that
     * does not match the kind throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Context context;
    public final Object config;
    public final Object extra;

    public MonthlyStatsScreen(Object object, Context context, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.context = context;
        this.config = object2;
        this.extra = object3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                GdtAdapterInitHelper.Initializer initializer = (GdtAdapterInitHelper.Initializer)this.target;
                GdtAdapterConfiguration gdtAdapterConfiguration = (GdtAdapterConfiguration)this.config;
                MediationInitConfig mediationInitConfig = (MediationInitConfig)this.extra;
                initializer.init(this.context, gdtAdapterConfiguration, mediationInitConfig);
                return;
            }
            // Case 0 has no body and falls out of the switch to the native ad load below; only the
            // default branch returns early.
            case 0: 
        }
        KsNativeAdLoadDelegate ksNativeAdLoadDelegate = (KsNativeAdLoadDelegate)this.target;
        Context context = this.context;
        MediationAdSlotValueSet mediationAdSlotValueSet = (MediationAdSlotValueSet)this.config;
        KsNativeLoader ksNativeLoader = (KsNativeLoader)this.extra;
        ksNativeAdLoadDelegate.loadAd(context.getApplicationContext(), mediationAdSlotValueSet, ksNativeLoader);
        AdThreadUtils.recordSampledTag(MonthlyStatsScreen.class.getName(), context.getApplicationContext());
    }
}
