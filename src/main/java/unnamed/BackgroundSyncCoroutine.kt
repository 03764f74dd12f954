package unnamed

import android.app.usage.UsageStatsManager
import androidx.compose.runtime.MutableState
import app.focus.FocusItemJsonWriter
import app.focus.booleanRequestCoroutine
import app.todo.TodoCollectionJsonWriter
import app.todo.TodoCollectionRequest
import app.todo.TodoTaskJsonWriter
import app.todo.requestTodoTask
import app.usage.HourlyUsageCollector
import app.usage.UsageTimeLoader
import app.usage.toStartOfDayMillis
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.focus.FocusRecordViewModel
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.time.LocalDate

class BackgroundSyncCoroutine {
    // 推送任务
    suspend fun CoroutineScope.pushTodoTask(task: TodoTask, todoViewModel: TodoViewModel) {
        // The view model's selection is set to the SYNCED copy before the request is made, so the
        // selection shows SYNCED even while the request is still pending.
        val syncedTask = task.copy(syncStatus = SyncStatus.SYNCED)
        todoViewModel.selectTask(syncedTask)
        val apiUrl = "https://api.sample.example/apiv2/app/timetodo/todo/tasks/${syncedTask.id}"
        // The request runs detached from the caller's job, so a failed request does not cancel the
        // calling scope.
        requestTodoTask(apiUrl, TodoTaskJsonWriter(syncedTask, 0), this)
        todoViewModel.taskDao.updateTask(syncedTask)
    }

    suspend fun CoroutineScope.pushTodoCollection(
        todoViewModel: TodoViewModel,
        collection: TodoCollection
    ) {
        // The incoming collection is saved as given before the token check, so local edits persist
        // even when the method returns on the next line.
        todoViewModel.collectionDao.updateCollection(collection)
        if (MMKVUtil.token.isBlank()) return
        val syncedCollection = collection.copy(syncStatus = SyncStatus.SYNCED)
        val apiUrl = "https://api.sample.example/apiv2/app/timetodo/todo/collections/${syncedCollection.id}"
        // The request object is built with the URL and a body lambda that applies the writer, then
        // invoked with this scope; the SYNCED copy is stored only after that call returns.
        TodoCollectionRequest(apiUrl) { TodoCollectionJsonWriter(syncedCollection, 2)(this) }(this)
        todoViewModel.collectionDao.updateCollection(syncedCollection)
    }

    suspend fun CoroutineScope.syncTodoCollection(
        todoViewModel: TodoViewModel,
        collectionId: String
    ) {
        if (MMKVUtil.token.isBlank()) return
        // The row is read fresh from the DAO rather than taken from the caller, and the non-null
        // assertion throws NullPointerException when no collection has this id.
        val sCollection = todoViewModel.collectionDao.getCollectionById(collectionId)!!
            .copy(syncStatus = SyncStatus.SYNCED)
        val apiUrl = "https://api.sample.example/apiv2/app/timetodo/todo/collections/${sCollection.id}"
        TodoCollectionRequest(apiUrl) { TodoCollectionJsonWriter(sCollection, 0)(this) }(this)
        todoViewModel.collectionDao.updateCollection(sCollection)
    }

    suspend fun CoroutineScope.syncTodoTask(todoViewModel: TodoViewModel, taskId: String) {
        if (MMKVUtil.token.isBlank()) return
        // As with collections, a missing task id throws here at the non-null assertion, before any
        // request is sent.
        val sTask = todoViewModel.taskDao.getTaskById(taskId)!!.copy(syncStatus = SyncStatus.SYNCED)
        val apiUrl = "https://api.sample.example/apiv2/app/timetodo/todo/tasks/${sTask.id}"
        requestTodoTask(apiUrl, TodoTaskJsonWriter(sTask, 2), this)
        todoViewModel.taskDao.updateTask(sTask)
    }

    suspend fun CoroutineScope.syncFocusRecord(
        focusRecordViewModel: FocusRecordViewModel,
        focusItem: FocusItem
    ) {
        // The record is stored with its incoming status first; it is stored again as SYNCED once
        // the request succeeds.
        focusRecordViewModel.focusRecordDao.update(focusItem)
        val sFocusItem = focusItem.copy(syncStatus = SyncStatus.SYNCED)
        val apiUrl = "https://api.sample.example/apiv2/app/timetodo/focus/records/${focusItem.id}"
        // Only a true result stores the SYNCED copy; on false the row keeps the status saved
        // above.
        if (booleanRequestCoroutine(apiUrl, { FocusItemJsonWriter(sFocusItem, 0)(this) }, this)) {
            focusRecordViewModel.focusRecordDao.update(sFocusItem)
        }
    }

    suspend fun refreshDailyUsage(
        usageStatsManager: UsageStatsManager,
        startDate: LocalDate,
        packageName: String,
        perMilliseconds: MutableState<List<Float>>
    ) {
        // weeklyUsage runs on the IO dispatcher, and the list is assigned to the state after
        // withContext returns to the caller's context.
        perMilliseconds.value = withContext(Dispatchers.IO) {
            UsageTimeLoader(
                startDate, usageStatsManager
            ).weeklyUsage(packageName)
        }
    }

    suspend fun refreshHourlyUsage(
        usageStatsManager: UsageStatsManager,
        packageName: String,
        selectedDate: MutableState<LocalDate>,
        appHourlyUsages: MutableState<List<Float>>
    ) {
        val startOfDay = selectedDate.value.toStartOfDayMillis()
        // For today the window ends at the current time, so hours that have not happened yet are
        // not queried. For any other date it ends at the start of the following day, one full
        // calendar day after startOfDay.
        val endOfDay = if (selectedDate.value.isEqual(LocalDate.now())) {
            System.currentTimeMillis()
        } else {
            selectedDate.value.plusDays(1).toStartOfDayMillis()
        }
        appHourlyUsages.value = withContext(Dispatchers.IO) {
            HourlyUsageCollector(
                false, usageStatsManager, startOfDay, endOfDay, arrayListOf(
                    packageName
                )
            ).collect()
        }
    }

    suspend fun syncTimeSegments(focusViewModel: FocusViewModel, setSegment: TimeSegment) {
        // Every segment in the list is mutated in place and written back, not only the one that
        // changed. If no segment has setSegment's id, all of them end up unselected.
        focusViewModel.lazyValue.value.forEach { segment ->
            segment.isSelect = segment.id == setSegment.id
            focusViewModel.timeSegmentDao.updateTimeSegment(segment)
        }
    }

    suspend fun setDefaultCategory(
        focusCategoryViewModel: FocusCategoryViewModel,
        categoryId: String
    ) {
        // first() takes the flow's current list and stops collecting, so the loop works on that
        // snapshot. Only the category whose id matches gets isDefault true, and an unknown id
        // clears the flag on every category.
        val allCategories = focusCategoryViewModel.categoryDao.getAllCategories().first()
        allCategories.forEach { category ->
            category.isDefault = category.id == categoryId
            focusCategoryViewModel.categoryDao.updateCategory(category)
        }
    }
}
