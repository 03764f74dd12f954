/*
 * Acts on the NativeUnifiedADData inside a NativeAdBridgeOwner. Kind 0 destroys the data, and any
 * other kind sends a win notification at the wrapper's cpm.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class UnifiedAdActionRunnable implements Runnable {

    public final int kind;
    public final NativeAdBridgeOwner wrapper;

    public UnifiedAdActionRunnable(NativeAdBridgeOwner wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    public void run() {
        switch (kind) {
            case 0: {
                NativeAdBridgeOwner wrapper = this.wrapper;
                NativeUnifiedADData data = wrapper.data;
                // Destroy is skipped when no data is held.
                if (data != null) {
                    data.destroy();
                }
                break;
            }
            default: {
                NativeAdBridgeOwner wrapper = this.wrapper;
                NativeUnifiedADData data = wrapper.data;
                // The cpm is truncated to an int, so 8.75 becomes 8. This path reads data without
                // a null check.
                double cpm = wrapper.getCpm();
                data.sendWinNotification((int) cpm);
                break;
            }
        }
    }
}
