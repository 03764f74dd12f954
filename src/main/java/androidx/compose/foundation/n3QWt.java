/*
 * Holds the settings for a clickable modifier that includes a boolean flag and three callbacks.
 * Each call forwards the stored fields, followed by the modifier, composer and integer, to
 * ClickableKt.c3T8v.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class n3QWt implements Function3 {
    public final boolean a9fZx;
    public final String B4yQp;
    public final Role c3T8v;
    public final String Lk9Xo;
    public final Function0 x2NmP;
    public final Function0 Zy7Wt;
    public final boolean d8Rq5;
    public final Function0 Np4Zo;

    /**
     * The second String parameter is stored in Lk9Xo. The last boolean is stored in d8Rq5, which
     * is placed between the second and third functions in the call.
     */
    public n3QWt(boolean z, String str, Role role, Function0 function0, Function0 function02, Function0 function03, String str2, boolean z2) {
        this.a9fZx = z;
        this.B4yQp = str;
        this.c3T8v = role;
        this.Lk9Xo = str2;
        this.x2NmP = function0;
        this.Zy7Wt = function02;
        this.d8Rq5 = z2;
        this.Np4Zo = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The argument order here must match ClickableKt.c3T8v exactly, because the types alone
        // cannot tell apart the two Strings or the three Function0 values.
        return ClickableKt.c3T8v(this.a9fZx, this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, this.Zy7Wt, this.d8Rq5, this.Np4Zo, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
