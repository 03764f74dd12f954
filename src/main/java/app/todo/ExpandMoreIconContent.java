/*
 * Stateless composable body, shared through INSTANCE, that draws the expand-more icon with the
 * content description 选择合集 and skips itself when its changed flags allow it.
 */
package app.todo;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandMoreIconContent implements Function2 {
    public static final ExpandMoreIconContent INSTANCE = new ExpandMoreIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule as the delete icon: low two bits equal to 2 plus a skipping composer keep
        // the previous output instead of drawing again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-46420798, intValue, -1, "com.telnerix.call.ui.todo.ComposableSingletons$TaskEditBottomSheetKt.lambda-2.<anonymous> (TaskEditBottomSheet.kt:229)");
            }
            // Passes 0L for the tint rather than reading a color from MaterialTheme, unlike
            // DeleteIconContent.
            IconKt.Icon_ww6aTOc(ExpandMoreKt.getExpandMore(Icons.INSTANCE.getDefault()), "选择合集", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
