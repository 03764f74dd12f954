/*
 * Renders a 35 dp white icon as a composable lambda that takes a Composer and an integer of change
 * flags. The icon shows pause while the timer in the held State is running and play otherwise. The
 * State is read inside invoke, so Compose recomposes this icon when the timer's value changes.
 */
package app.focus;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import com.telnerix.call.data.TimerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Pause or play icon, depending on whether the timer is running. */
public final class TimerToggleIcon implements Function2 {
    /**
     * Its value must be a TimerState, or the casts in invoke fail at runtime.
     */
    public final State timerState;

    public TimerToggleIcon(State state) {
        this.timerState = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1900105674, i, -1, "com.telnerix.call.ui.focus.FocusedOnScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusOnScreen.kt:232)");
            }
            // The running flag picks both the image here and the description string below. For
            // example, a running timer shows the pause image with its matching description.
            ImageVector pause = ((TimerState) this.timerState.getValue()).isRunning()
                    ? PauseKt.getPause(Icons.INSTANCE.getDefault())
                    : PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault());
            // The size modifier fixes the icon at 35 dp, and white is used regardless of the
            // theme.
            IconKt.Icon_ww6aTOc(pause,
                    ((TimerState) this.timerState.getValue()).isRunning() ? "暂停" : "继续", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(35)),
                    Color.Companion.getWhite_0d7_KjU(), composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // When nothing changed and skipping is allowed, the previously drawn icon is kept rather
        // than rebuilt.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
