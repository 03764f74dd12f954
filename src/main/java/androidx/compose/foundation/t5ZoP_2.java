/*
 * Creates a new android.graphics.RenderNode named for the edge-effect overscroll on each call;
 * nothing is cached.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public abstract class t5ZoP_2 {
    public static RenderNode Lk9Xo() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
