/*
 * A one-argument callback over one captured object chosen by id: 0 passes the argument to
 * SaveableStateHolderImpl.c3T8v, 1 casts it to List for MapSaverKt.a9fZx with a captured
 * Function1, and any other id casts it to MutableState and pairs it with a captured Saver.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Lk9Xo_2 implements Function1 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public final Object B4yQp;

    public Lk9Xo_2(Object captured, int id) {
        this.a9fZx = id;
        this.B4yQp = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a9fZx) {
            case 0:
                return SaveableStateHolderImpl.c3T8v((SaveableStateHolderImpl) this.B4yQp, value);
            case 1:
                List list = (List) value;
                return MapSaverKt.a9fZx(list, (Function1) this.B4yQp);
            default:
                MutableState mutableState = (MutableState) value;
                return RememberSaveableKt.a9fZx((Saver) this.B4yQp, mutableState);
        }
    }
}
