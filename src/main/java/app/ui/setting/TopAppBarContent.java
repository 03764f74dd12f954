package app.ui.setting;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.focus.ButtonContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar content lambda. It holds only the navigation icon callback, which goes to the bar's
 * navigation slot.
 */
public final class TopAppBarContent implements Function2 {
    public final Function0 navigationIcon;

    public TopAppBarContent(Function0 function0) {
        this.navigationIcon = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Compose sets the low changed bits to 2 when nothing changed. With a skipping composer
        // the whole bar is then skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1942172388, intValue, -1, "com.telnerix.call.ui.setting.QuestionAndPermissionScreen.<anonymous> (QuestionAndPermissionScreen.kt:78)");
            }
            // The container color is transparent, so whatever lies behind the bar shows through.
            // rememberComposableLambda keeps one navigation lambda across recompositions.
            AppBarKt.TopAppBar_GHTll3U(AppUsageRow.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(-362688030, true, new ButtonContentLambda(11, this.navigationIcon), composer, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18 | 6, 62), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
