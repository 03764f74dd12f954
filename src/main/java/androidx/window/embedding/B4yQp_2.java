/*
 * Adapts a stored owner and consumer into a no-argument function: tag 0 calls
 * ActivityEmbeddingController's embeddedActivityWindowInfo helper, 1 OverlayController's
 * overlayInfo helper, and any other tag SplitController's splitInfoList helper.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function0;

public final class B4yQp_2 implements Function0 {
    public final int a9fZx;
    /**
     * Typed as Consumer but cast to a9fZx_2 in every branch, so another implementation makes
     * invoke throw ClassCastException.
     */
    public final Consumer c3T8v;
    public final Object B4yQp;

    public B4yQp_2(Object obj, Consumer consumer, int i) {
        this.a9fZx = i;
        this.B4yQp = obj;
        this.c3T8v = consumer;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return ActivityEmbeddingController$embeddedActivityWindowInfo$1.a9fZx((ActivityEmbeddingController) this.B4yQp, (a9fZx_2) this.c3T8v);
            case 1:
                return OverlayController$overlayInfo$1.B4yQp((OverlayController) this.B4yQp, (a9fZx_2) this.c3T8v);
            default:
                return SplitController$splitInfoList$1.a9fZx((SplitController) this.B4yQp, (a9fZx_2) this.c3T8v);
        }
    }
}
