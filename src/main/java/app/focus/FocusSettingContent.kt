/*
 * Shows the focus settings as a padded, full-size lazy list, with the rows supplied by
 * focusScreen. Each row reads one boolean from the AppSettings State the caller passes in. When
 * toggled, it writes a copy with only that field changed into the settings flow. The switches keep
 * no local state, so what they show is whatever that State currently holds.
 */
package app.focus

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.AppSettings
import app.store.SettingsStore
import com.telnerix.call.ui.common.TextSwitch
import kotlinx.coroutines.flow.update

@Composable
fun FocusSettingContent(
    innerPadding: PaddingValues,
    dataState: State<AppSettings>,
) {

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {

        // The rows come from the LazyListScope extension below and are added directly inside this
        // list's scope.
        focusScreen(dataState)

    }

}

/** The focus switches: each writes its own setting, read when a session starts and when it ends. */
fun LazyListScope.focusScreen(settings: State<AppSettings>) {
    item {
        // update re-applies the copy to the latest value if another write races it, so toggling
        // one switch does not overwrite a concurrent change to a different field.
        TextSwitch(title = "强制专注模式", subtitle = "专注时返回键不能收起计时", checked = settings.value.enableFocusEnforceMode) { checked ->
            SettingsStore.settingsFlow().update { it.copy(enableFocusEnforceMode = checked) }
        }
    }
    item {
        TextSwitch(title = "结束时响铃", checked = settings.value.endPlayRing) { checked ->
            SettingsStore.settingsFlow().update { it.copy(endPlayRing = checked) }
        }
    }
    item {
        TextSwitch(title = "结束时振动", checked = settings.value.endPlayVibrate) { checked ->
            SettingsStore.settingsFlow().update { it.copy(endPlayVibrate = checked) }
        }
    }
    // Applied to the window by the home (Screen.kt's keep-screen-on effect).
    item {
        TextSwitch(title = "屏幕常亮", checked = settings.value.keepScreenOn) { checked ->
            SettingsStore.settingsFlow().update { it.copy(keepScreenOn = checked) }
        }
    }
}
