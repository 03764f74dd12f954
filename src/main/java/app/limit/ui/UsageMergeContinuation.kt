package app.limit.ui

import app.limit.ui2.AppLogger
import app.main.formatDaysOfWeek
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.ui.todo.TodoViewModel
import java.time.format.DateTimeFormatter

fun mergeUsageIntoLimitGroups(
    limitGroups: List<LimitGroup>,
    usageStats: List<AppUsageStats>
): LimitUiState {
    // Usage entries are matched by package name, so duplicate entries for one package all add to
    // the group's total.
    val uiList = limitGroups.map { group ->
        // 获取群组内所有被限制应用的使用时长
        val usedList = usageStats.filter { it.packageName in group.appPackageNames }
        AppLogger.log("usedTime: ${usedList.sumOf { it.timeInForeground }}")
        // Millisecond values are floor-divided into whole minutes: a 5,400,000 ms limit shows 90,
        // and 119,999 ms of use shows 1.
        LimitGroupUiModel(
            id = group.id,
            name = group.name,
            apps = group.appPackageNames.map {
                AppInfo(
                    packageName = it,
                    name = AppNameResolver.getAppName(it)
                )
            },
            dailyLimitMinutes = (group.dailyLimit / 60000).toInt(), // 毫秒转分钟
            timeRanges = group.timeRanges.map {
                TimeRangeUiModel(
                    timeText = "${it.startTime.format(DateTimeFormatter.ofPattern("HH:mm"))}-${it.endTime.format(
                        DateTimeFormatter.ofPattern("HH:mm"))}",
                    daysText = formatDaysOfWeek(it.allowedDays)
                )
            },
            isEnabled = group.enabled,
            usedMinutes = (usedList.sumOf { it.timeInForeground } / 60000).toInt()
        )
    }
    return LimitUiState(uiList, false)
}

fun mergeTodoState(
    limitGroups: List<Any?>,
    usageStats: List<Any?>,
    viewModel: TodoViewModel
): Triple<List<Any?>, List<Any?>, String> {
    // The state is read once here; later changes are not reflected in the returned triple.
    val uiState = viewModel.mutableUiState.value
    return Triple(
        limitGroups,
        usageStats,
        uiState.selectedCollectionId
    )
}
