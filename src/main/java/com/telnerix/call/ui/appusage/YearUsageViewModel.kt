/*
 * Holds the year view of app usage: the picked year as a date, its stats and a list of monthly
 * minutes. collectUsageReloads with kind 4 reloads whenever permission, year or foreground state
 * changes, and yearUsageFlow turns the monthly minutes into chart bars, starting from an empty
 * list and running only while collected.
 */
package com.telnerix.call.ui.appusage

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AccessibilityState
import app.ui.compose.CategoryFlowMapper
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.YearlyStats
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
class YearUsageViewModel(): ViewModel() {
	val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
	val selectedYear = MutableStateFlow(LocalDate.now())
	val selectedYearState = MutableStateFlow<YearlyStats?>(null)
	val yearlyUsage = MutableStateFlow<List<Float>>(emptyList())
	val selectedYearFlow = selectedYear.asStateFlow()
	val selectedYearStateFlow = selectedYearState.asStateFlow()
	val usageHelper = CategoryFlowMapper(selectedYearFlow, 4)
	/**
	 * The bars are built from yearlyUsage.value rather than the emitted list.
	 */
	val yearUsageFlow = yearlyUsage
		.mapLatest {
			// Monthly minutes [120f, 90f] give bars (0, 120.0, "1月") and (1, 90.0, "2月"): the
			// index counts from zero, the label from one.
			buildYearStats()
		}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
	init {
		viewModelScope.launch(Dispatchers.IO) { collectUsageReloads(this@YearUsageViewModel, selectedYearFlow, 4) }
	}

	/** The year's monthly minutes as the bars of the year chart, labelled by month. */
	fun buildYearStats(): List<BarChartData> =
		yearlyUsage.value.mapIndexed { month, minutes -> BarChartData(xValue = month, yValue = minutes, bottomLabel = "${month + 1}月") }
}
