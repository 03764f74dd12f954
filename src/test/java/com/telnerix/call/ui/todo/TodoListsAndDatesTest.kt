package com.telnerix.call.ui.todo

import android.Manifest
import android.content.pm.ProviderInfo
import android.provider.CalendarContract
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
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
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.permission.canCalendarState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.DeviceCalendarProvider
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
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
import org.robolectric.annotation.Config

/** The Todo tab's lists, the sheet's due date, reminder and tags and the completed section. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class TodoListsAndDatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so getDatabase() is called on every use instead of being captured once.
     */
    private val dao get() = DatabaseHolder.getDatabase().todoTaskDao()
    private val lists get() = DatabaseHolder.getDatabase().todoCollectionDao()
    /**
     * Registered under the calendar authority so resolver calls made for CalendarContract reach
     * this provider and land in its events map.
     */
    private val calendar = Robolectric.buildContentProvider(DeviceCalendarProvider::class.java)
        .create(ProviderInfo().apply { authority = CalendarContract.AUTHORITY }).get()

    private lateinit var activity: ActivityController<MainActivity>

    /** The database outlives a test; each test starts without tasks, with calendar access. */
    @Before
    fun setUp() {
        runBlocking { dao.getAllActiveTasks().first().forEach { dao.deleteTask(it) } }
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Recomputed after the grant so calendar access reads as allowed when the activity starts.
        canCalendarState.updateAndGet()
        // Agreeing beforehand keeps the policy dialog from covering the home.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        activity = openTodoTab()
    }

    private fun openTodoTab(): ActivityController<MainActivity> {
        // setup() brings the activity to resumed before the tab label is clicked.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("待办", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        return controller
    }

    /** Lets the main looper and the database threads run until [done] holds. */
    private fun until(done: () -> Boolean) {
        // 250 rounds of about 20 ms, roughly 5 s. If done still fails after that, the assertion
        // fails with "timed out".
        for (i in 0 until 250) {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so this
     * can be polled.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the first emission of the title search.
     */
    private fun stored(title: String) = runBlocking { dao.searchTasks(title).first() }

    /**
     * Today's date at 08:00 local time, the time the sheet's pickers start on.
     */
    private fun millis(date: LocalDate) = date.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The sheet for a new task: the title, then ✕ opens the more-settings sheet (due date button first, reminder second). */
    private fun newTaskWithMoreSettings(title: String) {
        compose.onNodeWithContentDescription("添加任务").performClick()
        // The first text field in the sheet is the title.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(title)
        compose.onNodeWithContentDescription("Clear").performClick()
    }

    @Test
    fun pickingAListInTheDrawerShowsOnlyItsTasksEveryTime() {
        runBlocking {
            dao.insertTask(TodoTask(title = "学习-单词", collectionId = "default-collection-2"))
            dao.insertTask(TodoTask(title = "工作-周报", collectionId = "default-collection-1"))
        }
        until { shown("工作-周报") }
        // Before any pick, the header shows the all-tasks title.
        var title = "全部"
        // Three rounds of alternating lists, so switching must work every time, not only on the
        // first pick.
        repeat(3) {
            for ((list, own, other) in listOf(Triple("学习", "学习-单词", "工作-周报"), Triple("工作", "工作-周报", "学习-单词"))) {
                // The header's title opens the drawer (a pre-composed page holds a second, unplaced header); the
                // picked list's name becomes the title.
                val header = compose.onAllNodes(hasText(title)).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0 }
                compose.onAllNodes(hasText(title))[header].performClick()
                // Drawer entries show each list's icon before its name.
                compose.onNodeWithText(if (list == "学习") "📚 学习" else "💼 工作").performClick()
                title = list
                // Both loads (the list's and the mode's) finish before the rows are checked.
                until { shown(own) }
                // The extra wait lets a slower second load replace the rows before the other
                // list's task is checked to be absent.
                Thread.sleep(200)
                compose.waitForIdle()
                assertTrue(shown(own) && !shown(other))
            }
        }
    }

    @Test
    fun aDueDatePickedInTheSheetIsStored() {
        newTaskWithMoreSettings("背课文")
        // Both date buttons' text contains today's ISO date; index 0 is the due date one.
        compose.onAllNodesWithText(LocalDate.now().toString(), substring = true)[0].performClick()
        // Confirms the picker's starting value.
        compose.onNodeWithText("确定").performClick()
        // Closing the sheet saves the task.
        compose.onNodeWithContentDescription("Close").performClick()
        until { stored("背课文").isNotEmpty() }
        // The stored due date is today at 08:00 local.
        assertEquals(millis(LocalDate.now()), stored("背课文").single().dueDate)
    }

    @Test
    fun aReminderWithoutADueDateWritesItsCalendarEvent() {
        newTaskWithMoreSettings("买牛奶")
        // Index 1 is the reminder; no due date is picked first.
        compose.onAllNodesWithText(LocalDate.now().toString(), substring = true)[1].performClick()
        compose.onNodeWithText("确定").performClick()
        // The event is written when the reminder is confirmed, so the test waits for it before
        // closing the sheet.
        until { calendar.events.isNotEmpty() }
        compose.onNodeWithContentDescription("Close").performClick()
        until { stored("买牛奶").isNotEmpty() }
        val task = stored("买牛奶").single()
        // Events are keyed by the id the task stores; the !! fails the test if that event is
        // missing.
        val event = calendar.events[task.calendarEventId]!!
        assertEquals("买牛奶", event.getAsString(CalendarContract.Events.TITLE))
        // With no due date, the event starts at the reminder time.
        assertEquals(task.reminderTime, event.getAsLong(CalendarContract.Events.DTSTART))
    }

    @Test
    fun aCompletedTaskShowsUnderItsSectionAndUntickingReopensIt() {
        runBlocking { dao.insertTask(TodoTask(title = "交作业", collectionId = "default-collection-3", status = TaskStatus.COMPLETED)) }
        // The section header shows the completed count in parentheses.
        until { shown("已完成 (1)") }
        // The expand icon is picked by being a sibling of that header.
        compose.onNode(hasContentDescription("展开") and hasAnySibling(hasText("已完成 (1)"))).performClick()
        compose.waitForIdle()
        // The row's toggleable child is its checkbox, and clicking it unticks the task.
        compose.onNodeWithText("交作业").onChildren().filterToOne(isToggleable()).performClick()
        until { stored("交作业").single().status == TaskStatus.NOT_STARTED }
    }

    @Test
    fun aListsLongPressMenuArchivesAndDeletesIt() {
        // A random suffix keeps the name unique, since the lists table is not cleared between
        // tests.
        val name = "健身-" + UUID.randomUUID().toString().take(4)
        val id = UUID.randomUUID().toString()
        runBlocking { lists.insertCollection(TodoCollection(id = id, name = name, icon = "🏃")) }
        // Clicking the header title opens the drawer.
        compose.onNodeWithText("全部").performClick()
        until { shown("🏃 $name") }
        compose.onNodeWithText("🏃 $name").performTouchInput { longClick() }
        compose.onNodeWithText("归档").performClick()
        // Archiving keeps the list in the table and sets isArchived; the !! assumes it still
        // exists.
        until { runBlocking { lists.getCollectionById(id) }!!.isArchived }

        // The archived section's text is matched by substring because it carries more than the
        // word itself.
        val archived = hasContentDescription("展开") and hasAnySibling(hasText("已归档", substring = true))
        until { compose.onAllNodes(archived).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(archived).performClick()
        compose.onNodeWithText("🏃 $name").performTouchInput { longClick() }
        compose.onNodeWithText("删除").performClick()
        // Deletion takes a second confirmation.
        compose.onNodeWithText("确认删除").performClick()
        // The wait ends only when the list is gone from the table.
        until { runBlocking { lists.getCollectionById(id) } == null }
    }

    /** The task editor's more-settings sheet opens the tag entry; each entry adds one tag, kept with the task. */
    @Test
    fun twoTagsTypedInTheTagEntryStayAfterARestart() {
        compose.onNodeWithContentDescription("添加任务").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("整理房间")
        compose.onNodeWithContentDescription("Clear").performClick()
        for (tag in listOf("家务", "周末")) {
            // Each round opens the tag entry, types into the newest text field and confirms,
            // adding one tag.
            compose.onNodeWithText("添加标签").performClick()
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(tag)
            compose.onNodeWithText("确定").performClick()
        }
        compose.onNodeWithContentDescription("Close").performClick()
        // The tags must be stored in the order they were typed.
        until { stored("整理房间").singleOrNull()?.tags == listOf("家务", "周末") }

        // The first activity is destroyed and a new one built, so the tags shown must come from
        // the database.
        activity.pause().stop().destroy()
        openTodoTab()
        until { shown("整理房间") }
        compose.onNodeWithText("家务").assertExists()
        compose.onNodeWithText("周末").assertExists()
    }
}
