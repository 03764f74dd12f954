/*
 * Draws the filled history icon, tinted with the theme's primary colour, as a stateless composable
 * body behind Function2, shared through INSTANCE.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryIconLambda implements Function2 {
    public static final HistoryIconLambda INSTANCE = new HistoryIconLambda();

    public HistoryIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips recomposition when the low two flag bits equal 2 and the composer is skipping;
        // flags 6 can skip, while flags 0 always draw.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(165739529, i, -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusStatsScreenKt.lambda-3.<anonymous> (FocusStatsScreen.kt:93)");
        }
        // Default mask 4 leaves only the modifier at its default because the tint is passed;
        // reading MaterialTheme here ties the icon colour to the current colour scheme.
        IconKt.Icon_ww6aTOc(HistoryKt.getHistory(Icons.INSTANCE.getDefault()), "记录", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
