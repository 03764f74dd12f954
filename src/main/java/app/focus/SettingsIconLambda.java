/*
 * Draws the filled settings icon with a fixed Chinese content description, tinted with the theme's
 * primary colour, as a stateless composable body behind Function2 shared through INSTANCE.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconLambda implements Function2 {


    public static final SettingsIconLambda INSTANCE = new SettingsIconLambda();

    public SettingsIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low two flag bits equal to 2 plus a skipping composer mean nothing changed; e.g. i = 6
        // skips while i = 0 always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-496757240, i, -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusScreenKt.lambda-2.<anonymous> (FocusScreen.kt:182)");
            }
            // Changed 48 flags the literal description as static, and default mask 4 defaults only
            // the modifier because an explicit tint from the current colour scheme is passed.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "设置", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
