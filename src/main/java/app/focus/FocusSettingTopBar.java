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

public final class FocusSettingTopBar implements Function2 {
    public final NavHostController navController;

    public FocusSettingTopBar(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-211651495, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.focus.FocusSettingScreen.<anonymous> (FocusSettingScreen.kt:52)");
            }
            // Mask 62 (0b111110) defaults parameters one to five, so only the transparent
            // container colour is applied and the zero colours are ignored.
            TopAppBarColors topAppBarColors_5tl4gsc = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, composer, (TopAppBarDefaults.$stable << 18) | 6, 62);
            Function2 function2_primaryLambda = (Function2) FocusSettingComposables.titleLambda;
            // Remembered so the navigation icon lambda keeps one identity across recompositions
            // while its block is rebuilt with the current navController.
            Function2 function2_rememberComposableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-1064664289, true, new NavIconButtonContent(this.navController, 2), composer, 54);
            // Mask 186 (0b10111010) defaults modifier, actions, height, insets and scroll
            // behaviour; only title, navigation icon and colours are passed.
            AppBarKt.TopAppBar_GHTll3U(function2_primaryLambda, null, function2_rememberComposableLambda, null, 0.0f, null, topAppBarColors_5tl4gsc, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
