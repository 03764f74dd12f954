/*
 * Receives native ad event and media callbacks from the SDK and relays them to the mediation layer
 * through the bridge given at construction. Exposure and click each fill a SparseArray through
 * androidx.savedstate.a9fZx_2.n3QWt, with codes 1008 and 1009, and pass it to the bridge's
 * mGMAd.apply, only when mGMAd is set. Most video callbacks just log under the bridge's logTag.
 * Errors, status changes, pause, resume and completion are ignored.
 */
package ad.gdt.nativeadapter;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class GdtNativeAdListener implements NativeADEventListener, NativeADMediaListener {

    public final NativeAdBridgeOwner adBridge;

    public GdtNativeAdListener(NativeAdBridgeOwner adBridge) {
        this.adBridge = adBridge;
    }

    @Override
    public void onADExposed() {
        // adBridge is read as a MediationBaseAdBridge to reach mGMAd.
        MediationBaseAdBridge ext = adBridge;
        Object callback = ext.mGMAd;
        if (callback != null) {
            SparseArray<Object> option = new SparseArray<>();
            // Fills option for event code 1008, with the same constant arguments as the click path
            // and Void as the result class.
            androidx.savedstate.a9fZx_2.n3QWt(1008,
                    option, -99999987,
                    -99999985, Void.class
            );
            ext.mGMAd.apply(option);
        }
    }

    @Override
    public void onADClicked() {
        MediationBaseAdBridge ext = adBridge;
        Object callback = ext.mGMAd;
        if (callback != null) {
            SparseArray<Object> option = new SparseArray<>();
            // Built the same way as exposure, differing only in code 1009.
            androidx.savedstate.a9fZx_2.n3QWt(1009,
                    option, -99999987,
                    -99999985, Void.class
            );
            ext.mGMAd.apply(option);
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(adBridge.logTag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(adBridge.logTag, "onVideoLoading: ");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        // The videoDuration argument is not included in the log line.
        MediationApiLog.i(adBridge.logTag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(adBridge.logTag, "onVideoReady");
    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(adBridge.logTag, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(adBridge.logTag, "onVideoStop");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError error) {
    }

    @Override
    public void onVideoClicked() {
        MediationApiLog.i(adBridge.logTag, "onVideoClicked");
    }
}
