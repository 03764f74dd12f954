/*
 * Holds the month view of app usage: the picked month as a date, its stats, a list of daily
 * minutes and a nullable loading date. collectUsageReloads with kind 2 reloads whenever
 * permission, month or foreground state changes, and monthUsageFlow turns the daily minutes into
 * chart bars, starting from an empty list and running only while collected.
 */
package com.telnerix.call.ui.appusage

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AccessibilityState
import app.ui.compose.CategoryFlowMapper
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.MonthlyStats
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
class MonthUsageViewModel():ViewModel() {
	val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
	val selectedMonth = MutableStateFlow(LocalDate.now())
	val selectedMonthState = MutableStateFlow<MonthlyStats?>(null)
	val monthlyUsage = MutableStateFlow<List<Float>>(emptyList())
	/**
	 * Null until a load sets a date.
	 */
	val loading = MutableStateFlow<LocalDate?>(null)
	val selectedMonthFlow = selectedMonth.asStateFlow()
	val selectedMonthStateFlow = selectedMonthState.asStateFlow()
	val loadingFlow = loading.asStateFlow()
	val usageHelper = CategoryFlowMapper(selectedMonthFlow, 3)
	/**
	 * The bars are built from monthlyUsage.value rather than the emitted list; mapLatest drops a
	 * build when a newer list arrives.
	 */
	val monthUsageFlow = monthlyUsage
		.mapLatest {
			// Daily minutes [30f, 0f, 45f] give x values 0, 1, 2 with labels "1", "2", "3": the
			// index counts from zero, the label from one.
			buildMonthStats()
		}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
	init {
		viewModelScope.launch(Dispatchers.IO) { collectUsageReloads(this@MonthUsageViewModel, selectedMonthFlow, 2) }
	}

	/** The month's daily minutes as the bars of the month chart, labelled by day of month. */
	fun buildMonthStats(): List<BarChartData> =
		monthlyUsage.value.mapIndexed { day, minutes -> BarChartData(xValue = day, yValue = minutes, bottomLabel = "${day + 1}") }
}
