/*
 * Holds only a tag and no other state. When invoked, it returns the result of either
 * IndicationKt.a9fZx or OverscrollConfiguration_androidKt.a9fZx.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class b3XZo implements Function0 {
    public final int a9fZx;

    public b3XZo(int i) {
        this.a9fZx = i;
    }

    @Override
    public final Object invoke() {
        // Tag 0 selects the indication helper, and any other tag selects the overscroll helper.
        switch (this.a9fZx) {
            case 0:
                return IndicationKt.a9fZx();
            default:
                return OverscrollConfiguration_androidKt.a9fZx();
        }
    }
}
