/*
 * Renders the focus settings page on its own against the live settings flow, clicks its three
 * switches and checks that all three flags are then set in the store. The application context and
 * MMKV are set up before any content is composed.
 */
package app.focus

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each switch of the focus settings page writes the setting that the session reads. */
@RunWith(RobolectricTestRunner::class)
class FocusSettingContentTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun switchesWriteTheirSettings() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKV.initialize(AccessibilityState.innerApp)
        // collectAsState turns the flow into Compose State that follows each new value, so the
        // page redraws after every write.
        rule.setContent { FocusSettingContent(PaddingValues(), SettingsStore.settingsFlow().collectAsState()) }

        rule.onNodeWithText("强制专注模式").performClick()
        rule.onNodeWithText("结束时响铃").performClick()
        rule.onNodeWithText("结束时振动").performClick()
        // runOnIdle waits for the clicks' recompositions and effects to settle, then reads the
        // flow's current value. The check needs each flag to end true after exactly one click.
        rule.runOnIdle {
            val settings = SettingsStore.settingsFlow().value
            assertTrue(settings.enableFocusEnforceMode && settings.endPlayRing && settings.endPlayVibrate)
        }
    }
}
