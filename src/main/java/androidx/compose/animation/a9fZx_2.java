/*
 * Implements BoundsTransform with one class that serves three behaviours, chosen by an integer
 * fixed at construction. createAnimationSpec hands both rects to the static helper that integer
 * picks and returns that helper's spec unchanged.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class a9fZx_2 implements BoundsTransform {
    // selects which bounds transform the call is forwarded to
    public final int a9fZx;

    public a9fZx_2(int i) {
        this.a9fZx = i;
    }

    @Override // androidx.compose.animation.BoundsTransform
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect rect2) {
        // Any value other than 0 or 1, including negative ones, falls through to the
        // SharedTransitionDefaults branch instead of failing.
        switch (this.a9fZx) {
            case 0:
                return AnimateBoundsModifierKt.a9fZx(rect, rect2);
            case 1:
                return SharedBoundsNode.a9fZx(rect, rect2);
            default:
                return SharedTransitionDefaults.a9fZx(rect, rect2);
        }
    }
}
