/*
 * A capture-free one-argument callback: id 0 casts the argument to Map for
 * SaveableStateHolderImpl.a9fZx, while any other id passes it uncast to SaverKt.B4yQp.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class Np4Zo implements Function1 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public Np4Zo(int id) {
        this.a9fZx = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a9fZx) {
            case 0:
                return SaveableStateHolderImpl.a9fZx((Map) value);
            default:
                return SaverKt.B4yQp(value);
        }
    }
}
