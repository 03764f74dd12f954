/*
 * Draws a white keyboard-arrow-down icon of a square size fixed at construction. It is used as the
 * minimize button in the expanded floating content. Compose calls invoke with a Composer and
 * change flags, and the drawing is skipped when the composer reports nothing to redo.
 */
package app.call.floating;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandedMinimizeIcon implements Function2 {
    public final float size;

    public ExpandedMinimizeIcon(float f) {
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Only when the low two flag bits equal 2 and the composer is skipping does it jump to the
        // group end. In every other case the icon is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end tracing are guarded by the same check, so a trace section is only
            // closed if one was opened.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(389946163, changed, -1, "com.telnerix.call.ui.float.ExpandedFloatingContent.<anonymous>.<anonymous>.<anonymous> (ExpandedFloatingContent.kt:134)");
            }
            ImageVector keyboardArrowDown = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.INSTANCE.getDefault());
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            // Modifier size sets both width and height to this.size, and the fixed string is the
            // icon's content description.
            IconKt.Icon_ww6aTOc(keyboardArrowDown, "最小化", SizeKt.size_3ABfNKs(Modifier.Companion_2, this.size), white_0d7_KjU, composer, 3120, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
