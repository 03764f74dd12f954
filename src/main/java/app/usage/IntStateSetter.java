/*
 * Records which button was pressed by writing a fixed index into a shared Compose int state. Any
 * composable that reads that state is recomposed when the value changes.
 */
package app.usage;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateSetter implements Function0 {
    public final int switchId;
    public final MutableIntState $pressedButtonIndex;

    @Override
    public final Object invoke() {
        // Each instance always writes the index it was constructed with, so one setter is built
        // per button.
        switch (this.switchId) {
            case 0:
                this.$pressedButtonIndex.setIntValue(0);
                return Unit.INSTANCE;
            case 1:
                this.$pressedButtonIndex.setIntValue(1);
                return Unit.INSTANCE;
            case 2:
                this.$pressedButtonIndex.setIntValue(2);
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2 writes 3, so an out-of-range id behaves like the fourth
            // button.
            default:
                this.$pressedButtonIndex.setIntValue(3);
                return Unit.INSTANCE;
        }
    }

    public IntStateSetter(MutableIntState mutableIntState, int i) {
        this.switchId = i;
        this.$pressedButtonIndex = mutableIntState;
    }
}
