/*
 * A Function0 bound to one MagnifierNode. invoke passes that node to MagnifierNode.a9fZx for tag
 * 0, to MagnifierNode.B4yQp for tag 1 or to MagnifierNode.c3T8v for any other tag, returning the
 * result.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class Q7kXt_2 implements Function0 {
    public final int a9fZx;
    public final MagnifierNode B4yQp;

    public Q7kXt_2(MagnifierNode magnifierNode, int i) {
        this.a9fZx = i;
        this.B4yQp = magnifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return MagnifierNode.a9fZx(this.B4yQp);
            case 1:
                return MagnifierNode.B4yQp(this.B4yQp);
            default:
                return MagnifierNode.c3T8v(this.B4yQp);
        }
    }
}
