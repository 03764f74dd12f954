package com.telnerix.call.ui.todo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.todo.createCollectionTask
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.flow.map
import unnamed.BackgroundSyncCoroutine
import unnamed.ComposeNodeHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@HiltViewModel
class TodoViewModel : ViewModel() {
    /**
     * Both DAOs are public so that functions such as LoadTasksLambda and ReorderTasksLambda can
     * query and write through this instance.
     */
    val collectionDao = DatabaseHolder.getDatabase().todoCollectionDao()
    val taskDao = DatabaseHolder.getDatabase().todoTaskDao()

    // UI State
    val mutableUiState = MutableStateFlow(
        TodoUiState(emptyList(), emptyList(), null, false, null, TaskFilter.COLLECTION, emptyMap())
    )
    val uiState: StateFlow<TodoUiState> = mutableUiState.asStateFlow()

    // Selected task
    val mutableSelectedTask = MutableStateFlow<TodoTask?>(null)
    val selectedTask: StateFlow<TodoTask?> = mutableSelectedTask.asStateFlow()

    // Computed summary
    val summaryState = combine(
        collectionDao.getAllVisibleCollections(),
        taskDao.getAllActiveTasks()
    ) { collections, tasks ->
        Triple(collections, tasks, null as Long?)
    }.stateIn(
        scope = AccessibilityState.appScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = Triple(emptyList(), emptyList(), null),
    )

