package app.focus;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top bar with a transparent container and a navigation icon button wired to navController.
 */
public final class FocusRecordTopBar implements Function2 {
    public final NavHostController navController;

    public FocusRecordTopBar(NavHostController navController) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips when no input changed and the composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(339067711, i, -1, "com.telnerix.call.ui.focus.FocusRecordScreen.<anonymous> (FocusRecordScreen.kt:38)");
        }
        // 6 marks the transparent colour as static; 62 = 0b111110 leaves the other five colours at
        // their defaults.
        TopAppBarColors appbar = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(
                Color.Companion.getTransparent_0d7_KjU(), 0,
                0, 0,
                0, 0,
                composer,
                (TopAppBarDefaults.$stable << 18) | 6,
                62);

        // Key -1887515771 with index 1 selects the FocusRecordScreen branch of
        // NavIconButtonContent. 6 | 384 marks arguments 0 and 2 static; 186 = 0b10111010 leaves
        // arguments 1, 3, 4, 5 and 7 at defaults.
        AppBarKt.TopAppBar_GHTll3U(
                (Function2) FocusScreenComposables.lambdaOne, null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                        -1887515771, true, new NavIconButtonContent(this.navController, 1), composer, 54),
                null, 0, null,
                appbar, null, composer, 6 | 384, 186);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
