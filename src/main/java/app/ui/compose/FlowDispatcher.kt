/*
 * Turns each value collected from a flow into a side effect for one of several view models, the
 * Application, or a plain function, chosen by kind. Kinds 1 to 4 receive a Triple of permission
 * flag, selected date and foreground flag, and reload daily, monthly, weekly or yearly usage; most
 * of that work is launched on the target's viewModelScope, and emit returns without waiting for
 * it. Kind 0 performs SDK setup, kinds 5 and 6 react to focus data, and kind 7 to the app coming
 * to the foreground. Loaders write their results into view-model state themselves, so concurrent
 * launches can finish in any order.
 */
package app.ui.compose

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.focus.FocusStatsAction
import app.limit.ui.LimitAppLoader
import app.limit.ui2.AppLogger
import app.usage.HourlyUsageLoader
import app.usage.loadWeeklyStats
import app.usage.MonthlyUsageLoader
import app.usage.UsageTimeLoader
import app.usage.loadMonthUsage
import app.usage.loadYearUsage
import com.umeng.commonsdk.UMConfigure
import com.telnerix.ads.gromore.GroMoreAds
import android.app.Application
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.focus.FocusStatsViewModel
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.limit.LimitAppViewModel
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector whose reaction to each emitted value is chosen by [kind].
 */
class FlowDispatcher(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                // Only the type is checked; the Boolean's value is never read, so setup runs on
                // every emission whatever it holds.
                value as Boolean
                val app = target as Application
                // Build.MANUFACTURER is passed in the channel position of UMConfigure.init.
                UMConfigure.init(app, AccessibilityState.appKey, Build.MANUFACTURER, 1, "")
                AppLogger.log("User agreed to privacy policy, SDK initialized", "call_log_debug")
                // Ad setup depends on AdPolicy, while the analytics call above runs regardless of
                // it.
                if (!AdPolicy.instance.isAdsDisabled()) {
                    GroMoreAds.initialize(app)
                }
            }
            1 -> {
                    val (isAuthorize, date, isLoaded) = value as Triple<Boolean, LocalDate, Boolean>;
                    val viewModel = target as DailyStatsViewModel;


                    val nowDate = LocalDate.now()
                    val time = LocalTime.now()
                    // Shortly after midnight, move a selection of "yesterday" on to the new day
                    if (date == LocalDate.now().minusDays(1) && LocalDate.now() != date && time.hour ==0 && time.minute < 5) {
                        AppLogger.d( "日期已变更，自动更新为今天: $nowDate")
                        // At 00:04 with yesterday selected, the selection moves to today; from
                        // 00:05 on, time.minute < 5 fails and yesterday stays selected.
                        viewModel.selectedDate.value = nowDate
                    }

                    // Reload needs permission plus either a foreground emission or a date other
                    // than today; with isLoaded false and today's date nothing reloads, while a
                    // past date still loads.
                    if (isAuthorize && (isLoaded || date != LocalDate.now())) {
                        AppLogger.d( buildString {
                            append("更新使用统计 ")
                            append("date:")
                            append(date)
                            append(", isForeground:")
                            append(isLoaded)
                        })
                        // loadUsage is called directly in the collector, whereas the hourly update
                        // is launched without a dispatcher and is not awaited.
                        viewModel.loadUsage(date, true)
                        viewModel.viewModelScope.launch(
                            block = { HourlyUsageLoader().updateHourlyUsage(viewModel, date) }
                        )

                    }else if (!isAuthorize) {
                        AppLogger.log("No permission", "call_log_debug")
                    }
            }
            2 -> {
                val (isAuthorize, date, isLoaded) = value as Triple<Boolean, LocalDate, Boolean>;
                val viewModel = target as MonthUsageViewModel;
                // Reloads when foregrounded or when the selected date's month value differs from
                // the current one; the two IO launches are independent and not ordered.
                if (isAuthorize && (isLoaded || date.month != LocalDate.now().month)) {
                    AppLogger.d( buildString {
                        append("更新月报 ")
                        append("date:")
                        append(date)
                        append(", isForeground:")
                        append(isLoaded)
                    })
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.monthlyUsage.value = MonthlyUsageLoader(date, viewModel.usageStatsManager, null).load()
                    }
                    viewModel.viewModelScope.launch(Dispatchers.IO) { loadMonthUsage(viewModel, date) }
                }
            }
            3 -> {
                val (isAuthorize, date, isLoaded) = value as Triple<Boolean, LocalDate, Boolean>;
                val viewModel = target as WeekUsageViewModel;
                // Same condition as the daily case: loadCurrentWeek runs first in the collector,
                // then weekly stats for the selected date load on IO.
                if (isAuthorize && (isLoaded || date != LocalDate.now())) {
                    AppLogger.d( buildString {
                        append("更新使用统计 ")
                        append("date:")
                        append(date)
                        append(", isForeground:")
                        append(isLoaded)
                    })
                    WeekUsageViewModel.loadCurrentWeek(viewModel)
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { viewModel.loadWeeklyStats(date) }
                    )
                }else if (!isAuthorize) {
                    AppLogger.log("No permission", "call_log_debug")
                }
            }
            4 -> {
                val (isAuthorize, date, isLoaded) = value as Triple<Boolean, LocalDate, Boolean>;
                val viewModel = target as YearUsageViewModel
                // Reloads when foregrounded or when the selected year is not the current year;
                // both loads run on IO in parallel.
                if (isAuthorize && (isLoaded || date.year != LocalDate.now().year)) {
                    AppLogger.d( buildString {
                        append("更新年报 ")
                        append("date:")
                        append(date)
                        append(", isForeground:")
                        append(isLoaded)
                    })

                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.yearlyUsage.value = UsageTimeLoader(date, viewModel.usageStatsManager).monthlyUsage()
                    }
                    viewModel.viewModelScope.launch(Dispatchers.IO) { loadYearUsage(viewModel, date) }
                }
            }
            5 -> {
                // The list's contents are never read; any emission, null included, triggers a
                // recomputation through FocusStatsAction with argument 7.
                value as List<*>?
                val viewModel = target as FocusStatsViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) { FocusStatsAction(viewModel, 7).run() }
            }
            6 -> {
                    val segment = value as TimeSegment?
                    val viewModel = target as FocusViewModel
                    // A stored segment sets the timer length in seconds, e.g. 25 minutes gives
                    // totalSeconds 1500; other timer fields keep their values through copy.
                    if (segment != null) {
                        viewModel.timerState.update {
                            it.copy(totalSeconds = segment.minutes * 60)

                        }
                    }else {
                        // No segment stored yet: insert the 25-minute default
                        viewModel.timeSegmentDao.insertTimeSegment(TimeSegment(minutes = 25, isSelect = true))
                    }
            }
            7 -> {
                    val (isForeground, date) = value as Pair<Boolean, LocalDate>;
                    // A false flag is ignored; only a foreground emission reloads the limit list.
                    if (isForeground) {
                        AppLogger.d("LimitAppViewModel 应用切换到前台 date:$date")
                        val viewModel = target as LimitAppViewModel
                        // The load runs in AccessibilityState.appScope rather than viewModelScope.
                        AccessibilityState.appScope.launch(Dispatchers.IO) { LimitAppLoader(viewModel).loadUsageStats() }
                    }
            }
            else -> {
                    (target as Function1<Any?, Unit>?)?.invoke(value)
            }
        }
    }

}
