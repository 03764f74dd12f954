package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compat.CommissionToggleCallback
import app.compat.SelectMusicCallback
import app.call.floating.appIconComponent
import app.call.floating.exemptPackages
import app.focus.musicItem
import app.main.AppHelpers
import com.telnerix.call.model.UserCommission
import com.telnerix.call.ui.focus.FocusViewModel
import invite.UserCommissionItem
import unnamed.NavCallback

// Shared composable lambda body; variant picks which screen item it renders.
// p3 is the Composer and p4 the Compose change flags.
class NativeAdRequest(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val target: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    
    /**
     * Any variant other than 0, 1 or 2 takes the commission branch. Each cast throws
     * ClassCastException if source or target does not match the variant's expected type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (variant == 0) {
            val scope = p1 as AnimatedContentScope
            val entry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            val phoneHost = target as NavHostController
            // Start and end tracing are both gated on isTraceInProgress, so the two calls stay
            // paired within one invocation.
            if (isTraceInProgress()) {
                traceEventStart(-1261423198, changed, -1,
                        "com.telnerix.call.Nav.<anonymous>.<anonymous>.<anonymous> (Screen.kt:182)")
            }
            val navBackStackEntry = source as List<NavBackStackEntry>
            composer.startReplaceGroup(1648215423)
            // The callback is built on first composition or when a different NavHostController
            // instance arrives; otherwise the stored one is reused.
            val changedInstance = composer.changedInstance(phoneHost)
            var remembered = composer.rememberedValue()
            if (changedInstance || remembered === Composer.Empty) {
                remembered = NavCallback(phoneHost, 2)
                composer.updateRememberedValue(remembered)
            }
            val callback = remembered as () -> Unit
            composer.endReplaceGroup()
            AppHelpers.NavBarSettingsScreen(navBackStackEntry, callback, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else if (variant == 1) {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty: Int
            // Bits 1–2 of changed describe scope and bits 4–5 describe index; zero means unknown,
            // so the composer is asked. Example: scope same (2), index new (32) gives dirty 34.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            // A masked value of 146 means inputs are reported unchanged. For dirty 34 the masked
            // value is 2, so the body runs.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                }
                val packageName = (source as List<String>)[index]
                composer.startReplaceGroup(976422015)
                composer.startReplaceGroup(-245597180)
                // Exempt packages keep their list slot but emit nothing between the groups.
                if (!exemptPackages.contains(packageName)) {
                    appIconComponent(packageName, target as (String) -> Unit, composer, 0)
                }
                // Both groups close whether or not the icon was emitted, so nesting stays balanced
                // across recompositions.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (variant == 2) {
            val scope = p1 as LazyGridItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            val selectedIndex = target as MutableState<Int?>
            val focusViewModel = source as FocusViewModel
            // Only index is checked here; scope bits are left as the caller passed them.
            if ((changed and 0x30) == 0) {
                changed = changed or (if (composer.changed(index)) 32 else 16)
            }
            // Skips only when index is reported same (16), bits 0 and 7 are clear, and the
            // composer allows skipping.
            if ((changed and 0x91) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(469141772, changed, -1,
                            "com.telnerix.call.ui.focus.BackgroundMusicScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BackgroundMusicScreen.kt:77)")
                }
                val musicItem = focusViewModel.musicList[index]
                val selectedValue = selectedIndex.value
                // A null selection never matches, so no item shows as selected until selectedIndex
                // is set.
                val isSelected = selectedValue != null && selectedValue == index
                composer.startReplaceGroup(359481637)
                // A value of 32 in the index slot means index changed. The callback is then
                // rebuilt so it captures the new index.
                val indexChanged = (changed and 0x70) == 32
                val invalid = composer.changedInstance(focusViewModel) or indexChanged
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = SelectMusicCallback(index, 2, focusViewModel, selectedIndex)
                    composer.updateRememberedValue(remembered)
                }
                val composition = remembered as () -> Unit
                composer.endReplaceGroup()
                musicItem(musicItem, isSelected, composition, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return Unit
        } else {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                }
                val commission = (source as List<UserCommission>)[index]
                composer.startReplaceGroup(754844329)
                composer.startReplaceGroup(1132731029)
                val changedInstance = composer.changedInstance(commission)
                var remembered = composer.rememberedValue()
                // Rebuilt on first composition or when a different commission instance appears at
                // this position.
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = CommissionToggleCallback(3, commission, target as MutableState<*>)
                    composer.updateRememberedValue(remembered)
                }
                val composition = remembered as () -> Unit
                composer.endReplaceGroup()
                UserCommissionItem(commission, composition, false, composer, 0, 4)
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
