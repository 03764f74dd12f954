/*
 * Holds every argument of a tooltip-box composable and replays them when called with a Composer
 * and an integer. The tag passed last to the constructor selects the common or the
 * Android-specific implementation, and both receive the same arguments in the same order.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class w2TqZ_2 implements Function2 {
    public final int a9fZx;
    public final Function2 Np4Zo;
    public final int q7LXm;
    public final int T5yQk;
    public final Function2 c3T8v;
    public final boolean Zy7Wt;
    public final boolean d8Rq5;
    public final Modifier x2NmP;
    public final PopupPositionProvider B4yQp;
    public final BasicTooltipState Lk9Xo;

    public w2TqZ_2(PopupPositionProvider popupPositionProvider, Function2 function2, BasicTooltipState basicTooltipState, Modifier modifier, boolean z, boolean z2, Function2 function22, int i, int i2, int i3) {
        // The last constructor argument is the tag, not a layout value.
        this.a9fZx = i3;
        this.B4yQp = popupPositionProvider;
        this.c3T8v = function2;
        this.Lk9Xo = basicTooltipState;
        this.x2NmP = modifier;
        this.Zy7Wt = z;
        this.d8Rq5 = z2;
        this.Np4Zo = function22;
        // q7LXm and T5yQk come from the two int arguments before the tag and are passed on
        // unchanged.
        this.q7LXm = i;
        this.T5yQk = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Tag 0 calls BasicTooltipKt.q7LXm, and any other tag calls BasicTooltip_androidKt.a9fZx.
        switch (this.a9fZx) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The invoke arguments are cast to Composer and unboxed to int, so a null second
                // argument throws NullPointerException.
                return BasicTooltipKt.q7LXm(this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BasicTooltip_androidKt.a9fZx(this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, composer2, intValue2);
        }
    }
}
