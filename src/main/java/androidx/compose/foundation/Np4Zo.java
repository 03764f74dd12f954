/*
 * A MarqueeSpacing holding one float. calculateSpacing hands that float, the density and both int
 * arguments to BasicMarqueeKt.a9fZx for tag 0, and to MarqueeSpacing.Companion.a9fZx for any other
 * tag.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Density;

public final class Np4Zo implements MarqueeSpacing {
    public final int a9fZx;
    public final float B4yQp;

    public Np4Zo(float f2, int i) {
        this.a9fZx = i;
        this.B4yQp = f2;
    }

    @Override
    public final int calculateSpacing(Density density, int i, int i2) {
        switch (this.a9fZx) {
            case 0:
                return BasicMarqueeKt.a9fZx(this.B4yQp, density, i, i2);
            default:
                return MarqueeSpacing.Companion.a9fZx(this.B4yQp, density, i, i2);
        }
    }
}
