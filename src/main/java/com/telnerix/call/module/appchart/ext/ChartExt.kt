/*
 * Extension functions that apply one fixed MPAndroidChart style to bar charts for daily,
 * focus-week and weekly statistics and to a donut-style pie chart, plus helpers that build
 * CalendarView day entries. Each bar setup turns off zoom, description and legend, and hides both
 * Y axes while pinning the left minimum at 0. Each also attaches a tap marker and picks the
 * bottom-axis and left-axis formatters. recentSevenDays feeds getSchemeCalendar with dates counted
 * back from today.
 */
package com.telnerix.call.module.appchart.ext

import android.app.Activity
import android.graphics.Color

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.haibin.calendarview.Calendar
import com.telnerix.call.module.appchart.view.DayMyAxisValueFormatter
import com.telnerix.call.module.appchart.view.DayMyBottomAxisValueFormatter
import com.telnerix.call.module.appchart.view.DayXYMarkerView
import com.telnerix.call.module.appchart.view.FocusWeekMyBottomAxisValueFormatter
import com.telnerix.call.module.appchart.view.WeekMyAxisValueFormatter
import com.telnerix.call.module.appchart.view.WeekMyBottomAxisValueFormatter
import com.telnerix.call.module.appchart.view.WeekXYMarkerView

import java.util.ArrayList

import com.github.mikephil.charting.animation.Easing

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

/*
 * 专注按周的统计  柱状图
 */
fun BarChart.focusWeek(activity: Activity) {

    // focusWeek and initDay differ only in the left-axis label count (7 against 6) and the
    // bottom-axis formatter, so a change to the shared styling has to be made in both.
    this.apply {
        description.isEnabled = false
        // Values are drawn only while the entry count stays below this limit times the x scale;
        // with zoom off that limit is 24, so 23 bars show their values and 24 do not.
        setMaxVisibleValueCount(24)
        setPinchZoom(false)
        setDrawBarShadow(false)
        setDrawGridBackground(false)

        setDoubleTapToZoomEnabled(false)
        // With double-tap zoom and both scale directions off, a tap only highlights a bar, which
        // opens the marker set up below.
        setHighlightPerTapEnabled(true)

        //禁用缩放
        setScaleXEnabled(false)
        setScaleYEnabled(false)
        setClipToOutline(false)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)

        val mv: MarkerView =
            DayXYMarkerView(activity, DefaultAxisValueFormatter(0))
        mv.setChartView(this) // For bounds control
        marker = mv // Set the marker to the chart

        xAxis.position = XAxis.XAxisPosition.BOTTOM// 设置底部坐标柱的位置
        xAxis.setDrawGridLines(false)// 设置与其平行的网格线不显示
        xAxis.valueFormatter = FocusWeekMyBottomAxisValueFormatter()

        axisLeft.setLabelCount(7)
        axisLeft.valueFormatter = DayMyAxisValueFormatter()
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //设置Y轴标签的位置
        axisLeft.xOffset = 15f
        // The 0 minimum keeps bars rising from zero, so values of 30 to 50 still start at the
        // baseline instead of near 30.
        axisLeft.setAxisMinimum(0f)//设置Y轴的最小值为0
        axisLeft.setDrawGridLines(true)//显示Y轴网格线

        // Turning the axis off hides its labels and grid lines; the formatter and label count set
        // above only show if it is enabled again.
        axisLeft.isEnabled = false // 不显示左侧 Y 轴的信息
        axisRight.isEnabled = false// 不使用右侧 Y 轴显示信息
        axisRight.setDrawGridLines(false)// 设置右侧 Y轴网格线不显示
        axisRight.setDrawLabels(false)// 设置不显示label标签
        animateY(500, Easing.EaseInOutQuad)// 设置Y轴坐标的动画
        legend.isEnabled = false

    }
}

fun BarChart.initDay(activity: Activity) {

    this.apply {
        description.isEnabled = false
        setMaxVisibleValueCount(24)
        setPinchZoom(false)
        setDrawBarShadow(false)
        setDrawGridBackground(false)

        setDoubleTapToZoomEnabled(false)
        setHighlightPerTapEnabled(true)

        //禁用缩放
        setScaleXEnabled(false)
        setScaleYEnabled(false)
        setClipToOutline(false)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)

        val mv: MarkerView =
            DayXYMarkerView(activity, DefaultAxisValueFormatter(0))
        mv.setChartView(this) // For bounds control
        marker = mv // Set the marker to the chart

        xAxis.position = XAxis.XAxisPosition.BOTTOM// 设置底部坐标柱的位置
        xAxis.setDrawGridLines(false)// 设置与其平行的网格线不显示
        xAxis.valueFormatter = DayMyBottomAxisValueFormatter()

        axisLeft.setLabelCount(6)
        axisLeft.valueFormatter = DayMyAxisValueFormatter()
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //设置Y轴标签的位置
        axisLeft.xOffset = 15f
        axisLeft.setAxisMinimum(0f)//设置Y轴的最小值为0
        axisLeft.setDrawGridLines(true)//显示Y轴网格线

        axisLeft.isEnabled = false // 不显示左侧 Y 轴的信息
        axisRight.isEnabled = false// 不使用右侧 Y 轴显示信息
        axisRight.setDrawGridLines(false)// 设置右侧 Y轴网格线不显示
        axisRight.setDrawLabels(false)// 设置不显示label标签
        animateY(500, Easing.EaseInOutQuad)// 设置Y轴坐标的动画
        legend.isEnabled = false

    }
}

