/*
 * Starts an interstitial ad load through the Ks SDK. The loader's ADN id is parsed as a long and
 * used to build a KsScene. loadInterstitialAd gets the adWrapper of an InterstitialAdListener that
 * holds this adapter, the slot values and the loader's bridge, so load results come back through
 * that listener. An id that cannot be parsed reports failure 80001 and stops before the SDK is
 * called.
 */
package app.ks.ads;

import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsInterstitialAdapter {
    public boolean loadFlag;
    public final KsInterstitialLoader loader;

    public KsInterstitialAdapter(KsInterstitialLoader ksInterstitialLoader) {
        this.loader = ksInterstitialLoader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction;
        KsScene ksScene;
        InterstitialAdListener listener;
        long j;
        mediationAdLoaderBaseFunction=this.loader;

        try {
            // An id such as "123" gives 123. Text that is not a number makes Long.valueOf throw,
            // and the catch turns that into the failure report.
            j=Long.valueOf(mediationAdLoaderBaseFunction.getAdnId());
        }catch (Exception e){
            mediationAdLoaderBaseFunction.notifyAdFailed(80001, "代码位不合法");
            return;
        }

        ksScene = new KsScene.Builder(j).build();
        listener=new InterstitialAdListener(this, mediationAdSlotValueSet, mediationAdLoaderBaseFunction.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsInterstitialLoader loadAd");
        // The SDK is given the listener's adWrapper rather than the listener itself.
        KsAdSDK.getLoadManager().loadInterstitialAd(ksScene, listener.adWrapper);
    }
}
