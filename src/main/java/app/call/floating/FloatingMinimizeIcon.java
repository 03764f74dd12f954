/*
 * Draws the same white keyboard-arrow-down minimize icon as ExpandedMinimizeIcon, at a square size
 * fixed at construction, under a different trace key. Compose calls invoke with a Composer and
 * change flags, and rendering is skipped when nothing needs redrawing.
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

public final class FloatingMinimizeIcon implements Function2 {
    public final float size;

    public FloatingMinimizeIcon(float f) {
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the body only when the low two flag bits equal 2 and the composer is skipping;
        // otherwise the icon is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1872902276, changed, -1, "com.telnerix.call.ui.float.ExpandedFloatingContent.<anonymous>.<anonymous>.<anonymous> (ExpandedFloatingContent.kt:102)");
            }
            ImageVector icons$filled = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.INSTANCE.getDefault());
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            // The float size applies to both width and height; the tint is plain white.
            IconKt.Icon_ww6aTOc(icons$filled, "最小化", SizeKt.size_3ABfNKs(Modifier.Companion_2, this.size), white_0d7_KjU, composer, 3120, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
