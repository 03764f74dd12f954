/*
 * A Function1 holding two captured objects and a tag. On invoke it casts both objects to the types
 * the tag's target needs and forwards them, with its own argument as the last parameter. Tags 2
 * and 3 both reach BorderModifierNode with a Brush in the second slot, differing in whether the
 * first slot holds a Path or an Outline.Generic.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class B4yQp_2 implements Function1 {
    public final int a9fZx;
    public final Object B4yQp;
    public final Object c3T8v;

    public B4yQp_2(int i, Object obj, Object obj2) {
        this.a9fZx = i;
        this.B4yQp = obj;
        this.c3T8v = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return AndroidExternalSurface_androidKt.B4yQp((Function1) this.B4yQp, (AndroidExternalSurfaceState) this.c3T8v, (Context) obj);
            case 1:
                // Tags 1 and 4 take a Throwable as the call argument; casting null succeeds, so a
                // null Throwable is passed through to the target.
                return AbstractClickableNode.c3T8v((MutableInteractionSource) this.B4yQp, (PressInteraction.Cancel) this.c3T8v, (Throwable) obj);
            case 2:
                return BorderModifierNode.a9fZx((Path) this.B4yQp, (Brush) this.c3T8v, (ContentDrawScope) obj);
            case 3:
                return BorderModifierNode.x2NmP((Outline.Generic) this.B4yQp, (Brush) this.c3T8v, (ContentDrawScope) obj);
            default:
                return FocusableNode.a9fZx((MutableInteractionSource) this.B4yQp, (Interaction) this.c3T8v, (Throwable) obj);
        }
    }
}
