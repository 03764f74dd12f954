/*
 * Draws a pie chart icon tinted with the current Material color scheme's primary color, as a
 * composable lambda that takes a Composer and an integer of change flags. One shared INSTANCE is
 * enough because the lambda holds no state.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PieChartKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Pie chart icon in the theme's primary color. */
public final class StatsIconLambda implements Function2 {
    public static final StatsIconLambda INSTANCE = new StatsIconLambda();

    public StatsIconLambda() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer reports it
        // may skip. In that case it jumps to the group end instead.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace events are emitted only while a composition trace is being recorded, so normal
            // runs pay no tracing cost.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2040349679, i, -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusScreenKt.lambda-1.<anonymous> (FocusScreen.kt:173)");
            }
            // The color is read from MaterialTheme through the composer, so the icon follows theme
            // changes on recomposition.
            IconKt.Icon_ww6aTOc(PieChartKt.getPieChart(Icons.INSTANCE.getDefault()), "统计", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
