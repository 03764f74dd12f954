/*
 * Holds the editing state for one app limit: the resolved apps, a search query, a duration in
 * minutes and the allowed time ranges. Each value is a MutableStateFlow paired with a read-only
 * view for the UI. resolveAppInfos turns package names into AppInfo entries.
 */
package com.telnerix.call.ui.limit

import androidx.lifecycle.ViewModel
import appinfo.AppNameResolver
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.TimeRange
import com.telnerix.call.data.dao.LimitGroupDao
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import java.time.DayOfWeek
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.limit.ui.AppInfo

@HiltViewModel
class AppLimitConfigViewModel @Inject constructor() : ViewModel() {
    val limitGroupDao: LimitGroupDao = DatabaseHolder.getDatabase().limitGroupDao()

    val mutableGroups = MutableStateFlow<List<String>>(emptyList())
    val groups = mutableGroups.asStateFlow()

    val mutableApps = MutableStateFlow<List<AppInfo>>(emptyList())
    val apps = mutableApps.asStateFlow()

    val mutableSearchQuery = MutableStateFlow<String>("")
    val searchQuery = mutableSearchQuery.asStateFlow()

    // 时长相关状态
    val mutableDurationMinutes = MutableStateFlow(30)
    /**
     * Defaults to 30 minutes.
     */
    val durationMinutes = mutableDurationMinutes.asStateFlow()

    val mutableTimeRanges: MutableStateFlow<List<TimeRange>>
    val timeRanges: StateFlow<List<TimeRange>>

    init {
        // The default single range runs from 01:00 to 23:59 on all seven days.
        val time = LocalTime.of(1, 0)
        val time1 = LocalTime.of(23, 59)
        val set = DayOfWeek.values().toSet()
        // 初始化默认时段
        mutableTimeRanges = MutableStateFlow(listOf(TimeRange(time, time1, set)))
        timeRanges = mutableTimeRanges.asStateFlow()
    }

    // 根据包名解析出 AppInfo 列表并更新状态
    fun resolveAppInfos(packages: List<String>) {
        // A package whose name lookup throws is skipped instead of failing the whole call, so the
        // result can be shorter than the input. The new list replaces the previous apps
        // completely.
        val resolved = packages.mapNotNull { pkg ->
            try {
                val appName = AppNameResolver.getAppName(pkg)
                AppInfo(packageName = pkg, appName = appName)
            } catch (e: Exception) {
                null
            }
        }
        mutableApps.value = resolved
    }
}
