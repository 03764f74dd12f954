/*
 * Draws a grey Close icon 24 dp square with a fixed content description. It is composable content
 * that Compose calls with the composer and the change flags, and the single instance holds no
 * state.
 */
package app.limit.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda2 implements Function2 {
    public static final DeleteIconLambda2 instance = new DeleteIconLambda2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two flag bits equal 2 and the composer reports skipping. A
        // forced call (bit 0 set, e.g. 3) always redraws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start here and the end after the icon run only while tracing is active, so
            // they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-744099411, intValue, -1, "com.telnerix.call.ui.limit.ComposableSingletons$AppLimitConfigScreenKt.lambda-7.<anonymous> (AppLimitConfigScreen.kt:486)");
            }
            // Size and colour are fixed rather than taken from the theme, so the icon stays grey
            // under any colour scheme.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "删除", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), Color.Companion.getGray_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
