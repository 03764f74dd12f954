/*
 * Counts rapid taps using state kept by the caller. The last tap time and count are read from
 * fields fixed at construction, and each new value goes back through the callbacks, so a fresh
 * instance carrying the latest values is needed for each tap.
 */
package app.call.floating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiTapDetector implements Function0 {
    public final long lastTapTime;
    public final Function1 onCountChanged;
    public final Function1 onTapTime;
    public final Function0 onThreshold;
    public final int tapCount;

    public MultiTapDetector(long j, Function1 function1, int i, Function0 function0, Function1 function12) {
        this.lastTapTime = j;
        this.onCountChanged = function1;
        this.tapCount = i;
        this.onThreshold = function0;
        this.onTapTime = function12;
    }

    // Taps more than 2 s apart restart the count; the eighth quick tap fires onThreshold and resets it.
    @Override
    public final Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        // A gap of exactly 2000 ms still counts as quick, because the test is strictly greater
        // than.
        if (currentTimeMillis - this.lastTapTime > 2000) {
            this.onCountChanged.invoke(1);
        } else {
            int i = this.tapCount + 1;
            this.onCountChanged.invoke(Integer.valueOf(i));
            // Example: lastTapTime 1000, tapCount 7, now 2500. The gap is 1500, so the count
            // becomes 8 and is reported. Then onThreshold runs and the count is reported again as
            // 0.
            if (i >= 8) {
                this.onThreshold.invoke();
                this.onCountChanged.invoke(0);
            }
        }
        this.onTapTime.invoke(Long.valueOf(currentTimeMillis));
        return Unit.INSTANCE;
    }
}
