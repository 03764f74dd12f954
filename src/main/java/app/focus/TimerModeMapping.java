/*
 * Maps TimerMode ordinals to switch case numbers: POMODORO gives 1, TIMER gives 2, and any other
 * constant gives 0.
 */
package app.focus;

import com.telnerix.call.data.TimerMode;

public abstract class TimerModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TimerMode.values().length];
        try {
            iArr[TimerMode.POMODORO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimerMode.TIMER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
