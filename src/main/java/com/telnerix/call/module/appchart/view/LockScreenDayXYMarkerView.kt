package com.telnerix.call.module.appchart.view

import android.content.Context
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * 锁屏日图表的标记：点中的小时和次数。
 */
class LockScreenDayXYMarkerView(context: Context?, xAxisValueFormatter: IAxisValueFormatter) :
    DayXYMarkerView(context, xAxisValueFormatter, "###", "次")
