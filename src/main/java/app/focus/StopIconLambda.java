/*
 * Draws a filled stop icon at a fixed 35 dp, with a Chinese content description for accessibility
 * services, and skips drawing when the composer allows it.
 */
package app.focus;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopIconLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final StopIconLambda INSTANCE = new StopIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // Returns early instead of using an else, so the trace calls below never run on the
            // skip path.
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(828557951, intValue, -1, "com.example.call.ui.focus.ComposableSingletons$FocusOnScreenKt.lambda-3.<anonymous> (FocusOnScreen.kt:217)");
        }
        // 35 is converted to Dp and applied through the size modifier, which sets both width and
        // height on the bare Modifier.
        IconKt.Icon_ww6aTOc(StopKt.getStop(Icons.INSTANCE.getDefault()), "停止", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 35)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
