/*
 * Holds the settings for a clickable modifier and applies them when called with a modifier, a
 * composer and an integer. Each call forwards the stored fields and the three arguments unchanged
 * to ClickableKt.Lk9Xo.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Y8XmP implements Function3 {
    public final boolean a9fZx;
    public final String B4yQp;
    public final Role c3T8v;
    public final String Lk9Xo;
    public final Function0 x2NmP;
    public final Function0 Zy7Wt;
    public final Function0 d8Rq5;

    /**
     * The trailing String parameter is stored in Lk9Xo, and the three functions keep their
     * argument order in x2NmP, Zy7Wt and d8Rq5.
     */
    public Y8XmP(boolean z, String str, Role role, Function0 function0, Function0 function02, Function0 function03, String str2) {
        this.a9fZx = z;
        this.B4yQp = str;
        this.c3T8v = role;
        this.Lk9Xo = str2;
        this.x2NmP = function0;
        this.Zy7Wt = function02;
        this.d8Rq5 = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is cast to Integer and unboxed, so passing null throws
        // NullPointerException.
        return ClickableKt.Lk9Xo(this.a9fZx, this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, this.Zy7Wt, this.d8Rq5, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
