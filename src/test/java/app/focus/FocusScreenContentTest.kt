package app.focus

import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.data.TimerMode
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Focus tab page drawn with its view models: durations (B2) and the session's category (B8).
 */
@RunWith(RobolectricTestRunner::class)
class FocusScreenContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var focusViewModel: FocusViewModel
    private lateinit var categoryViewModel: FocusCategoryViewModel
    private lateinit var activity: MainActivity

    @Before
    fun drawTab() {
        focusViewModel = FocusViewModel()
        categoryViewModel = FocusCategoryViewModel()
        timeMenuOpen.value = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            FocusScreenContent(
                focusViewModel, categoryViewModel, activity,
                notificationState.stateFlow.collectAsState(), canDrawOverlaysState.stateFlow.collectAsState(),
                categoryViewModel.derivedCategories.collectAsState(), categoryViewModel.categories.collectAsState(),
                focusViewModel.lazyValue.collectAsState(), focusViewModel.timerFlow.collectAsState()
            )(PaddingValues())
        }
        rule.onNodeWithText("Start").assertExists()
    }

    // Runs what the picked item's coroutine queued on the main looper before reading the database.
    private fun segments() = runBlocking { shadowOf(Looper.getMainLooper()).idle(); focusViewModel.timeSegmentDao.getAllTimeSegments().first() }

    @Test
    fun addPickAndDeleteDuration() {
        rule.waitUntil(5000) { rule.onAllNodes(hasText(":", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(":", substring = true))[0].performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("25:00").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("分钟").performTextInput("40")
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("40:00").performClick()
        rule.waitUntil(5000) { segments().filter { it.isSelect }.map { it.minutes } == listOf(40) }
        // the timer now counts from the picked duration, and the dialog is closed
        rule.waitUntil(5000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().size == 1 }

        rule.onAllNodes(hasText(":", substring = true))[0].performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("40:00").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("40:00").onLast().performTouchInput { longClick() }
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(5000) { segments().none { it.minutes == 40 } }
    }

    @Test
    fun pickedCategoryBecomesTheSessionCategory() {
        rule.waitUntil(5000) { categoryViewModel.derivedCategories.value != null }
        val current = categoryViewModel.derivedCategories.value!!.name
        val other = runBlocking { categoryViewModel.categoryDao.getAllCategories().first() }.first { it.name != current }.name
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithText(other, substring = true).performClick()
        rule.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { categoryViewModel.categoryDao.getAllCategories().first() }.filter { it.isDefault }.map { it.name } == listOf(other)
        }
        rule.waitUntil(5000) { rule.onAllNodesWithText(other).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun topBarPlusOpensDurationsInPomodoroModeOnly() {
        activity.onTimerModeClick(TimerMode.TIMER)
        rule.onNodeWithText("选择时长").assertDoesNotExist()
        activity.onTimerModeClick(TimerMode.POMODORO)
        rule.onNodeWithText("选择时长").assertExists()
    }
}
