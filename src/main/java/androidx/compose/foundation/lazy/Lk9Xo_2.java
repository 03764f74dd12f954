/*
 * Defers one of two zero-argument calls until invoked. Class id 0 passes the held object as a
 * LazyListState to LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a9fZx, and any other id
 * treats it as a State for LazyListItemProviderKt.a9fZx.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class Lk9Xo_2 implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final Object B4yQp;

    public Lk9Xo_2(Object target, int classId) {
        this.a9fZx = classId;
        this.B4yQp = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a9fZx((LazyListState) this.B4yQp);
            default:
                State state = (State) this.B4yQp;
                return LazyListItemProviderKt.a9fZx(state);
        }
    }
}
