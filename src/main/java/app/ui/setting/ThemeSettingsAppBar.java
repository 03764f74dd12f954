/*
 * Composable body for a top app bar. invoke receives the Composer and a change mask, and either
 * skips or emits a material3 TopAppBar. The title comes from ThemeLambdas.themeTitleLambda, and
 * the navigation slot comes from a remembered lambda built around the stored onBack callback. The
 * colors come from topAppBarColors with a transparent container.
 */
package app.ui.setting;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.focus.ButtonContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeSettingsAppBar implements Function2 {
    public final Function0 onBack;

    public ThemeSettingsAppBar(Function0 function0) {
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, no inputs changed; only then, and only if the composer
        // allows skipping, is the earlier output reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a composition trace is active, and start and
            // end must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1498806411, intValue, -1, "com.telnerix.call.ui.setting.ThemeSettingsScreen.<anonymous> (ThemeSettingsScreen.kt:82)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            // Only the container color is given. The mask 62 is binary 111110, which marks
            // parameters 1 to 5 as defaulted, so those five take their default colors.
            TopAppBarColors topAppBarColors_5tl4gsc = topAppBarDefaults.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0, 0, 0, 0, 0, composer, (TopAppBarDefaults.$stable << 18) | 6, 62);
            // Reuses one lambda instance across recompositions while refreshing its block, so a
            // new onBack reaches the navigation slot.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1293068911, true, new ButtonContentLambda(12, this.onBack), composer, 54);
            // The mask 186 is binary 10111010, which leaves modifier, actions, expanded height,
            // window insets and scroll behavior at their defaults.
            AppBarKt.TopAppBar_GHTll3U((Function2) ThemeLambdas.themeTitleLambda, null, rememberComposableLambda, null, 0.0f, null, topAppBarColors_5tl4gsc, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
