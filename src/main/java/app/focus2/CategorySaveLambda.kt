/*
 * Creates a new focus category. The row is stored locally as NEW at the end of the sort order, the
 * remote create call then runs on the IO dispatcher, and the row is marked SYNCED only when that
 * call reports success.
 */
package app.focus2

import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.db.DatabaseHolder
import app.task.DeferredTask

suspend fun saveCategory(
        viewModel: FocusCategoryViewModel,
        name: String,
        description: String,
        color: String?,
        icon: String?
    ) = coroutineScope {
        val existingCategories = viewModel.categoryDao.getAllCategories().first()
        // The next position is one past the highest existing sortOrder, so orders 0, 2 and 5 give
        // 6, and an empty table gives 0.
        val nextOrder = existingCategories.maxOfOrNull { it.sortOrder }?.plus(1) ?: 0
        val category = FocusCategory(
            name = name,
            description = description,
            color = color,
            icon = icon,
            sortOrder = nextOrder,
            syncStatus = SyncStatus.NEW
        )
        DatabaseHolder.getDatabase().focusCategoryDao().insertCategory(category)
        val categoryCallback = CategoryCallback(category, 0)
        // The fresh SupervisorJob becomes this async's parent, so cancelling this scope does not
        // cancel the call.
        val deferred = async(Dispatchers.IO + SupervisorJob()) { CreateCategoryCall(categoryCallback)(this) }
        val created = DeferredTask(deferred).await()
        // Runs only after the callback's await returns true, and writes the inserted instance with only
        // its status changed.
        if (created) {
            DatabaseHolder.getDatabase().focusCategoryDao().updateCategory(category.copy(syncStatus = SyncStatus.SYNCED))  // Mark synced
        }
    }
