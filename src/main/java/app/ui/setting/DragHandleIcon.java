package app.ui.setting;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DragHandleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that draws a 24 dp drag-handle icon with a content description.
 */
public final class DragHandleIcon implements Function2<Composer, Integer, Unit> {
    public static final DragHandleIcon INSTANCE = new DragHandleIcon();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // The boxed overload unboxes and delegates, so a null Integer throws NullPointerException.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If nothing changed and skipping is allowed, the icon is left as it was.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1846707946, i, -1, "com.telnerix.call.ui.setting.ComposableSingletons$NavBarSettingScreenKt.lambda-4.<anonymous> (NavBarSettingScreen.kt:155)");
        }
        IconKt.Icon_ww6aTOc(DragHandleKt.getDragHandle(Icons.INSTANCE.getDefault()), "拖动", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
