/*
 * Each call only writes state and returns Unit, so any visible effect comes from recomposition of
 * whatever reads these two MutableState holders.
 */
package app.focus;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared click action; the variant selects which values are written to the two states.
public final class StateResetAction implements Function0 {
    public final int variant;
    public final MutableState flag;
    public final MutableState timestamp;

    /**
     * The id comes last in the argument list but drives the switch. The two states are stored as
     * flag and timestamp in argument order, whatever the parameters are called.
     */
    public StateResetAction(MutableState focusRecordsForDate, MutableState filterState, int id) {
        this.variant = id;
        this.flag = focusRecordsForDate;
        this.timestamp = filterState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 to 3 set the first state to true and the second to the current wall-clock
            // time in milliseconds. Variant 0 does its first write through
            // FocusOnScreenKt.setBooleanState instead of setValue.
            case 0:
                FocusOnScreenKt.setBooleanState(this.flag, true);
                this.timestamp.setValue(Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(true);
                this.timestamp.setValue(Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(true);
                this.timestamp.setValue(Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(true);
                this.timestamp.setValue(Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            // From variant 4 on, the second state receives a Boolean rather than a Long, so which
            // type it holds depends on the state the caller passed in.
            case 4:
                this.flag.setValue(null);
                this.timestamp.setValue(true);
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(null);
                this.timestamp.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(true);
                this.timestamp.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.flag.setValue(false);
                this.timestamp.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.flag.setValue(false);
                this.timestamp.setValue(false);
                return Unit.INSTANCE;
            // Any id outside 0 to 8, for example 9, clears the first state to null and sets the
            // second to false.
            default:
                this.flag.setValue(null);
                this.timestamp.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
