package com.telnerix.call.ui.appusage

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AccessibilityState
import app.ui.compose.CategoryFlowMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DailyStatsViewModel : ViewModel() {
	val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
	val selectedDate = MutableStateFlow(LocalDate.now())
	val selectedDateState = MutableStateFlow<LocalDate?>(null)
	val dailyStats = MutableStateFlow<List<CategoryStat>?>(emptyList())
	val loading = MutableStateFlow(true)
	val selectedDateFlow = selectedDate.asStateFlow()
	val selectedDateStateFlow = selectedDateState.asStateFlow()
	val dailyStatsFlow = dailyStats.asStateFlow()
	val loadingFlow = loading.asStateFlow()
	val hasPermission = MutableStateFlow(false)
	val usageList = MutableStateFlow<List<UsageStats>>(emptyList())
	val usageHelper = CategoryFlowMapper(selectedDateFlow, 2)
	/**
	 * mapLatest cancels a buildDailyStats call that is still running when a newer list arrives.
	 * WhileSubscribed() with no timeout stops upstream as soon as the last collector leaves.
	 */
	val statsFlow = usageList
		.mapLatest {
			buildDailyStats(it)
		}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())


	/**
	 * The two jobs run concurrently on IO, in no set order.
	 */
	init {
		viewModelScope.launch(Dispatchers.IO) { installPackageCheckLambda(this@DailyStatsViewModel) }
		viewModelScope.launch(Dispatchers.IO) { loadDailyStatsLambda(this@DailyStatsViewModel) }
	}

	/**
	 * Each call starts a new job and does not cancel earlier ones, so overlapping loads may finish
	 * in either order.
	 */
	fun loadUsage(selectDay: LocalDate, preventFlicker: Boolean) {
		viewModelScope.launch(Dispatchers.IO) { loadDailyStatsForDate(this@DailyStatsViewModel, preventFlicker, selectDay) }
	}
}
