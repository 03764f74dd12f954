/*
 * Computes focus-session statistics from the focus record and category DAOs and publishes them as
 * one immutable state object for the statistics screen. Each loader queries records for a
 * local-time range and aggregates durations, counts or colors. It then writes only its own fields
 * back through an atomic copy on statsState, so loaders never overwrite each other's results. The
 * init block runs every loader once, in sequence, in one coroutine; the UI can then call the
 * suspend loaders again with a new day, month, year or selection. All day boundaries use the
 * system default time zone.
 */
package com.telnerix.call.ui.focus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.model.BarChartData
import com.telnerix.call.model.PieChartData
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import app.focus.FocusStatsUiState
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.limit.ui2.percentChange
import app.limit.ui2.formatDurationHhMm
import unnamed.ComposeNodeHelper

@HiltViewModel
class FocusStatsViewModel: ViewModel() {
    /**
     * Starts with zero counts, empty chart lists and today's date, month and year, so the screen
     * can render before any query finishes.
     */
    val statsState = MutableStateFlow(FocusStatsUiState(
        totalFocusCount = 0,
        totalFocusTime = 0,
        completedFocusCount = 0,
        selectedDate = LocalDate.now(),
        dailyFocusCount = 0,
        dailyFocusTime = 0,
        dailyCompletedCount = 0,
        previousDayFocusTime = 0,
        focusTimeChangeRate = 0f,
        previousDayFocusCount = 0,
        focusCountChangeRate = 0f,
        previousDayCompletedCount = 0,
        completedCountChangeRate = 0f,
        selectedPeriod = DateSelection(LocalDate.now(), LocalDate.now()),
        weeklyDistribution = emptyList(),
        categoryDistribution = emptyList(),
        selectedMonth = YearMonth.now(),
        monthlyDistribution = emptyList(),
        selectedYear = LocalDate.now().year,
        yearlyDistribution = emptyList(),
        focusDatesWithColors = emptyMap()
    ))

    /**
     * Read-only view for observers; every write goes through statsState.update.
     */
    val uiState = statsState.asStateFlow()

    /**
     * Both DAOs are fetched from DatabaseHolder when the ViewModel is constructed.
     */
    val focusRecordDao = DatabaseHolder.getDatabase().focusRecordDao()
    private val focusCategoryDao = DatabaseHolder.getDatabase().focusCategoryDao()

    init {
        // The loaders run one after another in this coroutine, so each query waits for the
        // previous one; the day stats use the initial selectedDate, which is today.
        viewModelScope.launch {
            loadTotals()
            loadDayStats(statsState.value.selectedDate)
            loadDayColors()
            loadHourlyStats()
            loadMonthBars(YearMonth.now())
            loadYearBars(LocalDate.now().year)
        }
    }
    // 按日统计
    suspend fun loadDayStats(day: LocalDate) {
        // Day bounds run from local midnight to LocalTime.MAX, which toEpochMilli truncates to
        // 23:59:59.999, so a record at the next midnight falls into the next day.
        val startOfDay = day.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val endOfDay = day.atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val dayItems = focusRecordDao.getFocusItemsByTimeRange(startOfDay, endOfDay)
        val dailyCount = dayItems.size
        val dailyTime = dayItems.sumOf { it.duration }
        val dailyCompleted = dayItems.count { it.isCompleted }

        // 计算前一天的数据用于环比
        val previousDay = day.minusDays(1)
        // The previous day uses the same bounds so the three change rates compare equal spans;
        // with no records yesterday the previous values are 0 and the rates rest on percentChange.
        val previousStartOfDay = previousDay.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val previousEndOfDay = previousDay.atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val previousDayItems = focusRecordDao.getFocusItemsByTimeRange(previousStartOfDay, previousEndOfDay)
        val previousDailyCount = previousDayItems.size
        val previousDailyTime = previousDayItems.sumOf { it.duration }
        val previousDailyCompleted = previousDayItems.count { it.isCompleted }

        // 计算环比变化
        val timeChangeRate = percentChange(dailyTime, previousDailyTime)
        val countChangeRate = percentChange(dailyCount, previousDailyCount)
        val completedCountChangeRate = percentChange(dailyCompleted, previousDailyCompleted)

        // selectedDate is written in the same update as the figures, so the shown date and its
        // numbers change together.
        statsState.update { it.copy(selectedDate = day, dailyFocusCount = dailyCount, dailyFocusTime = dailyTime, dailyCompletedCount = dailyCompleted, previousDayFocusTime = previousDailyTime, focusTimeChangeRate = timeChangeRate, previousDayFocusCount = previousDailyCount, focusCountChangeRate = countChangeRate, previousDayCompletedCount = previousDailyCompleted, completedCountChangeRate = completedCountChangeRate,) }
    }

