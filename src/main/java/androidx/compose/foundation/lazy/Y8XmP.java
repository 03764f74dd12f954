/*
 * Binds one captured object as the first argument of one of six single-argument calls, selected by
 * class id, and supplies the invoke argument as the second.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Y8XmP implements Function1 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final Object B4yQp;

    public Y8XmP(Object target, int classId) {
        this.a9fZx = classId;
        this.B4yQp = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.a9fZx) {
            case 0:
                Object placeable = this.B4yQp;
                // The captured object is used as the Placeable, and the argument as the
                // Placeable.PlacementScope supplied at invocation time.
                return ParentSizeNode.a9fZx((Placeable) placeable, (Placeable.PlacementScope) argument);
            case 1:
                return LazyListCacheWindowScope.a9fZx((Function2) this.B4yQp, (LazyListPrefetchResultScope) argument);
            case 2:
                // The argument must be a boxed Integer. It is passed as an Integer rather than
                // unboxed, so a null argument reaches the target as null.
                return LazyListMeasureKt.B4yQp((LazyListMeasuredItemProvider) this.B4yQp, (Integer) argument);
            case 3:
                return LazyListState.c3T8v((LazyListState) this.B4yQp, (Float) argument);
            case 4:
                return ((LazyListState.Companion) null).Lk9Xo((LazyListPrefetchStrategy) this.B4yQp, (List) argument);
            default:
                return ((LazyListState.Companion) null).B4yQp((LazyLayoutCacheWindow) this.B4yQp, (List) argument);
        }
    }
}
