package app.limit.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import app.focus.NavIconButtonContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top bar content for the limit settings screen. It has a transparent background and a navigation
 * icon bound to navController.
 */
public final class LimitSettingTopBar implements Function2 {
    public final NavHostController navController;

    public LimitSettingTopBar(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(337445737, intValue, -1, "com.telnerix.call.ui.limit.LimitSettingScreen.<anonymous> (LimitSettingScreen.kt:41)");
            }
            // Only the container colour is given. The other colour slots are marked as defaults,
            // so the zeros passed for them are not used.
            TopAppBarColors colors_5tl4gsc = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, composer, (TopAppBarDefaults.$stable << 18) | 6, 62);
            // The navigation-icon lambda is remembered under a fixed key, so it is reused across
            // recompositions. The title comes from a shared singleton.
            AppBarKt.TopAppBar_GHTll3U((Function2) SharedComposableLambdas.emptyStateLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1059559779, true, new NavIconButtonContent(navController, 5), composer, 54), null, 0.0f, null, colors_5tl4gsc, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
