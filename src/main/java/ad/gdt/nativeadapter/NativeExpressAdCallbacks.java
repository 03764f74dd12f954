/*
 * Receives the express native ad SDK's callbacks for one load and relays them to the mediation
 * layer. onADLoaded wraps the first non-null view in a NativeExpressAdWrapper stored in currentAd,
 * then either posts an AdLoadedTask or renders the view at once; onRenderSuccess then hands
 * currentAd and the load extras to the load context's listener, while an empty result, an SDK
 * error or a render failure goes to notifyAdFailed instead. Click, close, exposure and
 * leave-application callbacks each forward a SparseArray built with their own event code to
 * currentAd's mGMAd, so they only take effect after a wrapper has been stored.
 */
package ad.gdt.nativeadapter;

import android.util.SparseArray;

import androidx.savedstate.a9fZx_2;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;
import java.util.List;

public final class NativeExpressAdCallbacks implements NativeExpressAD.NativeExpressADListener {
    public NativeExpressAdWrapper currentAd;
    public final NativeAdLoadContext loadContext;

    public NativeExpressAdCallbacks(NativeAdLoadContext loadContext) {
        this.loadContext = loadContext;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        MediationBaseAdBridge mediationBaseAdBridge = this.currentAd;
        // Events arriving before onADLoaded has stored a wrapper, or when the wrapper has no
        // mGMAd, are dropped rather than queued.
        if (mediationBaseAdBridge == null || mediationBaseAdBridge.mGMAd == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        // a9fZx_2.n3QWt fills the array from this callback's event code and the same two fixed
        // values used by the other interaction callbacks; only the first argument differs between
        // them.
        a9fZx_2.n3QWt(1009, sparseArray, -99999987, -99999985, Void.class);
        mediationBaseAdBridge.mGMAd.apply(sparseArray);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        MediationBaseAdBridge mediationBaseAdBridge = this.currentAd;
        if (mediationBaseAdBridge == null || mediationBaseAdBridge.mGMAd == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a9fZx_2.n3QWt(1014, sparseArray, -99999987, -99999985, Void.class);
        mediationBaseAdBridge.mGMAd.apply(sparseArray);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        MediationBaseAdBridge mediationBaseAdBridge = this.currentAd;
        if (mediationBaseAdBridge == null || mediationBaseAdBridge.mGMAd == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a9fZx_2.n3QWt(1008, sparseArray, -99999987, -99999985, Void.class);
        mediationBaseAdBridge.mGMAd.apply(sparseArray);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        MediationBaseAdBridge mediationBaseAdBridge = this.currentAd;
        if (mediationBaseAdBridge == null || mediationBaseAdBridge.mGMAd == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a9fZx_2.n3QWt(1016, sparseArray, -99999987, -99999985, Void.class);
        mediationBaseAdBridge.mGMAd.apply(sparseArray);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLoaded(List<NativeExpressADView> list) {
        NativeAdLoadContext nativeAdLoadContext = this.loadContext;
        // A null and an empty list are both reported as failure 80001, and no wrapper is created.
        if (list == null || list.size() == 0) {
            nativeAdLoadContext.listener.notifyAdFailed(80001, "load list is null or empty");
            return;
        }
        // Only the first non-null view is used
        Iterator<NativeExpressADView> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                NativeExpressADView next = it.next();
                if (next != null) {
                    NativeExpressAdWrapper nativeExpressAdWrapper = new NativeExpressAdWrapper(nativeAdLoadContext, next, nativeAdLoadContext.context, nativeAdLoadContext.extras);
                    // Stored before rendering or posting, so onRenderSuccess and the interaction
                    // callbacks find this wrapper.
                    this.currentAd = nativeExpressAdWrapper;
                    // With deferred rendering, the wrapper is handed to an AdLoadedTask with code
                    // 0 through AdDispatcher, and render is not called here.
                    if (nativeAdLoadContext.deferRender) {
                        AdDispatcher.post(new AdLoadedTask(nativeExpressAdWrapper, 0));
                        break;
                    }
                    NativeExpressADView nativeExpressADView = nativeExpressAdWrapper.adView;
                    if (nativeExpressADView != null) {
                        // Rendering ends in onRenderSuccess or onRenderFail, which is where
                        // success or failure is reported for this path.
                        nativeExpressADView.render();
                    }
                    break;
                }
            } else {
                break;
            }
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onNoAD(AdError adError) {
        NativeAdLoadContext nativeAdLoadContext = this.loadContext;
        // A null error still reports failure, using code 80001 and a fixed message in place of the
        // SDK's.
        if (adError != null) {
            nativeAdLoadContext.listener.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            nativeAdLoadContext.listener.notifyAdFailed(80001, "error is null");
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        this.loadContext.listener.notifyAdFailed(80001, "render fail");
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        NativeAdLoadContext nativeAdLoadContext = this.loadContext;
        // Passes the wrapper stored by onADLoaded together with the load extras; the rendered view
        // argument itself is not used.
        nativeAdLoadContext.listener.notifyAdSuccess(this.currentAd, nativeAdLoadContext.extras);
    }
}
