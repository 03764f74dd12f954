/*
 * Bundles three no-argument callbacks in one class. The callback is chosen by switchId and runs
 * against a receiver that is stored untyped.
 */
package app.launch;

import com.telnerix.call.ui.MainActivity;
import com.telnerix.call.utils.reorder.ReorderHapticFeedback;
import com.telnerix.call.utils.reorder.ReorderHapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int switchId;
    public final Object receiver;

    @Override
    public final Object invoke() {
        // The receiver must match the id: MainActivity for 0 and 1, ReorderHapticFeedback for
        // anything else. A mismatch throws ClassCastException.
        switch (switchId) {
            case 0:
                return ((MainActivity) this.receiver).getViewModelStore();
            case 1:
                return ((MainActivity) this.receiver).getDefaultViewModelCreationExtras();
            // Every id other than 0 or 1, including negative ones, plays the END haptic and
            // returns Unit.
            default:
                ((ReorderHapticFeedback) this.receiver).performHapticFeedback(ReorderHapticFeedbackType.END);
                return Unit.INSTANCE;
        }
    }

    public SwitchFunction0(Object receiver, int i) {
        this.switchId = i;
        this.receiver = receiver;
    }
}
