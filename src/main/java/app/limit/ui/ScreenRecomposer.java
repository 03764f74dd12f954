/*
 * Recomposes one app row by calling AppItem again with the item, the two booleans, the click
 * action and the flags captured at its first composition.
 */
package app.limit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final AppInfo item;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean visible;
    public final int changedFlags;

    public ScreenRecomposer(AppInfo appInfo, boolean z, Function0 function0, boolean z2, int i) {
        this.item = appInfo;
        this.enabled = z;
        this.onClick = function0;
        this.visible = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the saved flags so the restarted call does not skip, so a saved 4
        // becomes 5. The flags passed to invoke are ignored.
        AddAppScreenKt.AppItem(this.item, this.enabled, this.onClick, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
