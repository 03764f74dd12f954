/*
 * Builds the state of the limit-group list by merging the stored limit groups with per-app usage
 * statistics. At construction, two LimitAppLoader jobs receive this instance, and any new value
 * from the table or from mutableUsageStats reruns mergeUsageIntoLimitGroups. The jobs, the toggle
 * writes and the shared state all run in the app-wide scope rather than viewModelScope.
 */
package com.telnerix.call.ui.limit

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import com.telnerix.call.data.dao.LimitGroupDao
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.limit.ui.LimitAppLoader
import app.limit.ui.LimitAppState
import app.limit.ui.LimitGroupUiModel
import app.limit.ui.mergeUsageIntoLimitGroups
import com.telnerix.call.model.AppUsageStats

@HiltViewModel
class LimitAppViewModel @Inject constructor() : ViewModel() {
    val limitGroupDao: LimitGroupDao = DatabaseHolder.getDatabase().limitGroupDao()
    /**
     * The system usage-stats service, looked up once when the ViewModel is built.
     */
    val usageStatsManager: UsageStatsManager =
        AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val mutableUsageStats = MutableStateFlow<List<AppUsageStats>>(emptyList())
    val usageStats = mutableUsageStats.asStateFlow()

    init {
        // Both loaders run concurrently on IO in the app-wide scope, so clearing this ViewModel
        // does not cancel them.
        AccessibilityState.appScope.launch(Dispatchers.IO) {
            LimitAppLoader(this@LimitAppViewModel).loadUsageStats()
        }
        AccessibilityState.appScope.launch(Dispatchers.IO) {
            // 仅初次加载
            LimitAppLoader(this@LimitAppViewModel).watchAccessibility()
        }
    }

    /**
     * mutableUsageStats starts as an empty list, so the first merge happens as soon as the groups
     * query emits; until then collectors see isLoading = true.
     */
    val appUsageState: StateFlow<LimitAppState> = combine(
        limitGroupDao.getAllLimitGroups(),
        mutableUsageStats
    ) { groups, stats ->
        mergeUsageIntoLimitGroups(groups, stats)
    }.stateIn(
        scope = AccessibilityState.appScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LimitAppState(isLoading = true)
    )

    /** 列表里的开关：只改这一组的启用状态 */
    fun toggleLimitGroupSwitch(group: LimitGroupUiModel, enabled: Boolean) {
        // The row is reread by id and only enabled is changed, so the UI model's other values
        // never overwrite stored fields; an unknown id is ignored.
        AccessibilityState.appScope.launch(Dispatchers.IO) {
            limitGroupDao.getLimitGroupById(group.id)?.let { limitGroupDao.updateLimitGroup(it.copy(enabled = enabled)) }
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own.
     */
    suspend fun deleteGroup(id: String) = limitGroupDao.deleteLimitGroupById(id)
}
