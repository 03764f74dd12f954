/*
 * Starts a full-screen video ad load through the Kuaishou SDK for the ad network id held by a
 * KsFullVideoLoader. The id is converted to a long and wrapped in a KsScene. A
 * KsFullVideoAdListener, built from this holder, the slot values and the loader's bridge, supplies
 * the callback that the SDK reports to.
 */
package app.ks.ads;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class LambdaHolderA {
    public final KsFullVideoLoader loader;
    public boolean loading;

    public LambdaHolderA(KsFullVideoLoader ksFullVideoLoader) {
        this.loader = ksFullVideoLoader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        MediationAdLoaderBaseFunction baseFunction = this.loader;
        long adnId;
        // Any exception while converting the id reports failure code 80001 and returns before any
        // SDK call is made.
        try {
            adnId = Long.valueOf(baseFunction.getAdnId());
        }
        catch (Exception exception) {
            baseFunction.notifyAdFailed(80001, "\u4ee3\u7801\u4f4d\u4e0d\u5408\u6cd5");
            return;
        }
        KsScene ksScene = new KsScene.Builder(adnId).build();
        Object object = new KsFullVideoAdListener(this, mediationAdSlotValueSet, baseFunction.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader loadAd");
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(ksScene, ((KsFullVideoAdListener)object).callback);
    }
}
