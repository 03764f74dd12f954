/*
 * Reads one limit group by id on the IO dispatcher and, when found, copies its fields into the
 * view model's mutable state and resolves app info for its packages; a missing group leaves the
 * state unchanged.
 */
package app.limit.ui

import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLimitGroupTask(
    private val viewModel: AppLimitConfigViewModel,
    private val groupId: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.limitGroupDao.getLimitGroupById(groupId)
        }?.let { group ->
            viewModel.run {
                // Divides by 60000, so 5,400,000 gives 90 minutes.
                mutableDurationMinutes.value = (group.dailyLimit / 60000).toInt()
                mutableTimeRanges.value = group.timeRanges
                mutableGroups.value = group.appPackageNames
                // Keeps at most the first 10 characters of the name.
                mutableSearchQuery.value = group.name.take(10)
            }
            viewModel.resolveAppInfos(group.appPackageNames)
        }
    }
}
