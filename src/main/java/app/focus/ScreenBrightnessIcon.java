/*
 * Draws the keep-screen-on toolbar icon. Each call reads AppSettings from the held State and shows
 * a filled sun when getKeepScreenOn is true, or an outlined sun otherwise, tinted with the theme's
 * primary colour. Reading the State inside the body subscribes this lambda, so toggling the
 * setting recomposes the icon, and an unchanged call with skipping allowed is skipped.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WbSunnyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.store.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomNavItem;

public final class ScreenBrightnessIcon implements Function2 {
    public final State screenAlwaysOnState;

    public ScreenBrightnessIcon(State state) {
        this.screenAlwaysOnState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1538006628, number.intValue(), -1, "com.telnerix.call.ui.focus.FocusScreen.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:162)");
            }
            // unused read of FocusTabs, which makes sure the class is initialised
            BottomNavItem bottomNavItem = FocusTabs.hourglassTab;
            // The two vectors share a name but come from the filled and outlined packages, which
            // is why the outlined one is written out in full. Flags 48 and 4 mark the description
            // as constant and leave the modifier at its default.
            IconKt.Icon_ww6aTOc(((AppSettings) this.screenAlwaysOnState.getValue()).getKeepScreenOn() ? WbSunnyKt.getWbSunny(Icons.Filled.INSTANCE) : androidx.compose.material.icons.outlined.WbSunnyKt.getWbSunny(Icons.Outlined.INSTANCE), "屏幕常亮", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
