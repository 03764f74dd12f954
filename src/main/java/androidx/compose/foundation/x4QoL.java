/*
 * Places one Placeable using two int values inside a Placeable.PlacementScope. The tag chooses
 * either the ScrollNode placement helper or the MinimumInteractiveModifierNode placement helper.
 */
package androidx.compose.foundation;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class x4QoL implements Function1 {
    public final int a9fZx;
    public final int B4yQp;
    public final Placeable c3T8v;
    public final int Lk9Xo;

    /**
     * Putting the Placeable first selects tag 0. The two ints keep their order in B4yQp and Lk9Xo.
     */
    public x4QoL(Placeable placeable, int i, int i2) {
        this.a9fZx = 0;
        this.c3T8v = placeable;
        this.B4yQp = i;
        this.Lk9Xo = i2;
    }

    /**
     * Putting an int first selects tag 1. The fields are stored the same way as with the other
     * constructor, so the two helpers receive arguments in the same order.
     */
    public x4QoL(int i, Placeable placeable, int i2) {
        this.a9fZx = 1;
        this.B4yQp = i;
        this.c3T8v = placeable;
        this.Lk9Xo = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                // Only tag 0 uses ScrollNode.c3T8v. The argument must be a
                // Placeable.PlacementScope, or the cast throws ClassCastException.
                return ScrollNode.c3T8v(this.B4yQp, this.c3T8v, this.Lk9Xo, (Placeable.PlacementScope) obj);
            default:
                return MinimumInteractiveModifierNode.a9fZx(this.B4yQp, this.c3T8v, this.Lk9Xo, (Placeable.PlacementScope) obj);
        }
    }
}
