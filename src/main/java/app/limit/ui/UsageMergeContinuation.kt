/*
 * Turns stored limit groups into UI models by attaching the summed foreground usage of each
 * group's packages, converting millisecond values to whole minutes.
 */
package app.limit.ui

import app.limit.ui2.AppLogger
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.model.AppUsageStats

fun mergeUsageIntoLimitGroups(
    limitGroups: List<LimitGroup>,
    usageStats: List<AppUsageStats>
): LimitAppState {
    val uiList = limitGroups.map { group ->
        // 获取群组内所有被限制应用的使用时长
        val usedList = usageStats.filter { it.packageName in group.appPackageNames }
        AppLogger.log("usedTime: ${usedList.sumOf { it.timeInForeground }}")
        // Integer division truncates, so 150000 ms becomes 2 minutes, and a group with no matching
        // stats shows 0. The package and range lists are copied into new ArrayLists.
        LimitGroupUiModel(
            id = group.id,
            name = group.name,
            apps = ArrayList(group.appPackageNames),
            dailyLimitMinutes = (group.dailyLimit / 60000).toInt(), // 毫秒转分钟
            timeRanges = ArrayList(group.timeRanges),
            usedTimeMinutes = (usedList.sumOf { it.timeInForeground } / 60000).toInt(),
            enabled = group.enabled
        )
    }
    return LimitAppState(uiList, false)
}
