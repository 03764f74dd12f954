package app.limit.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavController;

import app.usage.ComposeLambdaSwitch;
import com.telnerix.call.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Top app bar for the limit configuration screen. The navigation icon uses navController, and the
 * actions use activity.
 */
public final class AppLimitConfigBarContent implements Function2<Composer, Integer, Unit> {
    public final NavController navController;
    public final MainActivity activity;

    public AppLimitConfigBarContent(NavController navController, MainActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer $composer = composer;
        // The bar is skipped only when no input is reported changed and the composer allows
        // skipping.
        if ((num & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960408708, num, -1, "com.telnerix.call.ui.limit.AppLimitConfigScreen.<anonymous> (AppLimitConfigScreen.kt:128)");
            }
            // Transparent container. Mask 62 leaves the five remaining colours at their defaults.
            TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, $composer, (TopAppBarDefaults.$stable << 18 | 6), 62);
            // Mask 178 leaves modifier, height, insets and scroll behaviour at their defaults.
            // Unlike the white-list bar, no status-bar padding is applied here.
            AppBarKt.TopAppBar_GHTll3U((Function2) LimitScreenComposables.backLambda, null, ComposableLambdaKt.rememberComposableLambda(-826114494, true, new NavBackButtonLambda(navController, 0),
															$composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(488349291, true,
															new ComposeLambdaSwitch(activity, 3), $composer, 54), 0.0F, null, topAppBarColors, null, $composer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
