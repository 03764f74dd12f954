/*
 * Adapts a captured three-argument content function to a four-argument item callback. On invoke it
 * unboxes index and flags, casts scope and composer, and passes them with the content to
 * LazyListIntervalContent.Zy7Wt for class id 0, or to LazyListScope.c3T8v otherwise.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class Zy7Wt_2 implements Function4 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final Function3 B4yQp;

    public Zy7Wt_2(Function3 content, int classId) {
        this.a9fZx = classId;
        this.B4yQp = content;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composer, Object flags) {
        switch (this.a9fZx) {
            case 0:
                return LazyListIntervalContent.Zy7Wt(this.B4yQp, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) flags).intValue());
            default:
                return LazyListScope.c3T8v(this.B4yQp, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
