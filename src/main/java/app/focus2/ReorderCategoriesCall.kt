/*
 * Moves one category to a new position and writes back only the rows whose sortOrder no longer
 * matches their list index.
 */
package app.focus2

import com.telnerix.call.data.SyncStatus
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import kotlinx.coroutines.flow.first

class ReorderCategoriesCall(private val model: FocusCategoryViewModel, private val toIndex: Int, private val fromIndex: Int) {

    public suspend operator fun invoke() {
        val mutableList = model.categoryDao.getAllCategories().first().toMutableList()
        // The constructor takes toIndex before fromIndex. Moving 0 to 2 in [A,B,C] ordered 0,1,2
        // yields [B,C,A], so all three rows get new sortOrder values.
        val item = mutableList.removeAt(fromIndex)
        mutableList.add(toIndex, item)
        mutableList.forEachIndexed { index, category ->
            if (category.sortOrder != index) {
                // A synced row that moved waits as UPDATED for the next upload (DataSyncJob.upload).
                val status = if (category.syncStatus == SyncStatus.SYNCED) SyncStatus.UPDATED else category.syncStatus
                model.categoryDao.updateCategory(category.copy(sortOrder = index, syncStatus = status))
            }
        }
    }
}
