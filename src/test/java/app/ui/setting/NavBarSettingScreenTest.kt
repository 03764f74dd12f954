/*
 * Renders NavBarSettingScreen with five tabs over a stored NavBarConfig in identity order with
 * every tab visible, toggles one switch and saves. The result is read back from SettingsStore's
 * flow, and the back callback shows that saving also leaves the page. setUp gives
 * AccessibilityState the application and initializes MMKVUtil before anything touches the store.
 */
package app.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.launch.ScaffoldExtConfig
import app.main.AppHelpers
import app.store.NavBarConfig
import app.store.SettingsStore
import kotlinx.coroutines.flow.update
import app.ui.compose.AccessibilityState
import com.telnerix.call.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BottomNavItem

/** On the nav_bar_setting page, hiding a tab and saving writes navBarConfig and goes back. */
@RunWith(RobolectricTestRunner::class)
class NavBarSettingScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKVUtil.init(AccessibilityState.requireApp())
    }

    @Test
    fun hidingATabAndSavingWritesNavBarConfig() {
        // Only the labels matter; every tab reuses the same icon and empty content.
        val tabs = listOf("专注", "防沉迷", "待办", "统计", "设置")
            .map { ScaffoldExtConfig(BottomNavItem(it, Icons.Filled.Home, Icons.Filled.Home), content = {}) }
        // The home repairs the stored order to cover its five tabs before this page opens.
        SettingsStore.settingsFlow().update { it.copy(navBarConfig = NavBarConfig(listOf(0, 1, 2, 3, 4), List(5) { true })) }
        var back = false
        rule.setContent { AppHelpers.NavBarSettingScreen(tabs) { back = true } }

        // The last tab (设置) is fixed: four switches, in the stored order; the third is 待办.
        assertEquals(4, rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size)
        // The order is 0..4, so switch index 2 maps to tab 2. Clicking it turns that tab's
        // visibility off.
        rule.onAllNodes(isToggleable())[2].performClick()
        rule.onNodeWithText("保存").performClick()
        // Lets the save and the back callback run before the flow is read.
        rule.waitForIdle()

        // Saving keeps the order unchanged, writes one flag for each of the five tabs including
        // the fixed last one, and flips only the toggled tab.
        val config = SettingsStore.settingsFlow().value.navBarConfig
        assertEquals(listOf(0, 1, 2, 3, 4), config.pageOrderList)
        assertEquals(listOf(true, true, false, true, true), config.pageVisibleList)
        assertTrue(back)
    }
}
