/*
 * Turns one AbstractClickableNode into a no-argument function. The tag passed with the node
 * selects which of two static AbstractClickableNode helpers runs, and that helper's result is
 * returned unchanged.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a9fZx_2 implements Function0 {
    public final int a9fZx;
    public final AbstractClickableNode B4yQp;

    public a9fZx_2(AbstractClickableNode abstractClickableNode, int i) {
        this.a9fZx = i;
        this.B4yQp = abstractClickableNode;
    }

    @Override
    public final Object invoke() {
        // Only tag 0 reaches a9fZx; any other value calls B4yQp.
        switch (this.a9fZx) {
            case 0:
                return AbstractClickableNode.a9fZx(this.B4yQp);
            default:
                return AbstractClickableNode.B4yQp(this.B4yQp);
        }
    }
}
