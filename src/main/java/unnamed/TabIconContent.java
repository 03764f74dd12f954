package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launch.ScaffoldExtConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so a change in selection needs a new instance. Reusing an old one keeps
 * showing the previous icon.
 */
public final class TabIconContent implements Function2 {
    public final boolean selected;
    public final ScaffoldExtConfig item;
    public TabIconContent(boolean selected, ScaffoldExtConfig item) {
        this.selected = selected;
        this.item = item;
    }
    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        int changed = ((Number) i).intValue();
        // Skipping happens only when bit 0 of changed is clear, bit 1 is set and the composer
        // allows skipping. For example, changed 2 may skip, while 3 or 0 always draw.
        if ((changed & 3) == 2) {
            if (c.getSkipping()) {
                c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Start and end events are emitted only while tracing is active, so each start has a
        // matching end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -489360282,
                    changed,
                    -1,
                    "MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:90)"
            );
        }
        IconKt.Icon_ww6aTOc(
                selected ? item.navItem.selectedIcon : item.navItem.unselectedIcon,
                null,
                null,
                0L,
                c,
                48,
                12
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
