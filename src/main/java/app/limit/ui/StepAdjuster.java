/*
 * Click action that changes an integer held in shared state, either stepping it by 5 towards a
 * bound or setting it to the bound. The mode decides which.
 */
package app.limit.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class StepAdjuster implements Function0 {
    public final int mode;
    public final int limit;
    public final MutableState state;

    /**
     * The bound comes first and the mode last, so argument order differs from field order.
     */
    public StepAdjuster(int i, MutableState mutableState, int i2) {
        this.mode = i2;
        this.limit = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Lowers the value by 5 but never below the bound: 12 with bound 10 becomes 10. At
                // or below the bound nothing changes.
                if (((Number) this.state.getValue()).intValue() > this.limit) {
                    MutableState mutableState = this.state;
                    mutableState.setValue(Integer.valueOf(RangesKt.coerceAtLeast(((Number) mutableState.getValue()).intValue() - 5, this.limit)));
                }
                return Unit.INSTANCE;
            case 1:
                // Raises the value by 5, capped at the bound: 58 with bound 60 becomes 60. At or
                // above the bound nothing changes.
                if (((Number) this.state.getValue()).intValue() < this.limit) {
                    MutableState mutableState2 = this.state;
                    mutableState2.setValue(Integer.valueOf(RangesKt.coerceAtMost(((Number) mutableState2.getValue()).intValue() + 5, this.limit)));
                }
                return Unit.INSTANCE;
            // Mode 2 and any other value set the state straight to the bound.
            case 2:
                this.state.setValue(Integer.valueOf(this.limit));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Integer.valueOf(this.limit));
                return Unit.INSTANCE;
        }
    }
}
