/*
 * Runnable that applies one action, picked by an integer code fixed at construction, to the
 * adapter's NativeUnifiedADData. Codes 0 to 4 resume, pause video, destroy, pause the app download
 * and resume it; 5 sends a win notification with the adapter's CPM; any other code sends negative
 * feedback. Every branch but code 5 skips the SDK call when the native ad is null.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdActionTask implements Runnable {
    public final int actionType;
    public final GdtNativeAdAdapter nativeHolder;

    public NativeAdActionTask(GdtNativeAdAdapter gdtNativeAdAdapter, int actionType) {
        this.actionType = actionType;
        this.nativeHolder = gdtNativeAdAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads nativeAd from the adapter at run time, so it acts on whatever ad the
        // adapter holds when the task runs, not when it was created.
        switch (this.actionType) {
            case 0: {
                NativeUnifiedADData adData = this.nativeHolder.nativeAd;
                if (adData != null) {
                    adData.resume();
                    return;
                }
                return;
            }
            case 1: {
                NativeUnifiedADData adData = this.nativeHolder.nativeAd;
                if (adData != null) {
                    adData.pauseVideo();
                    return;
                }
                return;
            }
            case 2: {
                GdtNativeAdAdapter gdtNativeAdAdapter = this.nativeHolder;
                NativeUnifiedADData adData = gdtNativeAdAdapter.nativeAd;
                if (adData != null) {
                    adData.destroy();
                }
                // After destroy the adapter also drops its media view reference, whether or not
                // the native ad was present.
                if (gdtNativeAdAdapter.mediaView != null) {
                    gdtNativeAdAdapter.mediaView = null;
                    return;
                }
                return;
            }
            case 3: {
                NativeUnifiedADData adData = this.nativeHolder.nativeAd;
                if (adData != null) {
                    adData.pauseAppDownload();
                    return;
                }
                return;
            }
            case 4: {
                NativeUnifiedADData adData = this.nativeHolder.nativeAd;
                if (adData != null) {
                    adData.resumeAppDownload();
                    return;
                }
                return;
            }
            case 5: {
                GdtNativeAdAdapter gdtNativeAdAdapter = this.nativeHolder;
                // The CPM is cast to int before sending, so any fractional part is dropped: 12.9
                // would be sent as 12.
                gdtNativeAdAdapter.nativeAd.sendWinNotification((int) gdtNativeAdAdapter.getCpm());
                return;
            }
            default: {
                NativeUnifiedADData adData = this.nativeHolder.nativeAd;
                if (adData != null) {
                    adData.negativeFeedback();
                    return;
                }
                return;
            }
        }
    }
}
