/*
 * Draws the filled back-arrow icon as a stateless composable body called through the generic
 * Function2 interface, so the one shared INSTANCE can serve every caller.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public BackIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low flag bits equal to 2 with a skipping composer mean nothing changed, e.g. i = 6 gives
        // 6 & 3 = 2, so the earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1024831837, i, -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusRecordScreenKt.lambda-2.<anonymous> (FocusRecordScreen.kt:47)");
        }
        // Default mask 12 sets bits 2 and 3, leaving modifier and tint at their defaults; the
        // description comes from a string resource, so no parameter is flagged static.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(2131886119, composer, 0), null, 0, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
