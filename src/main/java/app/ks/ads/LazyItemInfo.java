/*
 * Receives the Kuaishou native ad load result for a KsNativeAdSession and reports it to the
 * session's base loader. Errors pass their code and message through unchanged. A loaded ad is
 * wrapped in a ClickHandler together with the session, its context and its slot values, and is
 * reported as a success.
 */
package app.ks.ads;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class LazyItemInfo
implements KsLoadManager.NativeAdListener {
    public final KsNativeAdSession loader;

    public LazyItemInfo(KsNativeAdSession ksNativeAdSession) {
        this.loader = ksNativeAdSession;
    }

    @Override
    public final void onError(int n, String string) {
        this.loader.baseLoader.notifyAdFailed(n, string);
    }

    @Override
    public final void onNativeAdLoad(List list) {
        KsNativeAdSession ksNativeAdSession = this.loader;
        MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction = ksNativeAdSession.baseLoader;
        // A null list and an empty list are both reported as a failure with code 80001 rather than
        // as a success.
        if (list != null && !list.isEmpty()) {
            // only the first non-null ad is reported
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                KsNativeAd ksNativeAd = (KsNativeAd)iterator.next();
                if (ksNativeAd == null) continue;
                mediationAdLoaderBaseFunction.notifyAdSuccess(new ClickHandler(ksNativeAdSession, ksNativeAd, ksNativeAdSession.context, ksNativeAdSession.slotValues), ksNativeAdSession.slotValues);
                return;
            }
            return;
        }
        mediationAdLoaderBaseFunction.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
    }
}
