/*
 * A Function0 over a captured Modifier.Node that downcasts the node by tag on invoke and returns a
 * static helper's result. Tag 0 needs a CombinedClickableNode, tag 1 a MarqueeModifierNode and any
 * other tag a ScrollableAreaNode; a mismatched node throws ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class P4yOk implements Function0 {
    public final int a9fZx;
    public final Modifier.Node B4yQp;

    public P4yOk(int i, Modifier.Node node) {
        this.a9fZx = i;
        this.B4yQp = node;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return CombinedClickableNode.Lk9Xo((CombinedClickableNode) this.B4yQp);
            case 1:
                return MarqueeModifierNode$runAnimation$2.a9fZx((MarqueeModifierNode) this.B4yQp);
            default:
                return ScrollableAreaNode.a9fZx((ScrollableAreaNode) this.B4yQp);
        }
    }
}
