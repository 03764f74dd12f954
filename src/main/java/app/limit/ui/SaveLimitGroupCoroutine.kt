/*
 * Saves a limit group through the view model's DAO, then reports each newly added app to the event
 * tracker. The earlier app set is read before the insert so the added apps can be worked out.
 */
package app.limit.ui

import appinfo.AppNameResolver
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.TimeRange
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import com.telnerix.call.utils.UmengEventTracker
import java.util.UUID

suspend fun saveLimitGroup(
    groupName: String,
    appPackageNames: List<String>,
    dailyLimit: Long,
    timeRanges: List<TimeRange>,
    name: String,
    viewModel: AppLimitConfigViewModel
) {
    // An existing group is only looked up when an id was given
    val previousAppIds = groupName.takeIf { it.isNotBlank() }
        ?.let { viewModel.limitGroupDao.getLimitGroupById(it) }
        ?.appPackageNames?.toSet()
        ?: emptySet()
    // Duplicate package names are dropped first, so [a, a, b] becomes [a, b] and each app is
    // stored and reported once.
    val normalizedAppIds = appPackageNames.distinct()
    // Only apps not already in the group are reported as added
    val addedAppIds = normalizedAppIds.filter { !previousAppIds.contains(it) }

    // A blank groupName gets a fresh random UUID as its id, which leaves previousAppIds empty, so
    // every app counts as added.
    val newLimitGroup = LimitGroup(
        id = groupName.ifBlank { UUID.randomUUID().toString() },
        appPackageNames = normalizedAppIds,
        dailyLimit = dailyLimit,
        timeRanges = timeRanges,
        name = name
    )

    // Tracking runs only after the insert returns, so if the insert throws, no events are sent.
    viewModel.limitGroupDao.insertLimitGroup(newLimitGroup)

    addedAppIds.forEach { packageName ->
        val appName = AppNameResolver.getAppName(packageName)
        UmengEventTracker.trackAntiAddictionAppAdded(appName, packageName, newLimitGroup.id, name)
    }
}
