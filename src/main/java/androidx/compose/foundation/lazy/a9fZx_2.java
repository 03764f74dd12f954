/*
 * Records every argument of one of two LazyDslKt calls and replays it when invoked with a Composer
 * and boxed int flags. One call takes a vertical arrangement with a horizontal alignment, and the
 * other takes the reverse. Besides the scroll-enabled flag it keeps an OverscrollEffect. It types
 * most fields exactly, so only arrangement and alignment need casts on the way out.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a9fZx_2 implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    public final Modifier B4yQp;
    public final LazyListState c3T8v;
    public final PaddingValues Lk9Xo;
    public final boolean x2NmP;
    /**
     * Arrangement and alignment are held as Object because their axis depends on the class id. Id
     * 0 reads them as Arrangement.Vertical and Alignment.Horizontal, and any other id reads them
     * as Arrangement.Horizontal and Alignment.Vertical.
     */
    public final Object F8oLp;
    public final Object p9RnX;
    public final FlingBehavior Zy7Wt;
    public final boolean d8Rq5;
    public final OverscrollEffect Np4Zo;
    public final Function1 q7LXm;
    public final int T5yQk;
    public final int m3Wtz;

    public a9fZx_2(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int classId) {
        this.a9fZx = classId;
        this.B4yQp = modifier;
        this.c3T8v = lazyListState;
        this.Lk9Xo = paddingValues;
        this.x2NmP = reverseLayout;
        this.F8oLp = arrangement;
        this.p9RnX = alignment;
        this.Zy7Wt = flingBehavior;
        this.d8Rq5 = userScrollEnabled;
        this.Np4Zo = overscrollEffect;
        this.q7LXm = content;
        this.T5yQk = changed;
        this.m3Wtz = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.a9fZx) {
            case 0:
                Object columnArrangement = this.F8oLp;
                Object columnAlignment = this.p9RnX;
                return LazyDslKt.B4yQp(this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, (Arrangement.Vertical) columnArrangement, (Alignment.Horizontal) columnAlignment, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, this.m3Wtz, (Composer) composer, ((Integer) flags).intValue());
            default:
                Object rowArrangement = this.F8oLp;
                Object rowAlignment = this.p9RnX;
                return LazyDslKt.Zy7Wt(this.B4yQp, this.c3T8v, this.Lk9Xo, this.x2NmP, (Arrangement.Horizontal) rowArrangement, (Alignment.Vertical) rowAlignment, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, this.m3Wtz, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
