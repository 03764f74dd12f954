/*
 * Draws the filled right-arrow icon with a fixed Chinese content description meaning next day, as
 * a stateless composable body behind Function2 shared through INSTANCE.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NextDayIconLambda implements Function2 {
    public static final NextDayIconLambda INSTANCE = new NextDayIconLambda();

    public NextDayIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Keeps the earlier output when the low two flag bits equal 2 and the composer is
        // skipping, e.g. i = 2 or i = 6.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2064851129, i, -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusStatsScreenKt.lambda-6.<anonymous> (FocusStatsScreen.kt:404)");
        }
        // Changed 48 (3 shifted left by 4) marks the literal description as static; default mask
        // 12 leaves modifier and tint at their defaults.
        IconKt.Icon_ww6aTOc(ArrowRightKt.getArrowRight(Icons.INSTANCE.getDefault()), "后一天", null, 0, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
