package app.limit.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Button content that shows a small spinner while loading and the add icon otherwise.
 */
public final class LoadingOrAddIcon implements Function2 {
    public final boolean loading;

    public LoadingOrAddIcon(boolean z) {
        this.loading = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-370865907, intValue, -1, "com.telnerix.call.ui.limit.LimitAppScreen.<anonymous>.<anonymous>.<anonymous> (LimitAppScreen.kt:119)");
            }
            // Separate replace groups keep the spinner and the icon in distinct slot groups.
            // Toggling loading therefore replaces one with the other instead of reusing its slots.
            if (this.loading) {
                composer.startReplaceGroup(988507911);
                // The spinner is 20dp in size with a 2dp stroke.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, 0.0f, composer, 390, 58);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(988699894);
                IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Filled.INSTANCE), "添加", null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
