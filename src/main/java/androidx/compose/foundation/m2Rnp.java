/*
 * Captures an indication and an interaction source, then applies them to a modifier inside
 * composition through IndicationKt.B4yQp.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class m2Rnp implements Function3 {
    public final Indication a9fZx;
    public final InteractionSource B4yQp;

    /**
     * The constructor takes the interaction source first. The call passes the indication first.
     */
    public m2Rnp(InteractionSource interactionSource, Indication indication) {
        this.a9fZx = indication;
        this.B4yQp = interactionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The Composer and the unboxed int come from the caller's invoke arguments.
        return IndicationKt.B4yQp(this.a9fZx, this.B4yQp, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
