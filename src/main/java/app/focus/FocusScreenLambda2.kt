/*
 * Acts as one callback whose behavior is fixed by paramIndex: 0 adds one lazy-list item, 1 stores
 * the Boolean argument as enableMotion, and any other index stores it as immersiveMode, copying
 * the rest of the current settings.
 */
package app.focus

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.store.AppSettings
import app.store.SettingsStore

class FocusScreenLambda2(
    private val uiState: State<AppSettings>,
    private val paramIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (paramIndex) {
            0 -> {
                // The casts are not checked against paramIndex, so an argument of the wrong type
                // throws ClassCastException.
                val p = arg as LazyListScope
                p.item { LazyItemComposable(uiState) }
            }
            1 -> {
                val on = arg as Boolean
                SettingsStore.settingsState().value = uiState.value.copy(enableMotion = on)
            }
            else -> {
                val on = arg as Boolean
                SettingsStore.settingsState().value = uiState.value.copy(immersiveMode = on)
            }
        }
    }
}
