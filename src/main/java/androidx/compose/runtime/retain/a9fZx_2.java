/*
 * A no-argument callback over one captured object: ids 0 to 3 cast it to Function1 and hand it to
 * one of four RetainedEffectKt helpers, and any other id treats it as a
 * RetainContentPresenceIndicator.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a9fZx_2 implements Function0 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public final Object B4yQp;

    public a9fZx_2(Object captured, int id) {
        this.a9fZx = id;
        this.B4yQp = captured;
    }

    @Override
    public final Object invoke() {
        // The cast depends on the id, so each id must be paired with an object of the matching
        // type at construction.
        switch (this.a9fZx) {
            case 0:
                return RetainedEffectKt.c3T8v((Function1) this.B4yQp);
            case 1:
                return RetainedEffectKt.B4yQp((Function1) this.B4yQp);
            case 2:
                return RetainedEffectKt.Lk9Xo((Function1) this.B4yQp);
            case 3:
                return RetainedEffectKt.a9fZx((Function1) this.B4yQp);
            default:
                return RetainContentPresenceIndicator.a9fZx((RetainContentPresenceIndicator) this.B4yQp);
        }
    }
}
