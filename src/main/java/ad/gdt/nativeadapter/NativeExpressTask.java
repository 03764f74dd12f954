/*
 * Runs one operation on the owner's NativeExpressADView as a Runnable. Kind 0 renders, kind 1
 * destroys, and any other kind reports a win with the owner's cpm cast to int. Render and destroy
 * do nothing when the view is null, while the win path expects expressView to be set.
 */
package ad.gdt.nativeadapter;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class NativeExpressTask implements Runnable {

    public final int kind;
    public final GdtNativeAd2 owner;

    public NativeExpressTask(GdtNativeAd2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NativeExpressADView view = owner.expressView;
                if (view != null) {
                    view.render();
                }
                return;
            }
            case 1: {
                NativeExpressADView view = owner.expressView;
                if (view != null) {
                    view.destroy();
                }
                return;
            }
            default: {
                GdtNativeAd2 holder = owner;
                holder.expressView
                        .sendWinNotification((int) holder.getCpm());

            }
        }
    }
}
