package com.telnerix.call.ui.todo

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import com.telnerix.call.utils.MMKVUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        // There are at most 250 rounds with a 20 ms sleep each, so a condition gets roughly five
        // seconds plus looper time before the final assert fails with "timed out".
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Lists titles in the order of the current uiState, so the result depends on whichever filter
     * was set last.
     */
    private fun TodoViewModel.titles() = uiState.value.tasks.map { it.title }

    /** Adds a task the way the edit sheet's save does, and waits for it to be stored. */
    private fun TodoViewModel.add(title: String, collectionId: String, reminder: LocalDateTime?): TodoTask {
        TodoViewModelActions(this, 1)(TaskEditData(null, title, null, collectionId, TaskPriority.NONE, emptyList(), reminder, null, null))
        idleUntil { selectedTask.value?.title == title }
        return selectedTask.value!!
    }

    private fun newCollection(viewModel: TodoViewModel, name: String): String {
        // The single() below fails if two collections share the name, which is why callers add a
        // random suffix.
        viewModel.createCollection(name, null, "📚", "#2196F3")
        idleUntil { viewModel.uiState.value.collections.any { it.name == name } }
        return viewModel.uiState.value.collections.single { it.name == name }.id
    }

    @Test
    fun filtersShowTheRightTasks() {
        val viewModel = TodoViewModel()
        // Noon keeps each reminder well inside its day, so plusDays(1) and plusDays(40) land on
        // tomorrow and about six weeks out without crossing midnight.
        val noon = LocalDate.now().atTime(12, 0)
        viewModel.add("今天-复习", "default-collection-2", noon)
        viewModel.add("明天-开会", "default-collection-1", noon.plusDays(1))
        viewModel.add("下月-体检", "default-collection-3", noon.plusDays(40))
        val done = viewModel.add("今天-已交", "default-collection-1", noon)
        // Passing true changes the task's status. The wait below makes sure the list shows it as
        // COMPLETED before any filter is tried.
        TodoStatusChangeHandler(viewModel, done, 0)(true)
        idleUntil { viewModel.uiState.value.tasks.any { it.id == done.id && it.status == TaskStatus.COMPLETED } }

        fun shows(filter: TaskFilter, expected: (Set<String>) -> Boolean) {
            viewModel.setViewMode(filter)
            // Only titles containing a dash are compared, so tasks already stored outside this
            // test do not affect the sets.
            idleUntil { expected(viewModel.titles().filter { "-" in it }.toSet()) }
        }
        shows(TaskFilter.TODAY) { it == setOf("今天-复习") }
        shows(TaskFilter.TOMORROW) { it == setOf("明天-开会") }
        // THIS_WEEK is checked by membership rather than equality, because whether tomorrow falls
        // in the same week depends on the weekday the test runs. The task 40 days out and the
        // completed task must still stay out.
        shows(TaskFilter.THIS_WEEK) { "今天-复习" in it && "下月-体检" !in it && "今天-已交" !in it }
        // UPCOMING must hold all three open tasks, including today's, but not the completed one.
        shows(TaskFilter.UPCOMING) { it == setOf("今天-复习", "明天-开会", "下月-体检") }
        shows(TaskFilter.COMPLETED) { it == setOf("今天-已交") }
    }

    @Test
    fun listsAreCreatedArchivedAndDeleted() {
        val viewModel = TodoViewModel()
        val name = "健身-" + UUID.randomUUID()
        val listId = newCollection(viewModel, name)

        // Passing true archives the list, and the flag is then read back from uiState.
        TodoCollectionAction(viewModel, 0)(listId, true)
        idleUntil { viewModel.uiState.value.collections.single { it.id == listId }.isArchived }

        // runBlocking returns only after any coroutine that deleteCollection starts in the given
        // scope has finished.
        runBlocking { deleteCollection(viewModel, listId, this) }
        idleUntil { viewModel.uiState.value.collections.none { it.id == listId } }
    }
}
