/*
 * Function2 used as a Compose restart block: invoking it with a Composer redraws one of four
 * navigation screens for the stored NavHostController. The variant picks the screen, and the
 * stored changed flags are reused on every call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.limit.ui2.AppScreens;
import app.ui.util.UiHelpers;
import invite.InviteScreenKt;

public final class ComposeContentFunction implements Function2 {
    // Selects which screen this function recomposes
    public final int variant;
    /**
     * Holds the changed bit flags from the original composable call; invoke sets their lowest bit
     * before passing them on.
     */
    public final int changed;
    public final NavHostController navController;

    public ComposeContentFunction(NavHostController navHostController, int changedFlags, int variant) {
        this.variant = variant;
        this.navController = navHostController;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        NavHostController navHostController = this.navController;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // 0 draws Nav, 1 draws InviteScreen and 2 draws LimitSettingScreen. Any other value, such
        // as 3 or 7, draws AboutScreen, and every branch returns Unit.INSTANCE.
        switch (variant) {
            case 0:
                // Each branch computes updateChangedFlags(changed | 1). For example, stored flags
                // 0b100 become 0b101 before updateChangedFlags processes them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenKt.Nav(navHostController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InviteScreenKt.InviteScreen(navHostController, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.LimitSettingScreen(navHostController, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.INSTANCE.AboutScreen(navHostController, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
