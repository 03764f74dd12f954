package app.limit.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.limit.ui.unnamed.WhiteListBarAction;
import com.telnerix.call.ui.limit.WhiteListAppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

//===========================================================
// 白名单应用页面的顶部栏
//===========================================================
public final class WhiteListAppBarContent implements Function2<Composer, Integer, Unit> {
    public final WhiteListAppViewModel viewModel;
    public final Function0<Unit> onBack;

    public WhiteListAppBarContent(WhiteListAppViewModel viewModel, Function0<Unit> onBack) {
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer $composer = composer;
        // The bar is skipped only when the low bits report no changed input and the composer
        // allows skipping.
        if ((num & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1000207440, num, -1, "com.telnerix.call.ui.limit.WhiteListAppScreen.<anonymous> (WhiteListAppScreen.kt:80)");
            }
            // Only the container colour is set, to transparent. Mask 62 (binary 111110) leaves the
            // other five colour parameters at their defaults.
            TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, $composer, (TopAppBarDefaults.$stable << 18 | 6), 62);
            // statusBarsPadding keeps the bar below the status bar. The remembered lambda keeps
            // one instance while updating the captured viewModel and onBack. Mask 184 leaves
            // actions, height, insets and scroll behaviour at their defaults.
            AppBarKt.TopAppBar_GHTll3U(ComposableSingletons2.lambda0, WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion), ComposableLambdaKt.rememberComposableLambda(1258923050, true, new WhiteListBarAction(9, this.viewModel, onBack), $composer, 54), null, 0.0F, null, colors, null, $composer, 390, 184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
