/*
 * Stateless composable body that draws a calendar-month Icon with a fixed content description,
 * shared through one static instance. FocusComposables2.fifthLambda wraps it under the same key,
 * -1527520328, that this body passes to traceEventStart.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateCalendarIcon implements Function2 {
    public static final DateCalendarIcon INSTANCE = new DateCalendarIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1527520328, ((Number) obj2).intValue(), -1, "com.telnerix.call.ui.focus.ComposableSingletons$FocusStatsScreenKt.lambda-5.<anonymous> (FocusStatsScreen.kt:400)");
            }
            // Default mask 12 marks both the modifier and the tint as defaulted. The 0L tint
            // passed here is therefore ignored, and the Icon uses its default tint.
            IconKt.Icon_ww6aTOc(CalendarMonthKt.getCalendarMonth(Icons.INSTANCE.getDefault()), "选择日期", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
