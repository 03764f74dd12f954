/*
 * Stateless composable body that draws a downward keyboard-arrow Icon in black with a fixed
 * content description. It skips itself when Compose says its inputs are unchanged and skipping is
 * allowed. Since it holds nothing, one static instance serves every caller.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownArrowIcon implements Function2 {
    public static final CountdownArrowIcon instance = new CountdownArrowIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(821495743, number.intValue(), -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusOnScreenKt.lambda-1.<anonymous> (FocusOnScreen.kt:127)");
            }
            // Changed flags 3120 mark both the description and the black tint as constants.
            // Default mask 4 leaves only the modifier at its default.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.INSTANCE.getDefault()), "后台计时", null, Color.Companion.getBlack_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
