/*
 * Chooses one of three composable modifier functions from a tag and applies it with a Modifier, a
 * Composer and an integer. The stored objects are typed loosely and cast in invoke, so the objects
 * given to the constructor must match the types that the tag's branch expects.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class r9Npq implements Function3 {
    public final int a9fZx;
    public final Object x2NmP;
    public final Object c3T8v;
    public final boolean B4yQp;
    public final Object Lk9Xo;

    /**
     * The caller supplies the tag. Tag 1 expects a ToggleableState, a Role and a Function0. Tags 2
     * and above expect a TextFieldScrollerPosition, an OverscrollEffect and a
     * MutableInteractionSource; any mismatch fails with ClassCastException in invoke.
     */
    public r9Npq(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.a9fZx = i;
        this.B4yQp = z;
        this.x2NmP = obj;
        this.c3T8v = obj2;
        this.Lk9Xo = obj3;
    }

    /**
     * This constructor always sets tag 0, the clickable variant.
     */
    public r9Npq(boolean z, String str, Role role, Function0 function0) {
        this.a9fZx = 0;
        this.B4yQp = z;
        this.x2NmP = str;
        this.c3T8v = role;
        this.Lk9Xo = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The boolean is passed second in tags 1 and 2 but first in tag 0.
        switch (this.a9fZx) {
            case 0:
                return ClickableKt.B4yQp(this.B4yQp, (String) this.x2NmP, (Role) this.c3T8v, (Function0) this.Lk9Xo, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Tag 1 passes the toggleable state first.
                return ToggleableKt.a9fZx((ToggleableState) this.x2NmP, this.B4yQp, (Role) this.c3T8v, (Function0) this.Lk9Xo, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Every tag other than 0 and 1 lands here.
                return TextFieldScrollKt.B4yQp((TextFieldScrollerPosition) this.x2NmP, this.B4yQp, (OverscrollEffect) this.c3T8v, (MutableInteractionSource) this.Lk9Xo, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
