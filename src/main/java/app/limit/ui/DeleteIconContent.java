/*
 * Draws a gray close icon as a stateless composable content block, shared through one INSTANCE. It
 * skips drawing when Compose reports that nothing changed, and it wraps the work in trace events
 * only while tracing is active.
 */
package app.limit.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconContent implements Function2 {
    public static final DeleteIconContent INSTANCE = new DeleteIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits equal 2, meaning no inputs changed, and
        // the composer also allows skipping. In every other case the icon is emitted.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1010915704, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.limit.ComposableSingletons$LimitDeviceScreenKt.lambda-4.<anonymous> (LimitDeviceScreen.kt:583)");
            }
            // The string argument is the icon's content description, and the null modifier leaves
            // Icon's default modifier in place.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "删除时段", null, Color.Companion.getGray_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // A skipped call must still close its group through skipToGroupEnd, so that the composer's
        // position stays consistent.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
