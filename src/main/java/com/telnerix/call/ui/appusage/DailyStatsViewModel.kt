/*
 * Holds the day view of app usage: the picked date, the day's stats, the app list, a loading flag
 * and the usage-access permission, each as a MutableStateFlow with a read-only view. The
 * permission is mirrored from usageStatState, and collectUsageReloads with kind 1 reloads the day
 * whenever permission, date or foreground state changes. Hourly minutes in usageList become chart
 * bars in statsFlow. loadUsage runs DailyStatsLoader on IO, one load at a time.
 */
package com.telnerix.call.ui.appusage

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AccessibilityState
import app.ui.compose.CategoryFlowMapper
import app.usage.DailyStatsLoader
import app.usage.UsageRangeLambda
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.DailyStats
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import foreground.ForegroundState
import app.ui.compose.FlowDispatcher

@HiltViewModel
class DailyStatsViewModel : ViewModel() {
	/**
	 * The service is fetched once, at construction, from the application that requireApp returns.
	 */
	val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
	val selectedDate = MutableStateFlow(LocalDate.now())
	val selectedDateState = MutableStateFlow<DailyStats?>(null)
	val dailyStats = MutableStateFlow<List<AppUsageData>>(emptyList())
	val loading = MutableStateFlow(true)
	val selectedDateFlow = selectedDate.asStateFlow()
	val selectedDateStateFlow = selectedDateState.asStateFlow()
	val dailyStatsFlow = dailyStats.asStateFlow()
	val loadingFlow = loading.asStateFlow()
	val hasPermission = MutableStateFlow(false)
	/**
	 * A read-only view of hasPermission.
	 */
	val dailyStatsItem = hasPermission.asStateFlow()
	val usageList = MutableStateFlow<List<Float>>(emptyList())
	val usageHelper = CategoryFlowMapper(selectedDateFlow, 2)
	/**
	 * mapLatest drops the build for an older list when a newer one arrives; stateIn starts with an
	 * empty list and only runs while collected, keeping the last value.
	 */
	val statsFlow = usageList
		.mapLatest {
			// Hourly minutes [0f, 12.5f] give bars (0, 0.0, "0") and (1, 12.5, "1").
			buildDailyStats(it)
		}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())


	init {
		// hasPermission follows usageStatState for as long as the view model lives.
		viewModelScope.launch(Dispatchers.IO) { usageStatState.stateFlow.collect { hasPermission.value = it } }
		viewModelScope.launch(Dispatchers.IO) { collectUsageReloads(this@DailyStatsViewModel, selectedDateFlow, 1) }
	}

	private var loadJob: Job? = null

	/**
	 * Each call cancels the load still running, so an earlier day's list never overwrites the picked day's.
	 */
	fun loadUsage(selectDay: LocalDate, preventFlicker: Boolean) {
		loadJob?.cancel()
		// The loader gets this job's own scope, so coroutines it starts there are cancelled
		// together with the job.
		loadJob = viewModelScope.launch(Dispatchers.IO) { DailyStatsLoader(this@DailyStatsViewModel, preventFlicker, selectDay).load(this) }
	}
}

/** The hourly minutes as the bars of the hourly chart, one per hour. */
fun buildDailyStats(hourly: List<Float>): List<BarChartData> =
	hourly.mapIndexed { hour, minutes -> BarChartData(xValue = hour, yValue = minutes, bottomLabel = "$hour") }

/**
 * Hands (usage access granted, selected date, app in the foreground) to FlowDispatcher [kind] each
 * time one of them changes; kinds 1-4 reload the day, month, week and year view models.
 */
suspend fun collectUsageReloads(target: Any, date: StateFlow<LocalDate>, kind: Int) {
	// combine emits once all four flows have a value, then on every emission of any of them; map
	// does not drop repeats, so going from one started activity to two re-sends the same tuple.
	combine(usageStatState.stateFlow, date, ForegroundState.activityCount.map { it > 0 }, UsageRangeLambda(kind))
		.collect(FlowDispatcher(target, kind))
}
