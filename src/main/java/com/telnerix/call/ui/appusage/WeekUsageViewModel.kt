/*
 * Holds the week view of app usage: the picked date, the week's stats and each app's totals in
 * weekUsage. The picked date is copied into Compose snapshot state so weekLabel recomputes
 * whenever it changes, and collectUsageReloads with kind 3 reloads whenever permission, date or
 * foreground state changes. loadCurrentWeek fills weekUsage for the week ending today, whatever
 * date is picked.
 */
package com.telnerix.call.ui.appusage

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.compose.CategoryFlowMapper
import app.usage.AppUsageStatsLoader
import app.usage.toStartOfDayMillis
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.WeeklyStats
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WeekUsageViewModel():ViewModel() {
	val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
	val selectedDate = MutableStateFlow(LocalDate.now())
	val selectedDateState = MutableStateFlow<WeeklyStats?>(null)
	val selectedDateFlow = selectedDate.asStateFlow()
	val selectedDateStateFlow = selectedDateState.asStateFlow()
	/**
	 * Two-digit month and day, with no year.
	 */
	val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")
	val usageHelper = CategoryFlowMapper(selectedDateFlow, 1)
	val weekUsage = MutableStateFlow<List<AppUsageStats>>(emptyList())
	val weekUsageFlow = weekUsage.asStateFlow()
	/**
	 * derivedStateOf only tracks reads of snapshot state, not of StateFlow values, so the date is
	 * mirrored here.
	 */
	private val selectedDateSnapshot = mutableStateOf(selectedDate.value)
	/**
	 * The label spans seven days inclusive, the picked day and the six after it; plusDays carries
	 * the end over month and year ends.
	 */
	val weekLabel = derivedStateOf { "${selectedDateSnapshot.value.format(dateFormatter)} - ${selectedDateSnapshot.value.plusDays(6).format(dateFormatter)}" }
	init {
		// viewModelScope runs on the main dispatcher, so the snapshot state is written on the main
		// thread.
		viewModelScope.launch { selectedDateFlow.collect { selectedDateSnapshot.value = it } }
		viewModelScope.launch(Dispatchers.IO) { collectUsageReloads(this@WeekUsageViewModel, selectedDateFlow, 3) }
	}
	companion object{
		@JvmStatic
		fun loadCurrentWeek(model: WeekUsageViewModel) {
			// Uses today, not selectedDate.
			val thisWeek = LocalDate.now()
			model.viewModelScope.launch(Dispatchers.IO) { loadWeekUsageForDate(thisWeek, model) }
		}
	}
}

/** Each app's use over the seven days up to now that end on [date], into [model]'s weekUsage; the picked week's stats are not touched. */
fun loadWeekUsageForDate(date: LocalDate, model: WeekUsageViewModel) {
	// The window starts at the start of the day six days before date and always ends now; for date
	// = today that is six full days plus today so far.
	model.weekUsage.value = AppUsageStatsLoader(date.minusDays(6).toStartOfDayMillis(), System.currentTimeMillis(), model.usageStatsManager).load()
}
