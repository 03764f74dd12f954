/*
 * A capture-free two-argument callback whose first argument is always cast to SaverScope; id 0
 * also casts the second to SaveableStateHolderImpl for SaveableStateHolderImpl.Lk9Xo, and any
 * other id passes it uncast to SaverKt.a9fZx.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class d8Rq5 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public d8Rq5(int id) {
        this.a9fZx = id;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.a9fZx) {
            case 0:
                return SaveableStateHolderImpl.Lk9Xo((SaverScope) scope, (SaveableStateHolderImpl) value);
            default:
                return SaverKt.a9fZx((SaverScope) scope, value);
        }
    }
}
