/*
 * Implements Easing by passing the input fraction to one of seven static easing helpers, chosen by
 * an integer set once in the constructor, and returning that helper's result directly.
 */
package androidx.compose.animation.core;

public final class B4yQp_2 implements Easing {
    // selects which easing function the call is forwarded to
    public final int a9fZx;

    public B4yQp_2(int i) {
        this.a9fZx = i;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        switch (this.a9fZx) {
            case 0:
                return EasingFunctionsKt.a9fZx(f);
            case 1:
                return EasingFunctionsKt.x2NmP(f);
            case 2:
                return EasingFunctionsKt.Zy7Wt(f);
            case 3:
                return EasingFunctionsKt.B4yQp(f);
            case 4:
                return EasingFunctionsKt.Lk9Xo(f);
            case 5:
                return EasingFunctionsKt.c3T8v(f);
            // Any code outside 0 to 5, such as 6 or -1, lands on the EasingKt helper rather than
            // throwing.
            default:
                return EasingKt.a9fZx(f);
        }
    }
}