/**
 * The same list instance goes to the marker and to the bottom-axis formatter, while ismonth
 * reaches only the left-axis formatter.
 */
fun BarChart.initWeek(activity: Activity, ismonth: Boolean = false, list: ArrayList<String>) {
    this.apply {
        description.isEnabled = false
        setMaxVisibleValueCount(60)
        setPinchZoom(false)
        setDrawBarShadow(false)
        setDrawGridBackground(false)

        setDoubleTapToZoomEnabled(false)
        setHighlightPerTapEnabled(true)

        //禁用缩放
        setScaleXEnabled(false)
        setScaleYEnabled(false)
        setClipToOutline(false)
        // Only this bar setup also disables dragging, so the week chart cannot be panned.
        setDragEnabled(false)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)


        val mv: MarkerView =
            WeekXYMarkerView(activity, DefaultAxisValueFormatter(0), list)
        mv.setChartView(this) // For bounds control
        marker = mv // Set the marker to the chart

        xAxis.position = XAxis.XAxisPosition.BOTTOM// 设置底部坐标柱的位置
        xAxis.setDrawGridLines(false)// 设置与其平行的网格线不显示
        xAxis.setLabelCount(7)
        xAxis.valueFormatter = WeekMyBottomAxisValueFormatter(list)

        axisLeft.setLabelCount(6)
        axisLeft.valueFormatter = WeekMyAxisValueFormatter(ismonth)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //设置Y轴标签的位置
        axisLeft.xOffset = 15f
        axisLeft.setAxisMinimum(0f)//设置Y轴的最小值为0
        axisLeft.setDrawGridLines(true)//显示Y轴网格线

        axisLeft.isEnabled = false // 不显示左侧 Y 轴的信息
        // This later call keeps the 0 minimum set above, so the left axis, and with it the bar
        // baselines, start at 0.
        axisLeft.setAxisMinimum(0f)
        axisRight.isEnabled = false// 不使用右侧 Y 轴显示信息
        axisRight.setDrawGridLines(false)// 设置右侧 Y轴网格线不显示
        axisRight.setDrawLabels(false)// 设置不显示label标签
        animateY(300, Easing.EaseInOutQuad)// 设置Y轴坐标的动画
        legend.isEnabled = false
    }
}


/**
 * The month is stored as given, and recentSevenDays passes it as 1 to 12; the yellow scheme color
 * and the text mark the day in the calendar view.
 */
fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
    val calendar = Calendar()
    calendar.setYear(year)
    calendar.setMonth(month)
    calendar.setDay(day)
    calendar.setSchemeColor(Color.YELLOW)
    calendar.setScheme(text)
    return calendar
}


/*
 * 图表基础部分配置
 */
fun PieChart.init() {
    // Percent mode shows each slice as its share of the total, so values of 30 and 90 are labelled
    // 25 and 75.
    setUsePercentValues(true)
    description.isEnabled = false
    setExtraLeftOffset(0f)
    setExtraTopOffset(10f)
    setExtraRightOffset(0f)
    setExtraBottomOffset(15f)
    // A coefficient near 1 lets a flung pie keep spinning longer, while 0 would stop it at once.
    setDragDecelerationFrictionCoef(0.95f)
    setDrawHoleEnabled(true)//中间是否有空心圆，true代表有空心圆
    setHoleColor(Color.WHITE)//空心圆的背景颜色
    setTransparentCircleColor(Color.WHITE)//空心圆圈的颜色
    setCenterText("100小时")//中间的表语
    setHoleRadius(65f)
    // Both radii are percentages of the pie radius, and the library draws the transparent ring
    // only when it is wider than the hole, which 55 against 65 is not.
    setTransparentCircleRadius(55f)
    setDrawCenterText(true)
    setRotationAngle(0f)//初始角度位置
    setRotationEnabled(true)//是否允许转动
    setHighlightPerTapEnabled(false)
    isSelected = false
    //所有标注语的设置提示表语的大小,颜色
    setEntryLabelTextSize(11f)
    setEntryLabelColor(Color.BLACK)
    setDrawEntryLabels(true)
    //  标识sla每个扇形的弧形是否是圆滑的弧线
    setDrawRoundedSlices(false)
    //扇形延伸到空心圆下方绘制
    setDrawSlicesUnderHole(true)
}


/**
 * The days that the date dialog offers: today first, then each day before it, seven in all.
 */
fun recentSevenDays(): List<Calendar> = (0 until 7).map { back ->
    val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -back) }
    // java.util.Calendar months run from 0, hence the +1. Subtracting whole days rolls over months
    // and years, so on 2 January back = 3 gives 30 December of the previous year.
    getSchemeCalendar(
        day.get(java.util.Calendar.YEAR),
        day.get(java.util.Calendar.MONTH) + 1,
        day.get(java.util.Calendar.DAY_OF_MONTH),
        ""
    )
}
