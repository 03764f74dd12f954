/*
 * Draws the Add icon tinted with the theme's primary colour and a fixed content description.
 * Compose calls invoke with the composer and the change flags, and the one stateless instance is
 * shared by every caller.
 */
package app.limit.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddTimeSlotIcon implements Function2 {
    /**
     * Holds no state, so this single instance can be reused wherever the icon content is needed.
     */
    public static final AddTimeSlotIcon instance = new AddTimeSlotIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips drawing only when the low two flag bits equal 2 and the composer allows skipping.
        // Flags of 2 can skip, while 3 (bit 0 set, forcing) always redraws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(478779626, intValue, -1, "com.telnerix.call.ui.limit.ComposableSingletons$LimitDeviceScreenKt.lambda-1.<anonymous> (LimitDeviceScreen.kt:101)");
            }
            // The tint is read from the current colour scheme, so it follows theme changes on
            // recomposition.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "添加时段", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
