/*
 * Serves as one Function1 callback type whose branch is fixed by caseIndex at construction. Most
 * branches cast the argument and write it into the shared MutableState. Some transform it first:
 * an IntSize becomes its width as a Float, and a theme name becomes a "#"-prefixed hex string.
 * Cases 4 and 5 instead read the state as a Boolean to set a graphics layer's alpha. Case 22 also
 * pushes the mode into the settings flow.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import colorpicker.WeChatThemeName
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.model.InviteLinkBean
import kotlinx.coroutines.flow.update
import app.ui.setting.presets
import app.store.SettingsStore
import app.theme.ThemeMode
import java.time.LocalDateTime

// Shared state-setting callback; caseIndex selects which value type is written into the state.
class StateUpdater(private val state: MutableState<Any?>, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts p1 to the type it expects, so a value of any other type throws
     * ClassCastException. Every case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex outside 0 to 28 falls to else, which expects a String.
        when (caseIndex) {
            // Only the width is kept, so IntSize(320, 48) stores 320f.
            0 -> { state.value = (p1 as IntSize).width.toFloat() }
            1 -> { state.value = p1 as Int }
            2 -> { state.value = p1 as Int }
            3 -> { state.value = p1 as LayoutCoordinates }
            // The state must already hold a Boolean or the cast throws; false gives alpha 0, which
            // hides the content but keeps its layout space.
            4 -> { val scope = p1 as GraphicsLayerScope; scope.alpha = if (state.value as Boolean) 1.0f else 0.0f }
            5 -> { val scope = p1 as GraphicsLayerScope; scope.alpha = if (state.value as Boolean) 1.0f else 0.0f }
            6 -> { state.value = p1 as String }
            7 -> { state.value = p1 as String }
            8 -> { state.value = p1 as String }
            // A hexCode of "ABC" stores "#ABC".
            9 -> { val envelope = p1 as WeChatThemeName; state.value = "#" + envelope.hexCode }
            10 -> { state.value = p1 as String }
            // The cast only checks the type; the bean's contents are dropped and the state becomes
            // true.
            11 -> { p1 as InviteLinkBean; state.value = true }
            12 -> { state.value = p1 as String }
            13 -> { state.value = p1 as Int }
            14 -> { state.value = p1 as Int }
            15 -> { state.value = p1 as Int }
            16 -> { state.value = p1 as Int }
            17 -> { state.value = p1 as Int }
            18 -> { state.value = p1 as Int }
            19 -> { state.value = p1 as Int }
            20 -> { state.value = p1 as Int }
            21 -> { state.value = p1 as String }
            // Stores the chosen theme mode and writes it into the settings flow's theme config
            22 -> { val mode = p1 as ThemeMode; val presetList = presets; state.value = mode
                // MutableStateFlow.update retries until its copy lands atomically, and only
                // themeMode changes while the other theme settings are copied over.
                SettingsStore.settingsFlow().update { it.copy(themeConfig = it.themeConfig.copy(themeMode = mode)) } }
            23 -> { state.value = p1 as TaskPriority }
            24 -> { state.value = p1 as String }
            25 -> { state.value = p1 as String }
            26 -> { state.value = p1 as String }
            27 -> { state.value = p1 as LocalDateTime }
            28 -> { state.value = p1 as String }
            else -> { state.value = p1 as String }
        }
        // Unit is returned as Any? to match Function1<Any?, Any?>.
        return Unit
    }
}
