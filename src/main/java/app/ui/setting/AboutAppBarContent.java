package app.ui.setting;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import app.focus.NavIconButtonContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable app bar for the about screen. It shows aboutLambda as the title and a navigation icon
 * bound to navController.
 */
public final class AboutAppBarContent implements Function2 {
    public final NavHostController navController;

    public AboutAppBarContent(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the change flags report nothing changed and the composer allows skipping, the whole
        // group is skipped and the previous output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(149014436, intValue, -1, "com.telnerix.call.ui.setting.AboutScreen.<anonymous> (AboutScreen.kt:54)");
            }
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1785857182, true, new NavIconButtonContent(this.navController, 6), composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            // Only the container colour is overridden, to transparent. The other colours keep
            // their defaults.
            AppBarKt.TopAppBar_GHTll3U((Function2) SettingsLambdas.aboutLambda, null, rememberComposableLambda, null, 0.0f, null, topAppBarDefaults.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0, 0, 0, 0, 0, composer, (TopAppBarDefaults.$stable << 18) | 6, 62), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
