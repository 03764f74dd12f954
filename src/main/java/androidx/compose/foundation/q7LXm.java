/*
 * Captures one String and applies it to a SemanticsPropertyReceiver. The tag chooses whether the
 * tooltip, canvas or image helper receives it.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class q7LXm implements Function1 {
    public final int a9fZx;
    public final String B4yQp;

    public q7LXm(String str, int i) {
        this.a9fZx = i;
        this.B4yQp = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tag 0 calls BasicTooltipKt, tag 1 calls CanvasKt, and every other value calls ImageKt.
        switch (this.a9fZx) {
            case 0:
                return BasicTooltipKt.x2NmP(this.B4yQp, (SemanticsPropertyReceiver) obj);
            case 1:
                return CanvasKt.B4yQp(this.B4yQp, (SemanticsPropertyReceiver) obj);
            default:
                return ImageKt.B4yQp(this.B4yQp, (SemanticsPropertyReceiver) obj);
        }
    }
}
