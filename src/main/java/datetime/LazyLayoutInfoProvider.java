/*
 * Supplies the current layout info of a LazyListState as a no-argument function. Both branches of
 * the kind switch call state.getLayoutInfo(), so kind never changes the result.
 */
package datetime;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyLayoutInfoProvider implements Function0 {

    public final int kind;

    public final LazyListState state;

    public LazyLayoutInfoProvider(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.getLayoutInfo();
            default:
                return this.state.getLayoutInfo();
        }
    }
}
