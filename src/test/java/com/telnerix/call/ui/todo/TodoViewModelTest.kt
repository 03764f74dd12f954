package com.telnerix.call.ui.todo

import android.Manifest
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.CalendarContract
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.test.core.app.ApplicationProvider
import app.todo.ReorderTodoItems
import app.todo.TaskEditData
import app.todo.TodoCollectionAction
import app.todo.TodoStatusChangeHandler
import app.todo.TodoViewModelActions
import app.todo.deleteCollection
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.todo.TodoViewModel.TaskFilter
import app.todo.TodoCalendarSync
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.DeviceCalendarProvider
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoViewModelTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        MMKVUtil.token = ""
    }

    /** Runs the main looper (view-model and Room callbacks) until [done] holds, then checks it. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun TodoViewModel.titles() = uiState.value.tasks.map { it.title }

    /** Adds a task the way the edit sheet's save does, and waits for it to be stored. */
    private fun TodoViewModel.add(title: String, collectionId: String, reminder: LocalDateTime?, calendarEventId: Long? = null): TodoTask {
        TodoViewModelActions(this, 1)(TaskEditData(null, title, null, collectionId, TaskPriority.NONE, emptyList(), reminder, null, calendarEventId))
        idleUntil { selectedTask.value?.title == title }
        return selectedTask.value!!
    }

    private fun newCollection(viewModel: TodoViewModel, name: String): String {
        viewModel.createCollection(name, null, "📚", "#2196F3")
        idleUntil { viewModel.uiState.value.collections.any { it.name == name } }
        return viewModel.uiState.value.collections.single { it.name == name }.id
    }

    @Test
    fun filtersShowTheRightTasks() {
        val viewModel = TodoViewModel()
        val noon = LocalDate.now().atTime(12, 0)
        viewModel.add("今天-复习", "default-collection-2", noon)
        viewModel.add("明天-开会", "default-collection-1", noon.plusDays(1))
        viewModel.add("下月-体检", "default-collection-3", noon.plusDays(40))
        val done = viewModel.add("今天-已交", "default-collection-1", noon)
        TodoStatusChangeHandler(viewModel, done, 0)(true)
        idleUntil { viewModel.uiState.value.tasks.any { it.id == done.id && it.status == TaskStatus.COMPLETED } }

        fun shows(filter: TaskFilter, expected: (Set<String>) -> Boolean) {
            viewModel.setViewMode(filter)
            idleUntil { expected(viewModel.titles().filter { "-" in it }.toSet()) }
        }
        shows(TaskFilter.TODAY) { it == setOf("今天-复习") }
        shows(TaskFilter.TOMORROW) { it == setOf("明天-开会") }
        shows(TaskFilter.THIS_WEEK) { "今天-复习" in it && "下月-体检" !in it && "今天-已交" !in it }
        shows(TaskFilter.UPCOMING) { it == setOf("今天-复习", "明天-开会", "下月-体检") }
        shows(TaskFilter.COMPLETED) { it == setOf("今天-已交") }
    }

    @Test
    fun addAndEditKeepTheCalendarEvent() {
        val calendar = Robolectric.buildContentProvider(DeviceCalendarProvider::class.java)
            .create(ProviderInfo().apply { authority = CalendarContract.AUTHORITY }).get()
        val viewModel = TodoViewModel()
        val start = LocalDate.now().plusDays(2).atTime(9, 0)
        // The edit sheet's calendar path: permission granted, the event goes into the device calendar.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val eventState = mutableStateOf<Long?>(null)
        runBlocking {
            TodoCalendarSync().syncCalendar(activity, mutableStateOf(true), eventState, mutableStateOf("晨读"),
                mutableStateOf(null), mutableStateOf(start), mutableStateOf(null))
        }
        val eventId = eventState.value!!
        val task = viewModel.add("晨读", "default-collection-2", start, eventId)
        assertEquals("晨读", calendar.events[eventId]!!.getAsString(CalendarContract.Events.TITLE))

        TodoViewModelActions(viewModel, 3)(TaskEditData(task.id, "晨读英语", "第三章", task.collectionId,
            TaskPriority.HIGH, listOf("英语"), start, null, eventId))
        idleUntil { viewModel.selectedTask.value?.title == "晨读英语" }
        val edited = runBlocking { viewModel.taskDao.getTaskById(task.id)!! }
        assertEquals(listOf("晨读英语", "第三章", TaskPriority.HIGH, listOf("英语"), eventId),
            listOf(edited.title, edited.description, edited.priority, edited.tags, edited.calendarEventId))
    }

    @Test
    fun completeDeleteAndReorderSurviveAReload() {
        val viewModel = TodoViewModel()
        val listId = newCollection(viewModel, "读书-" + UUID.randomUUID())
        val a = viewModel.add("A", listId, null)
        val b = viewModel.add("B", listId, null)
        val c = viewModel.add("C", listId, null)
        val d = viewModel.add("D", listId, null)
        viewModel.selectCollection(listId)
        idleUntil { viewModel.titles() == listOf("A", "B", "C", "D") }

        TodoStatusChangeHandler(viewModel, d, 0)(true)
        TodoViewModelActions(viewModel, 2)(c.id)
        idleUntil { viewModel.titles() == listOf("A", "B", "D") && viewModel.uiState.value.tasks[2].status == TaskStatus.COMPLETED }
        val shown = mutableStateListOf(*viewModel.uiState.value.tasks.take(2).toTypedArray())
        val haptics = ReorderHapticFeedback(object : HapticFeedback {
            override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {}
        })
        ReorderTodoItems(shown, haptics, viewModel)(item(0), item(1))
        assertEquals(listOf(b, a), shown.toList())
        idleUntil { runBlocking { viewModel.taskDao.getTaskById(a.id)!!.sortOrder } == 1 }

        val reloaded = TodoViewModel()
        idleUntil { reloaded.uiState.value.tasks.any { it.id == a.id } }
        val mine = reloaded.uiState.value.tasks.filter { it.collectionId == listId }
        assertEquals(listOf("B", "A", "D"), mine.map { it.title })
        assertEquals(TaskStatus.COMPLETED, mine.last().status)
    }

    private fun item(at: Int) = object : LazyListItemInfo {
        override val index = at
        override val key: Any = at
        override val offset = 0
        override val size = 0
    }

    @Test
    fun listsAreCreatedArchivedAndDeleted() {
        val viewModel = TodoViewModel()
        val name = "健身-" + UUID.randomUUID()
        val listId = newCollection(viewModel, name)

        TodoCollectionAction(viewModel, 0)(listId, true)
        idleUntil { viewModel.uiState.value.collections.single { it.id == listId }.isArchived }

        runBlocking { deleteCollection(viewModel, listId, this) }
        idleUntil { viewModel.uiState.value.collections.none { it.id == listId } }
    }
}
