/*
 * Receives unified native ad load results and reports each outcome to the mediation function held
 * by the NativeAdLoadContext, reusing that context's ad source and slot values.
 */
package ad.gdt.nativeadapter;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class NativeAdLoadListener implements NativeADUnifiedListener {
    public final NativeAdLoadContext context;

    public NativeAdLoadListener(NativeAdLoadContext context) {
        this.context = context;
    }

    @Override
    public final void onADLoaded(List list) {
        MediationAdLoaderBaseFunction function = context.function;
        // Only the first non-null item is wrapped in a NativeAdBridgeOwner and reported as a
        // success, and later items are ignored. A non-empty list of only nulls reports nothing.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                if (obj == null) continue;
                function.notifyAdSuccess(new NativeAdBridgeOwner(
                        context,
                        (NativeUnifiedADData) obj,
                        context.adSource,
                        context.slotValues
                ), context.slotValues);
                break;
            }
        } else {
            // A null or empty list fails with code 80001.
            function.notifyAdFailed(80001, "load list is empty");
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        NativeAdLoadContext ctx = context;
        if (error != null) {
            ctx.function.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            ctx.function.notifyAdFailed(80001, "error is null");
        }
    }
}
