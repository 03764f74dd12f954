/*
 * Two more MPAndroidChart bar setups for lock-screen statistics, built like the day and week
 * setups in ChartExt.kt. Zoom, description and legend are off, both Y axes are hidden with the
 * left minimum at 0, and each view gets a tap marker plus its own formatters. The day variant uses
 * its own marker and labels the left axis with a unit, while the week variant shares one label
 * list between its marker and its bottom-axis formatter.
 */
package com.telnerix.call.module.appchart.ext

import android.app.Activity

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.telnerix.call.module.appchart.view.DayMyAxisValueFormatter
import com.telnerix.call.module.appchart.view.DayMyBottomAxisValueFormatter
import com.telnerix.call.module.appchart.view.LockScreenDayXYMarkerView
import com.telnerix.call.module.appchart.view.WeekMyBottomAxisValueFormatter
import com.telnerix.call.module.appchart.view.WeekXYMarkerView

import java.util.ArrayList

import com.github.mikephil.charting.animation.Easing

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

fun BarChart.initLockScreenDay(activity: Activity) {
    this.apply {
        description.isEnabled = false
        // Values are drawn only while the entry count stays below this limit times the x scale, so
        // with zoom off up to 29 bars show their values.
        setMaxVisibleValueCount(30)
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
            LockScreenDayXYMarkerView(activity, DefaultAxisValueFormatter(0))
        mv.setChartView(this) // For bounds control
        marker = mv // Set the marker to the chart

        xAxis.position = XAxis.XAxisPosition.BOTTOM// 设置底部坐标柱的位置
        xAxis.setDrawGridLines(false)// 设置与其平行的网格线不显示
        xAxis.valueFormatter = DayMyBottomAxisValueFormatter()

        axisLeft.setLabelCount(6)
        // The unit string passed here goes to the left-axis formatter; initDay builds the same
        // formatter without one.
        axisLeft.valueFormatter = DayMyAxisValueFormatter("次")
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
 * Unlike initWeek, there is no ismonth flag, the left axis keeps the library's default formatter,
 * and dragging is not turned off.
 */
fun BarChart.initLockScreenWeek(
    activity: Activity,
    list: ArrayList<String>
) {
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
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)


        val mv: MarkerView =
            WeekXYMarkerView(activity, DefaultAxisValueFormatter(0), list)
        mv.setChartView(this) // For bounds control
        marker = mv // Set the marker to the chart

        xAxis.position = XAxis.XAxisPosition.BOTTOM// 设置底部坐标柱的位置
        xAxis.setDrawGridLines(false)// 设置与其平行的网格线不显示
        // The same list instance feeds the marker above and this bottom-axis formatter.
        xAxis.setLabelCount(7)
        xAxis.valueFormatter = WeekMyBottomAxisValueFormatter(list)

        axisLeft.setLabelCount(6)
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
