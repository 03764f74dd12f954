/*
 * A callback taking a SaverScope and a value, with one captured object chosen by id: 0 hands a
 * Function2 to ListSaverKt.a9fZx, 1 hands a Function2 to MapSaverKt.B4yQp, and any other id pairs
 * a Saver with the value cast to MutableState for RememberSaveableKt.c3T8v.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class a9fZx_2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public final Object B4yQp;

    public a9fZx_2(Object captured, int id) {
        this.a9fZx = id;
        this.B4yQp = captured;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.a9fZx) {
            case 0:
                return ListSaverKt.a9fZx((Function2) this.B4yQp, (SaverScope) scope, value);
            case 1:
                return MapSaverKt.B4yQp((Function2) this.B4yQp, (SaverScope) scope, value);
            default:
                return RememberSaveableKt.c3T8v((Saver) this.B4yQp, (SaverScope) scope, (MutableState) value);
        }
    }
}
