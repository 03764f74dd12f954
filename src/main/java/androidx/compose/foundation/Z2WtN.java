/*
 * Turns one ScrollNode into a no-argument function that returns a boxed Float. The tag given with
 * the node selects which ScrollNode helper produces the value.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class Z2WtN implements Function0 {
    public final int a9fZx;
    public final ScrollNode B4yQp;

    public Z2WtN(ScrollNode scrollNode, int i) {
        this.a9fZx = i;
        this.B4yQp = scrollNode;
    }

    @Override
    public final Object invoke() {
        // Tag 0 calls B4yQp; every other tag calls Lk9Xo.
        switch (this.a9fZx) {
            case 0:
                return Float.valueOf(ScrollNode.B4yQp(this.B4yQp));
            default:
                return Float.valueOf(ScrollNode.Lk9Xo(this.B4yQp));
        }
    }
}