    // 月图
    suspend fun loadMonthBars(ym: YearMonth) {
        val daysInMonth = ym.lengthOfMonth()

        val bars = mutableListOf<BarChartData>()
        var maxValue = 0f
        // Issues one range query per day, e.g. 31 queries for January; each bar's yValue is that
        // day's summed duration.
        for (d in 1..daysInMonth) {
            val date = ym.atDay(d)
            val start = date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val end = date.atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val total = focusRecordDao.getFocusItemsByTimeRange(start, end).sumOf { it.duration }.toFloat()
            if (total > maxValue) maxValue = total
            // Labels day 1 and every multiple of 5, so a 31-day month shows 1, 5, 10, 15, 20, 25
            // and 30.
            val isLabeled = (d % 5 == 0 || d == 1) && d != 31
            // xValue is zero-based, so day 1 sits at x = 0.
            bars.add(BarChartData(xValue = d - 1, yValue = total, label = null, bottomLabel = d.toString(), showBottomLabel = isLabeled))
        }
        statsState.update { it.copy(selectedMonth = ym, monthlyDistribution = bars,) }
    }

    // 按小时统计，展示论时间范围内的总体分布情况
    suspend fun loadHourlyStats() {
        // Covers the last seven calendar days: today minus 6 through the end of today.
        val end = LocalDate.now()
        val start = end.minusDays(6)
        val startMillis = start.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val endMillis = end.atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        val list = focusRecordDao.getFocusItemsByTimeRange(startMillis, endMillis)
        val hours = IntArray(24)
        list.forEach { item ->
            val ts = item.startTime ?: item.createdAt
            // Records without a startTime are bucketed by createdAt instead.
            val t = java.time.LocalDateTime.ofInstant(
                java.time.Instant.ofEpochMilli(ts),
                ZoneId.systemDefault()
            )
            // The whole duration goes into the starting hour even if the session runs past it;
            // e.g. a 90-unit session starting 09:40 adds 90 to bucket 9.
            hours[t.hour] += item.duration
        }

        val bars = (0..23).map { h ->
            val label = "%02d:00".format(h)
            // Every third hour (00:00, 03:00 through 21:00) shows its bottom label.
            BarChartData(xValue = h, yValue = hours[h].toFloat(), label = null, bottomLabel = label, showBottomLabel = h % 3 == 0)
        }
        // The hourly bars are stored in weeklyDistribution.
        statsState.update { it.copy(weeklyDistribution = bars) }
    }

