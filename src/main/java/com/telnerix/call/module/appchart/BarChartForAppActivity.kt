/*
 * Shows one app's usage as two bar charts: minutes per hour on the chosen day, and minutes per day
 * over seven days. initIntent reads the package name, an optional toolbar title and a timestamp.
 * It sets up the day chart, then loads the hourly and weekly lists from StatisticsInfo. It fills
 * the charts through setDayChartData and then set7DayChartData.
 */
package com.telnerix.call.module.appchart

import android.content.Intent
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.telnerix.call.databinding.ActivityBarChartForAppBinding
import com.telnerix.call.module.appchart.ext.initDay
import com.telnerix.call.module.appchart.ext.initWeek
import com.telnerix.call.module.appchart.model.TempDayTimeBean
import com.telnerix.call.module.appchart.model.TempWeekTimeBean
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.call.utils.DateUtils
import com.telnerix.call.utils.EventTracker
import com.telnerix.common.base.activity.BaseActivity
import java.util.Calendar

class BarChartForAppActivity : BaseActivity<ActivityBarChartForAppBinding>() {

    /** 小时信息 */
    var timeListToday: Array<TempDayTimeBean?> = Array(24) { null }

    /**
     * Each x index is a day, with its currentDate used as the axis label, and y is usedTime in
     * milliseconds divided by 60000. The average divides the truncated minute total by 7 with
     * integer division: a total of 100.9 minutes becomes 100, then 14.
     */
    private fun set7DayChartData(timeList: ArrayList<TempWeekTimeBean>) {
        val xLabels = ArrayList<String>()
        val tempList = timeList.toList() as ArrayList<TempWeekTimeBean?>
        for (temp in tempList) {
            xLabels.add(temp?.currentDate.toString())
        }
        binding.weekChart.initWeek(this, ismonth = false, xLabels)

        val entries = ArrayList<BarEntry>()
        var _Xsum = 0f
        for (temp in tempList.withIndex()) {
            //y轴为分钟
            val dateUseTime = temp.value!!.usedTime / (1000 * 60f)
            val entry: BarEntry = BarEntry(temp.index.toFloat(), dateUseTime)
            _Xsum += entry.y
            entries.add(entry)
        }
        binding.tvWeekTime.text = "平均：" + DateUtils.formatDuration(_Xsum.toInt() / 7)

        // create a data set and give it a type
        val set1 = BarDataSet(entries, "Data Set")
        // Hides the number printed above each bar.
        set1.setDrawValues(false)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)

        // create a data object with the data sets
        val data = BarData(dataSets)
        // Bar width is in x-axis units, so each bar fills 0.3 of the space between two day
        // positions.
        data.barWidth = 0.3f
        // set data
        binding.weekChart.setData(data)
    }

    /**
     * Each slot of timeListToday is an hour index on the x axis. Its y value is
     * calculateRunningTime in milliseconds divided by 60000, so 90000 ms becomes a 1.5-minute bar.
     * The minute total is truncated and shown in tvDayTime.
     */
    private fun setDayChartData() {
        val entries = ArrayList<BarEntry>()
        //y轴为分钟
        var _Xsum = 0f
        timeListToday.forEachIndexed { index, temp ->
            val entry: BarEntry? = temp?.run {
                val time = temp.calculateRunningTime().toFloat() / (1000 * 60)
                BarEntry(index.toFloat(), time)
            }
            _Xsum += entry!!.y
            entries.add(entry)
        }
        binding.tvDayTime.text = DateUtils.formatDuration(_Xsum.toInt())

        // create a data set and give it a type
        val set1 = BarDataSet(entries, "Data Set")
        set1.setDrawValues(false)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)

        // create a data object with the data sets
        val data = BarData(dataSets)

        // set data
        binding.dayChart.setData(data)
    }

    override fun initUi() {
    }

    override fun initIntent(intent: Intent) {
        // The day chart is set up before its data is filled in below.
        binding.dayChart.initDay(this)
        val manager = StatisticsInfo(this)
        val packageName = intent.getStringExtra("packageName")
        intent.getStringExtra("lab")?.let {
            initToolbar(binding.layoutTitle.toolbar, it)
        }
        // If no timestamp is passed, the default of 0 leaves the calendar at the epoch.
        val timeInMillis = intent.getLongExtra("timeInMillis", 0L)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        // The hourly list must be stored before setDayChartData, because that method reads the
        // field rather than taking a parameter.
        timeListToday = manager.getTimeListForHour(calendar, packageName)
        setDayChartData()
        set7DayChartData(manager.getTimeListForWeek(packageName))

        // Logs an open event that uses the class's simple name as both key and value.
        EventTracker.trackEvent(this, javaClass.simpleName,
            mapOf(javaClass.simpleName to javaClass.simpleName)
        )
    }

    override fun observerOnUi() {
    }

    override fun uiInteraction() {
    }

}
