package com.telnerix.call.ui.todo

import android.Manifest
import android.content.pm.ProviderInfo
import android.provider.CalendarContract
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.store.SettingsStore
import com.telnerix.call.App
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import com.telnerix.call.permission.canCalendarState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.DeviceCalendarProvider
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Todo tab from the home, as a user drives it: add and edit, the rows, search. */
@RunWith(RobolectricTestRunner::class)
class TodoTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so getDatabase() is called on every use.
     */
    private val dao get() = DatabaseHolder.getDatabase().todoTaskDao()

    /** The database outlives a test; each test starts without tasks. */
    @Before
    fun noTasks() = runBlocking { dao.getAllActiveTasks().first().forEach { dao.deleteTask(it) } }

    /**
     * The privacy agreement and notification grant are set on every call, so a relaunch starts in
     * the same state.
     */
    private fun openTodoTab(): ActivityController<MainActivity> {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("待办", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        return controller
    }

    /** Lets the main looper and the database threads run until [done] holds. */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 250) {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun stored(title: String) = runBlocking { dao.searchTasks(title).first() }

    @Test
    fun addButtonSavesATaskWithItsCalendarEventAndARowEditsIt() {
        // Built here because only this test needs calendar writes to be observable.
        val calendar = Robolectric.buildContentProvider(DeviceCalendarProvider::class.java)
            .create(ProviderInfo().apply { authority = CalendarContract.AUTHORITY }).get()
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Recomputed after the grant so calendar access reads as allowed.
        canCalendarState.updateAndGet()
        openTodoTab()
        compose.onNodeWithContentDescription("添加任务").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("背单词")
        // More settings: the due date (the calendar event's start), then the reminder; both pickers open on 08:00.
        compose.onNodeWithContentDescription("Clear").performClick()
        // Button 0 sets the due date and button 1 the reminder. After the first round the events
        // map is already non-empty, so the second wait returns at once.
        for (button in 0..1) {
            compose.onAllNodesWithText(LocalDate.now().toString(), substring = true)[button].performClick()
            compose.onNodeWithText("确定").performClick()
            until { calendar.events.isNotEmpty() }
        }
        compose.onNodeWithContentDescription("Close").performClick()
        until { stored("背单词").isNotEmpty() }
        val task = stored("背单词").single()
        // The event stored under the task's calendarEventId carries the task title.
        assertEquals("背单词", calendar.events[task.calendarEventId]!!.getAsString(CalendarContract.Events.TITLE))
        // The reminder keeps the picker's starting value, today at 08:00 local.
        assertEquals(LocalDate.now().atTime(8, 0), task.reminderTime?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime() })

        until { compose.onAllNodes(hasText("背单词")).fetchSemanticsNodes().isNotEmpty() }
        // Tapping the row opens the editor; its second text field is the description.
        compose.onNodeWithText("背单词").performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("第三单元")
        compose.onNodeWithContentDescription("Close").performClick()
        until { runBlocking { dao.getTaskById(task.id)!!.description } == "第三单元" }
        // The edit keeps the same calendarEventId.
        assertEquals(task.calendarEventId, runBlocking { dao.getTaskById(task.id)!!.calendarEventId })
    }

    @Test
    fun rowsCompleteDeleteAndReorderAndTheOrderHoldsAfterARestart() {
        val titles = listOf("甲-阅读", "乙-跑步", "丙-买菜", "丁-洗衣")
        // sortOrder 0 to 3 follows the list's order, so the first title starts on top.
        runBlocking { titles.forEachIndexed { i, t -> dao.insertTask(TodoTask(title = t, collectionId = "default-collection-3", sortOrder = i)) } }
        val first = openTodoTab()
        until { compose.onAllNodes(hasText("丁-洗衣")).fetchSemanticsNodes().isNotEmpty() }
        // Ticking the checkbox completes the fourth task.
        compose.onNodeWithText("丁-洗衣").onChildren().filterToOne(isToggleable()).performClick()
        // Swiping left deletes the third task's row from the table.
        compose.onNodeWithText("丙-买菜").performTouchInput { swipeLeft() }
        until { stored("丙-买菜").isEmpty() && stored("丁-洗衣").single().status == TaskStatus.COMPLETED }
        // After a 1 s press, the row is moved down by 10 quarter-heights, 2.5 rows in total, which
        // drops the first task below the second.
        compose.onNodeWithText("甲-阅读").performTouchInput {
            down(center)
            advanceEventTime(1_000)
            repeat(10) { moveBy(Offset(0f, height / 4f)) }
            up()
        }
        // The drag is saved once the first task's sortOrder exceeds the second's.
        until { stored("甲-阅读").single().sortOrder > stored("乙-跑步").single().sortOrder }

        first.pause().stop().destroy()
        openTodoTab()
        until { compose.onAllNodes(hasText("甲-阅读")).fetchSemanticsNodes().isNotEmpty() }
        // Compares where each row is drawn vertically.
        fun top(title: String) = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("乙-跑步") < top("甲-阅读"))
        // After the rebuild, neither the deleted nor the completed task is shown.
        compose.onAllNodesWithText("丙-买菜").assertCountEquals(0)
        compose.onAllNodesWithText("丁-洗衣").assertCountEquals(0)
    }

    @Test
    fun searchRouteFindsATaskByAWordOfItsTitle() {
        runBlocking {
            dao.insertTask(TodoTask(title = "周末晨跑计划", collectionId = "default-collection-3"))
            dao.insertTask(TodoTask(title = "整理书架", collectionId = "default-collection-3"))
        }
        openTodoTab()
        // The header's last child is clicked, then the search entry.
        compose.onNodeWithText("全部").onChildren().onLast().performClick()
        compose.onNodeWithText("搜索").performClick()
        // The search screen has one text field; the typed text is only part of a title.
        compose.onNode(hasSetTextAction()).performTextInput("晨跑")
        fun shown(title: String) = compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty()
        // Only the title containing the typed text may be shown.
        until { shown("周末晨跑计划") && !shown("整理书架") }
    }
}