    /**
     * Mirrors the collections field of the UI state. It starts eagerly, so its value is current
     * even with no collectors.
     */
    val collections: StateFlow<List<TodoCollection>> = mutableUiState.map { it.collections }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Runs for the ViewModel's lifetime, pushing every emitted collection and task list, with
        // the counts per collection, into the UI state.
        viewModelScope.launch {
            // combine emits only after all three flows have emitted once, so the state keeps its
            // empty lists until then.
            combine(
                collectionDao.getAllVisibleCollections(),
                taskDao.getAllActiveTasks(),
                taskDao.getTasksByStatus(TaskStatus.COMPLETED)
            ) { collections, tasks, completed -> Triple(collections, tasks, completed) }
                .collect(TaskCountCollector(this@TodoViewModel))
        }
    }

    // Collection Operations
    fun createCollection(
        name: String,
        description: String?,
        icon: String,
        color: String
    ) {
        scopeNetLife {
            createCollectionTask(name, description, icon, color, this@TodoViewModel)
        }.catch { }
    }

    // Task Operations
    fun selectTask(task: TodoTask?) {
        mutableSelectedTask.value = task
    }

    fun showTaskDetails(task: TodoTask) = selectTask(task)

    fun clearSelectedTask() = selectTask(null)

    fun deleteTask(taskId: String) {
        scopeNetLife {
            app.todo.deleteTask(this@TodoViewModel, taskId, this)
        }.catch { }
    }

    fun toggleTaskCompletion(task: TodoTask) {
        // A completed task goes back to NOT_STARTED, and any other status becomes COMPLETED.
        updateTaskStatus(task.id, if (task.status == TaskStatus.COMPLETED) TaskStatus.NOT_STARTED else TaskStatus.COMPLETED)
    }

    // View Mode
    fun setViewMode(viewMode: TaskFilter) {
        // The mode is stored before the reload, so the later reload and any other reader of
        // viewMode see the new value.
        mutableUiState.update { it.copy(viewMode = viewMode) }
        // Reloads from all tasks, filtered by the mode and the selected collection.
        viewModelScope.launch {
            LoadActiveTasks(viewMode)
        }
    }

    fun selectCollection(collectionId: String?) {
        // Unlike setViewMode, this path reads the chosen collection's tasks rather than all active
        // ones.
        mutableUiState.update { it.copy(selectedCollectionId = collectionId) }
        viewModelScope.launch {
            LoadTasksLambda(collectionId, this@TodoViewModel)
        }
    }

    private suspend fun LoadActiveTasks(mode: TaskFilter) {
        // Get first to ensure we have a value to process
        val tasks = taskDao.getAllActiveTasks().first()
        // Uses the stored selection, so in COLLECTION mode with a collection chosen, only that
        // collection's active tasks remain.
        val filteredTasks = filterTasks(tasks, mode, uiState.value.selectedCollectionId)
        mutableUiState.update { it.copy(tasks = filteredTasks) }
    }

    /**
     * Selects from the given list without side effects. The date modes compute their bounds from
     * the current date at call time, so the same list can give different results on different
     * days.
     */
    fun filterTasks(
        tasks: List<TodoTask>,
        mode: TaskFilter,
        collectionId: String?
    ): List<TodoTask> = when (mode) {
        TaskFilter.COLLECTION -> {
            // A null collection id means no selection, and the list is returned unchanged.
            collectionId?.let { cid ->
                tasks.filter { it.collectionId == cid }
            } ?: tasks
        }
        TaskFilter.TODAY -> {
            val (start, end) = dayRangeMillis(LocalDate.now())
            tasks.filter { task -> isReminderInRange(task, start, end) }
        }
        TaskFilter.TOMORROW -> {
            val (start, end) = dayRangeMillis(LocalDate.now().plusDays(1))
            tasks.filter { task -> isReminderInRange(task, start, end) }
        }
        TaskFilter.THIS_WEEK -> {
            val today = LocalDate.now()
            // with(MONDAY) moves to the Monday of the current Monday-to-Sunday week. On a Sunday,
            // for example, it goes back six days, and weekEnd is that same Sunday.
            val weekEnd = today.with(DayOfWeek.MONDAY).plusDays(6)
            val weekStart = ComposeNodeHelper.startOfDayMillis(today.with(DayOfWeek.MONDAY))
            val weekEndTime = weekEnd.atTime(LocalTime.MAX)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            tasks.filter { task -> isReminderInRange(task, weekStart, weekEndTime) }
        }
        TaskFilter.UPCOMING -> {
            val startOfToday = ComposeNodeHelper.startOfDayMillis(LocalDate.now())
            // The comparison is strictly after the start of today, so a reminder at exactly
            // midnight today is dropped here, though TODAY's inclusive range would keep it.
            tasks.filter { it.reminderTime != null && it.reminderTime > startOfToday && it.status != TaskStatus.COMPLETED }
        }
        TaskFilter.COMPLETED -> {
            tasks.filter { it.status == TaskStatus.COMPLETED }
        }
    }

    fun updateTaskStatus(taskId: String, status: TaskStatus) {
        // The status write runs on the IO dispatcher in viewModelScope, while the sync below runs
        // in its own scope, so the two can overlap.
        viewModelScope.launch(Dispatchers.IO) {
            UpdateTaskStatusCoroutine(this@TodoViewModel, taskId, status).execute()
        }
        scopeNetLife {
            BackgroundSyncCoroutine().run { syncTodoTask(this@TodoViewModel, taskId) }
        }.catch { }
    }

    companion object {
        /**
         * end is LocalTime.MAX in local time truncated to milliseconds, i.e. 23:59:59.999. Both
         * bounds are therefore inclusive when used in isReminderInRange.
         */
        fun dayRangeMillis(date: LocalDate): Pair<Long, Long> {
            val start = ComposeNodeHelper.startOfDayMillis(date)
            val end = date.atTime(LocalTime.MAX)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return start to end
        }

        /**
         * Tasks with a null reminder and completed tasks never match, and both bounds count as
         * inside the range.
         */
        fun isReminderInRange(task: TodoTask, start: Long, end: Long): Boolean =
            task.reminderTime != null && task.reminderTime >= start && task.reminderTime <= end && task.status != TaskStatus.COMPLETED
    }

    enum class TaskFilter {
        COLLECTION, TODAY, TOMORROW, THIS_WEEK, UPCOMING, COMPLETED
    }
}
