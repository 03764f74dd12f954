package app.focus;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.usage.ComposeLambdaSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Transparent top app bar of the focus statistics screen. */
public final class FocusStatsTopBar implements Function2 {
    public final Function0 navigationContent;
    public final Function0 titleContent;

    /**
     * The first argument is stored as titleContent and the second as navigationContent, so callers
     * must pass them in that order.
     */
    public FocusStatsTopBar(Function0 function0, Function0 function02) {
        this.titleContent = function0;
        this.navigationContent = function02;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1360437434, i, -1, "com.telnerix.call.ui.focus.FocusStatsScreen.<anonymous> (FocusStatsScreen.kt:81)");
            }
            long transparent = Color.Companion.getTransparent_0d7_KjU();
            // Only the transparent container color is passed. Mask 62 has bits 1 to 5 set, so the
            // other five colors take the defaults despite their 0L arguments.
            TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(transparent, 0L, 0L, 0L, 0L, 0L, composer, (TopAppBarDefaults.$stable << 18) | 6, 62);
            // Mask 178 (bits 1, 4, 5 and 7) puts modifier, expanded height, window insets and
            // scroll behavior on their defaults, so the 0.0f height is never applied. Fixed keys
            // keep both slot lambdas stable across recompositions.
            AppBarKt.TopAppBar_GHTll3U((Function2) FocusStatsComposables.title, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1863750604, true, new ButtonContentLambda(1, this.titleContent), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-741196437, true, new ComposeLambdaSwitch(this.navigationContent, 1), composer, 54), 0.0f, null, colors, null, composer, 3462, 178);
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
