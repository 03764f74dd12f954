/*
 * A no-argument callback over one captured object: id 0 casts it to SaveableHolder and any other
 * id to SaveableStateRegistryWrapper, each passed to that class's static a9fZx, whose result is
 * returned unchanged.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class c3T8v implements Function0 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public final Object B4yQp;

    public c3T8v(Object captured, int id) {
        this.a9fZx = id;
        this.B4yQp = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SaveableHolder.a9fZx((SaveableHolder) this.B4yQp);
            default:
                return SaveableStateRegistryWrapper.a9fZx((SaveableStateRegistryWrapper) this.B4yQp);
        }
    }
}
