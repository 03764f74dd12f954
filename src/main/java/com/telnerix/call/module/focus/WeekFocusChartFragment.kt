/*
 * Draws a bar chart of daily focus minutes for one week and compares that week's total with the
 * week after it in weekList. weekList holds the ranges from getWeeksOfYearSoFar in reversed order.
 * weeks holds the same ranges as text, in the same order, so an index picked in the bottom sheet
 * maps straight into weekList. setWeekDateForHour rebuilds the labels, bars and summary texts for
 * one index and runs once for index 0 when the view is created.
 */
package com.telnerix.call.module.focus

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.github.mikephil.charting.data.BarEntry
import com.telnerix.call.databinding.FragmentFocusWeekChartBinding
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.module.appchart.ext.initWeek
import com.telnerix.call.module.appchart.utils.CalendarUtils
import com.telnerix.call.utils.DateUtils
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.zongjie.time.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class WeekFocusChartFragment : BaseBindingFragment<FragmentFocusWeekChartBinding>() {

    @RequiresApi(Build.VERSION_CODES.O)
    val weekList: List<Pair<LocalDate, LocalDate>> = CalendarUtils.getWeeksOfYearSoFar().reversed()
    val weeks: MutableList<String> = mutableListOf()

    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun viewCreated(binding: FragmentFocusWeekChartBinding) {
        // The first week in weekList is shown before any choice is made.
        val weekAmongYear = weekList.firstOrNull()
        weekAmongYear?.let {
            binding.weekRangeText.text = "${DateUtils.format(it.first)}-${DateUtils.format(it.second)}"
        }
        weekList.forEach {
            weeks.add("${DateUtils.format(it.first)}-${DateUtils.format(it.second)}")
        }
        setWeekDateForHour(binding, 0)
        binding.weekRangeText.setOnClickListener {
            MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
                .listItems(
                    items = weeks
                ) { _, index, _ ->
                    setWeekDateForHour(binding, index)
                }.show {
                    // Ties the dialog to the activity's lifecycle so it is dismissed when the
                    // activity is destroyed.
                    lifecycleOwner(requireActivity())
                }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setWeekDateForHour(binding: FragmentFocusWeekChartBinding, index: Int) {
        val labels =
            arrayListOf<String>()
        val itemHour = mutableListOf<BarEntry>()
        // index is a position in weekList, either 0 or the position picked from weeks.
        val dateRange = weekList[index]
        // The week compared against; the earliest week has none
        val dateRangeNext = weekList.getOrNull(index + 1)

        // Each pair's second value is summed as minutes below, and map is looked up by date
        // strings, so days with no entry get a bar of 0.
        val focusList = FocusTimeHelper.queryDateRangFocus(dateRange)
        val map = focusList.toMap()
        val queryDateRangFocus = dateRangeNext?.let { FocusTimeHelper.queryDateRangFocus(it) } ?: emptyList()
        val startDate = dateRange.first
        val endData = dateRange.second
        // Seven dates, startDate plus 0 to 6 days; endData is used only for the range text.
        val dateList =
            (0..6).map { startDate.plusDays(it.toLong()).format(DateUtils.DATE_FORMATTER) }.toList()
        // Each date is parsed back with yyyy-MM-dd, so DATE_FORMATTER must produce that form or
        // parse throws.
        dateList.forEach {
            val day = LocalDate.parse(
                it,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            ).format(DateTimeFormatter.ofPattern("MM/dd"))
            labels.add(day)
        }

        binding.weekChart.initWeek(requireActivity(), true, labels)
        binding.weekRangeText.text = "${DateUtils.format(startDate)}-${
            DateUtils.format(endData)
        }"

        // The x value is the day's index 0 to 6, matching the label at the same position.
        dateList.forEachIndexed { i, k -> itemHour.add(BarEntry(i.toFloat(), (map[k] ?: 0).toFloat())) }
        val labeledBarEntries = BarDataSet(itemHour, "专注时长")
        labeledBarEntries.setDrawValues(false)
        val barEntryList = mutableListOf<IBarDataSet>()
        barEntryList.add(labeledBarEntries)
        val chartData = BarData(barEntryList)
        // With bars one x unit apart, a width of 0.2 leaves wide gaps between them.
        chartData.also { it.barWidth = 0.2f }.apply {
            val weekHour = focusList.sumOf { it.second }
            val lastWeekHour = queryDateRangFocus.sumOf { it.second }
            this@WeekFocusChartFragment.binding?.weekChart?.also {
                it.data = this
                it.invalidate()
            }
            // Minutes are shown as hours with one decimal, e.g. 150 minutes becomes 2.5.
            binding.weekHourText.text =
                getString(R.string.week_focus_minute, String.format("%.1f", weekHour / 60f))
            // Percentage change against the compared week, e.g. 150 against 120 minutes gives |30
            // / 120| * 100 = 25.0; with 0 minutes that week the result is not finite but is not
            // shown.
            val pro = abs((weekHour - lastWeekHour) / lastWeekHour.toDouble()) * 100
            // When both totals are equal, neither branch runs and the text from the last shown
            // week stays.
            if (lastWeekHour != 0) {
                if (weekHour - lastWeekHour > 0) {
                    binding.weekHourProText.text =
                        "上周${String.format("%.1f", lastWeekHour / 60f)}小时, 上升${String.format("%.1f", pro)}%"
                } else if (weekHour - lastWeekHour < 0) {
                    binding.weekHourProText.text =
                        "上周${String.format("%.1f", lastWeekHour / 60f)}小时, 下降${String.format("%.1f", pro)}%"
                }
            } else {
                // With no minutes in the compared week, only that week's zero is shown, with no
                // percentage.
                binding.weekHourProText.text = "上周0小时"
            }
        }
    }

    companion object
}