    // 时间范围内的专注
    suspend fun loadSelectionStats(selection: DateSelection) {
        val (startDate, endDate) = selection
        // Both ends of the selection must be non-null; a null start or end throws
        // NullPointerException.
        val start = startDate!!.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The end bound is the start of the day after endDate, so endDate itself is covered in
        // full.
        val end = ComposeNodeHelper.startOfDayMillis(endDate!!.plusDays(1))
        val list = focusRecordDao.getFocusItemsByTimeRange(start, end)

        // 统计时间范围内不同专注的时间总量
        val perTitle = mutableMapOf<String, Int>()
        // Durations are grouped by focusTitle, and the title is later matched against category
        // names to pick a color.
        list.forEach { item ->
            perTitle[item.focusTitle] = (perTitle[item.focusTitle] ?: 0) + item.duration
        }

        // first() takes the current category list from the flow once, without observing later
        // changes.
        val categories = focusCategoryDao.getAllCategories().first()
        val categoryByName = categories.associateBy { it.name }
        val total = list.sumOf { it.duration }
        // Slices are sorted by ascending share, and each value is then multiplied by 60*1000, the
        // same scaling the label uses.
        val items = perTitle.map { (title, dur) ->
            val cat = categoryByName[title]
            // A missing category or null color falls back to gray; an unparsable color string
            // makes parseColor throw, which is caught and also mapped to gray.
            val color = try {
                val argb = cat?.color?.let { android.graphics.Color.parseColor(it) }
                    ?: Color.Gray.toArgb()
                Color(argb!!)
            } catch (_: Exception) {
                Color.Gray
            }
            // The duration is multiplied by 60*1000 before formatting, e.g. 25 becomes 1,500,000.
            val timeStr = formatDurationHhMm(dur*60*1000L)
            val pieLabel = "$title $timeStr "
            // percentage is this title's share of the range total, e.g. 30 out of 120 gives 0.25.
            PieChartData(
                value = dur.toLong(),
                color = color,
                isShowLabel = true,
                label = pieLabel,
                percentage = dur.toFloat() / total
            )
        }.sortedBy { it.percentage }.map { it.copy(value = it.value*60*1000) }
        statsState.update { it.copy(selectedPeriod = selection, categoryDistribution = items) }
    }

    //获取集合（该时间范围内）
    suspend fun loadDayColors() {
        val today = LocalDate.now()
        // The window spans one month before today through the end of the day one month after
        // today.
        val start = today.minusMonths(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val end = today.plusMonths(1).atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val list = focusRecordDao.getFocusItemsByTimeRange(start, end)
        val categories = focusCategoryDao.getAllCategories().first()
        val map = categories.associateBy({ it.name }, { it })
        // LinkedHashMap keeps the dates in the order their first record appears.
        val colorMap = LinkedHashMap<LocalDate, Int>()
        list.forEach { item ->
            val ts = item.startTime ?: item.createdAt
            val d = java.time.LocalDateTime.ofInstant(
                java.time.Instant.ofEpochMilli(ts),
                ZoneId.systemDefault()
            ).toLocalDate()
            // Only the first record seen for a date sets its color; later records on that date are
            // ignored.
            if (!colorMap.containsKey(d)) {
                val cat = map[item.focusTitle]
                val color = try {
                    val argb = cat?.color?.let { android.graphics.Color.parseColor(it) }
                        ?: Color.Gray.toArgb()
                    Color(argb!!)
                } catch (_: Exception) {
                    Color.Gray
                }
                // Stored as an ARGB Int rather than a Color.
                colorMap[d] = color.toArgb()
            }
        }
        statsState.update { it.copy(focusDatesWithColors = colorMap) }
    }

    // 年图
    suspend fun loadYearBars(year: Int) {
        val bars = mutableListOf<BarChartData>()
        var maxValue = 0f
        // Month labels are indexed by m - 1, so January uses the first entry.
        val labels = listOf("1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月")
        for (m in 1..12) {
            val ym = YearMonth.of(year, m)
            // Each month spans local midnight of day 1 to the last instant of its final day, so
            // twelve range queries cover the year.
            val start = ym.atDay(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val end = ym.atEndOfMonth().atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val total = focusRecordDao.getFocusItemsByTimeRange(start, end).sumOf { it.duration }.toFloat()
            if (total > maxValue) maxValue = total
            bars.add(BarChartData(xValue = m - 1, yValue = total, label = null, bottomLabel = labels[m - 1], showBottomLabel = true))
        }
        statsState.update { it.copy(selectedYear = year, yearlyDistribution = bars,) }
    }

    // 获取全部专注的累计统计
    suspend fun loadTotals() {
        // first() reads the full record list once; the totals cover every record regardless of
        // date.
        val list = focusRecordDao.getAllFocusItems().first()
        val totalCount = list.size
        val totalTime = list.sumOf { it.duration }
        val completed = list.count { it.isCompleted }
        // Updates only the three lifetime totals.
        statsState.update { it.copy(totalFocusCount = totalCount, totalFocusTime = totalTime, completedFocusCount = completed) }
    }
}
