/*
 * A stateless Function1 whose integer tag picks one of thirty single-argument static targets and
 * returns the target's result unchanged. Tags 0 to 17 go to VectorConvertersKt, taking either a
 * value type (Float, Integer, Dp, DpOffset, Size, Offset, IntOffset, IntSize, Rect) or an
 * AnimationVector1D, 2D or 4D. Higher tags reach drag-and-drop and lazy list, grid and
 * staggered-grid helpers. The argument is cast to the parameter type of the chosen target, so a
 * mismatched input throws ClassCastException.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class z7RpQ_2 implements Function1 {
    /**
     * The only state, so two instances with the same tag behave identically.
     */
    public final int a9fZx;

    public z7RpQ_2(int i) {
        this.a9fZx = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                // Casting null to Float or Integer succeeds, so a null argument reaches the target
                // rather than failing here.
                return VectorConvertersKt.x2NmP((Float) obj);
            case 1:
                return VectorConvertersKt.F8oLp((Integer) obj);
            case 2:
                // From tag 2 through tag 16, even tags take an AnimationVector and odd tags a
                // value type: tag 6 takes AnimationVector2D, tag 7 takes Size.
                return VectorConvertersKt.Zy7Wt((AnimationVector1D) obj);
            case 3:
                return VectorConvertersKt.B4yQp((Dp) obj);
            case 4:
                return VectorConvertersKt.Lk9Xo((AnimationVector1D) obj);
            case 5:
                return VectorConvertersKt.d8Rq5((DpOffset) obj);
            case 6:
                return VectorConvertersKt.q7LXm((AnimationVector2D) obj);
            case 7:
                return VectorConvertersKt.c3T8v((Size) obj);
            case 8:
                return VectorConvertersKt.o4LmN((AnimationVector2D) obj);
            case 9:
                return VectorConvertersKt.z7RpQ((Offset) obj);
            case 10:
                return VectorConvertersKt.w2TqZ((AnimationVector2D) obj);
            case 11:
                return VectorConvertersKt.m3Wtz((IntOffset) obj);
            case 12:
                return VectorConvertersKt.p9RnX((AnimationVector2D) obj);
            case 13:
                return VectorConvertersKt.a9fZx((IntSize) obj);
            case 14:
                return VectorConvertersKt.Np4Zo((AnimationVector2D) obj);
            case 15:
                return VectorConvertersKt.V5kZo((Rect) obj);
            case 16:
                return VectorConvertersKt.W9yXt((AnimationVector4D) obj);
            case 17:
                // Tag 17 breaks that pattern: an odd tag that takes AnimationVector1D.
                return VectorConvertersKt.T5yQk((AnimationVector1D) obj);
            case 18:
                // Tags 18 and 19 take a DragAndDropEvent and a ContentDrawScope rather than
                // animation values.
                return ReceiveContentDragAndDropNode_androidKt.a9fZx((DragAndDropEvent) obj);
            case 19:
                return CacheDrawScopeDragShadowCallback.a9fZx((ContentDrawScope) obj);
            case 20:
                // Tags 20, 24 and 28 each take a Placeable.PlacementScope, reaching the list, grid
                // and staggered-grid measure helpers in turn.
                return LazyListMeasureKt.a9fZx((Placeable.PlacementScope) obj);
            case 21:
                // Tags 21, 26 and 27 take an Integer, while tags 22 and 25 and the default take a
                // raw List.
                return LazyListScope.a9fZx((Integer) obj);
            case 22:
                return LazyListState.a9fZx((List) obj);
            case 23:
                return LazyGridIntervalContent.d8Rq5((LazyGridItemSpanScope) obj);
            case 24:
                return LazyGridMeasureKt.c3T8v((Placeable.PlacementScope) obj);
            case 25:
                return LazyGridState.Lk9Xo((List) obj);
            case 26:
                return LazyGridStateKt.Lk9Xo((Integer) obj);
            case 27:
                return LazyGridStateKt.B4yQp((Integer) obj);
            case 28:
                return LazyStaggeredGridMeasureKt.B4yQp((Placeable.PlacementScope) obj);
            default:
                // Reached by tag 29 and by any tag outside 0 to 28, including negatives.
                return LazyStaggeredGridState.B4yQp((List) obj);
        }
    }
}
