/*
 * Tests the focus tab of the started app through MainActivity. Before each test, the settings are
 * set to open page 0 with privacy agreed, the notification permission is granted and timeMenuOpen
 * is reset. Each test then waits until the Start text exists. The tests cover the focus settings'
 * keep-screen-on switch, adding, picking and deleting durations, moving the session category to a
 * new category, and when the duration picker opens. Database checks always idle the main looper
 * before reading a flow's first value.
 */
package app.focus

import android.Manifest
import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.store.SettingsStore
import com.telnerix.call.App
import com.telnerix.call.data.TimerMode
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Focus tab of the started app: durations, the session's category and the category list it opens.
 */
@RunWith(RobolectricTestRunner::class)
class FocusScreenContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Set up fresh before each test; the window flags and back dispatcher are read from it.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use asks DatabaseHolder again.
     */
    private val db get() = DatabaseHolder.getDatabase()

    @Before
    fun openFocusTab() {
        // Agreeing to privacy and setting page index 0 makes the app open on the focus tab.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0) }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // timeMenuOpen is a top-level state that outlives a single test, so it is closed before
        // the activity starts.
        timeMenuOpen.value = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.onNodeWithText("Start").assertExists()
    }

    // Runs what the picked item's coroutine queued on the main looper before reading the database.
    private fun segments() = runBlocking { shadowOf(Looper.getMainLooper()).idle(); db.timeSegmentDao().getAllTimeSegments().first() }
    /**
     * Like segments, but it reads the focus categories.
     */
    private fun categories() = runBlocking { shadowOf(Looper.getMainLooper()).idle(); db.focusCategoryDao().getAllCategories().first() }

    /** The focus settings' 屏幕常亮 switch (the top bar's first icon button opens them) keeps the home's screen on. */
    @Test
    fun keepScreenOnFromTheFocusSettings() {
        // Every node with the Button role, including those laid out with zero width.
        val buttons = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Zero-width nodes are dropped, and the rest are scored as top × 10,000 + left. A button
        // at top 20 and left 300 scores 200,300 and beats one at top 20 and left 500 (200,500),
        // while any button at top 80 scores at least 800,000. So the top-left visible button wins.
        val settings = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.width > 0 }
            .minBy { it.value.boundsInRoot.top * 10_000 + it.value.boundsInRoot.left }.index
        buttons[settings].performClick()
        rule.onNodeWithText("屏幕常亮").performClick()
        // FLAG_KEEP_SCREEN_ON is tested as a bit in the window's flags, so other flags do not
        // matter.
        rule.waitUntil(20_000) { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        rule.onNodeWithText("屏幕常亮").performClick()
        // A second tap on the switch must clear the same bit.
        rule.waitUntil(20_000) { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0 }
    }

    @Test
    fun addPickAndDeleteDuration() {
        // The timer text contains a colon; tapping the first such node opens the duration list.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(":", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(":", substring = true))[0].performClick()
        // The 25:00 entry shows that the list is open.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("25:00").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("分钟").performTextInput("40")
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("40:00").performClick()
        // The selected segment is the only one with 40 minutes.
        rule.waitUntil(20_000) { segments().filter { it.isSelect }.map { it.minutes } == listOf(40) }
        // the timer now counts from the picked duration, and the dialog is closed
        rule.waitUntil(20_000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().size == 1 }

        rule.onAllNodes(hasText(":", substring = true))[0].performClick()
        // 40:00 now shows twice: in the timer and in the reopened list.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().size == 2 }
        // The last 40:00 node is the list entry. A long press on it asks for confirmation, and 确定
        // confirms the delete.
        rule.onAllNodesWithText("40:00").onLast().performTouchInput { longClick() }
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(20_000) { segments().none { it.minutes == 40 } }
    }

    @Test
    fun newCategoryFromThePickerBecomesTheSessionCategory() {
        // The default category names the session's category, so the test waits until one exists.
        rule.waitUntil(20_000) { categories().any { it.isDefault } }
        val current = categories().first { it.isDefault }.name
        rule.waitUntil(20_000) { rule.onAllNodesWithText(current).fetchSemanticsNodes().isNotEmpty() }
        // Tapping the category name opens the picker titled 选择专注类别.
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithText("选择专注类别").assertExists()
        // the picker's + leads to the category list, where a new category is added
        rule.onNodeWithContentDescription("专注事项").performClick()
        rule.onNodeWithText("专注分类").assertExists()
        // The last clickable node on the category list opens the form for a new category.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("分类名称").performTextInput("写作")
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(20_000) { categories().any { it.name == "写作" } }
        // Going back returns from the category list to the focus tab.
        activity.onBackPressedDispatcher.onBackPressed()

        rule.waitUntil(20_000) { rule.onAllNodesWithText(current).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithText("写作").performClick()
        // Picking 写作 moves the default flag, so it is the only default category.
        rule.waitUntil(20_000) { categories().filter { it.isDefault }.map { it.name } == listOf("写作") }
        // 写作 shows once, as the session's category, so the picker is closed.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("写作").fetchSemanticsNodes().size == 1 }

        // The database outlives this test in the sandbox: leave it as it was.
        runBlocking {
            val dao = db.focusCategoryDao()
            // The new category is deleted first, and then current is marked as the default again.
            // The `!!` fails the test if either name is gone.
            dao.deleteCategory(dao.getCategoryByName("写作")!!)
            dao.updateCategory(dao.getCategoryByName(current)!!.copy(isDefault = true))
        }
    }

    @Test
    fun topBarPlusOpensDurationsInPomodoroModeOnly() {
        // In TIMER mode the duration picker titled 选择时长 stays closed. In POMODORO mode it appears.
        activity.onTimerModeClick(TimerMode.TIMER)
        rule.onNodeWithText("选择时长").assertDoesNotExist()
        activity.onTimerModeClick(TimerMode.POMODORO)
        rule.onNodeWithText("选择时长").assertExists()
    }
}
