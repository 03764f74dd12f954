/*
 * Holds an index, an offset and a prefetch strategy. On invoke it returns the result of
 * LazyListStateKt.c3T8v when the class id is 0, or of LazyGridStateKt.c3T8v for any other id.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class V5kZo implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final int B4yQp;
    public final int c3T8v;
    public final Object Lk9Xo;

    /**
     * The class id comes before the strategy here, unlike the argument order of the other classes.
     * The strategy is stored untyped and cast in invoke, so a grid strategy paired with id 0, or a
     * list strategy with any other id, throws ClassCastException only when invoked.
     */
    public V5kZo(int index, int offset, int classId, Object strategy) {
        this.a9fZx = classId;
        this.B4yQp = index;
        this.c3T8v = offset;
        this.Lk9Xo = strategy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                int listIndex = this.B4yQp;
                int listOffset = this.c3T8v;
                LazyListPrefetchStrategy lazyListPrefetchStrategy = (LazyListPrefetchStrategy) this.Lk9Xo;
                return LazyListStateKt.c3T8v(listIndex, listOffset, lazyListPrefetchStrategy);
            default:
                int gridIndex = this.B4yQp;
                int gridOffset = this.c3T8v;
                LazyGridPrefetchStrategy lazyGridPrefetchStrategy = (LazyGridPrefetchStrategy) this.Lk9Xo;
                return LazyGridStateKt.c3T8v(gridIndex, gridOffset, lazyGridPrefetchStrategy);
        }
    }
}
