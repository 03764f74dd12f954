/*
 * Binds a CombinedClickableNode to one of three handlers that each take a pointer Offset. The tag
 * given with the node chooses the handler.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class k7RmN_2 implements Function1 {
    public final int a9fZx;
    public final CombinedClickableNode B4yQp;

    public k7RmN_2(CombinedClickableNode combinedClickableNode, int i) {
        this.a9fZx = i;
        this.B4yQp = combinedClickableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tag 0 calls B4yQp and tag 1 calls c3T8v. Every other value, including negative ones,
        // falls through to a9fZx.
        switch (this.a9fZx) {
            case 0:
                // The argument is cast to Offset, so any other type throws ClassCastException.
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.B4yQp(this.B4yQp, (Offset) obj);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c3T8v(this.B4yQp, (Offset) obj);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a9fZx(this.B4yQp, (Offset) obj);
        }
    }
}
