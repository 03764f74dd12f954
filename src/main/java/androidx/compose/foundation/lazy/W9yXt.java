/*
 * Captures an index and an offset and, when invoked, passes both unchanged to the list, grid or
 * staggered-grid helper chosen by class id 0, 1 or any other value, returning its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import kotlin.jvm.functions.Function0;

public final class W9yXt implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final int B4yQp;
    public final int c3T8v;

    public W9yXt(int index, int offset, int classId) {
        this.a9fZx = classId;
        this.B4yQp = index;
        this.c3T8v = offset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return LazyListStateKt.a9fZx(this.B4yQp, this.c3T8v);
            case 1:
                return LazyGridStateKt.x2NmP(this.B4yQp, this.c3T8v);
            // Every id above 1 or below 0 reaches the staggered-grid helper.
            default:
                return LazyStaggeredGridStateKt.a9fZx(this.B4yQp, this.c3T8v);
        }
    }
}
