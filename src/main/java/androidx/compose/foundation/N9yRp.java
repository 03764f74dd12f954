/*
 * A Function1 that binds an object, an int and a second object, then forwards them with its
 * argument to one of four static helpers chosen by the tag. The scroll, lazy list prefetch and
 * recompose-scope cases place the int between the two objects. The text-edit case passes both
 * objects first and the int third.
 */
package androidx.compose.foundation;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class N9yRp implements Function1 {
    public final int a9fZx;
    public final Object c3T8v;
    public final Object Lk9Xo;
    public final int B4yQp;

    /**
     * General constructor: the tag is the last argument, and the int sits between the two objects,
     * matching the order that cases 0, 1 and the default use.
     */
    public N9yRp(Object obj, int i, Object obj2, int i2) {
        this.a9fZx = i2;
        this.c3T8v = obj;
        this.B4yQp = i;
        this.Lk9Xo = obj2;
    }

    /**
     * Fixes the tag at 2; arguments arrive as int, String, List but are stored so that case 2
     * reads the String and the List before the int.
     */
    public N9yRp(int i, String str, List list) {
        this.a9fZx = 2;
        this.c3T8v = str;
        this.Lk9Xo = list;
        this.B4yQp = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return ScrollNode.a9fZx((ScrollNode) this.c3T8v, this.B4yQp, (Placeable) this.Lk9Xo, (Placeable.PlacementScope) obj);
            case 1:
                return LazyListState$prefetchScope$1.a9fZx((Function1) this.c3T8v, this.B4yQp, (LazyListMeasureResult) this.Lk9Xo, (LazyLayoutPrefetchState.PrefetchResultScope) obj);
            case 2:
                return ImeEditCommand_androidKt.B4yQp((String) this.c3T8v, (List) this.Lk9Xo, this.B4yQp, (TextFieldBuffer) obj);
            default:
                return RecomposeScopeImpl.a9fZx((RecomposeScopeImpl) this.c3T8v, this.B4yQp, (MutableObjectIntMap) this.Lk9Xo, (Composition) obj);
        }
    }
}
