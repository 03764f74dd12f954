/*
 * Draws a usage bar chart for a day, week, month or year and shows a popup with the value of the
 * touched bar. UsageBarChart converts minute values to hours for every period except the day,
 * picks the y-axis maximum, and hands the converted list to a BarChartDrawer that paints the
 * canvas; the drawer also gets the shared selection and column-width states. Taps and horizontal
 * drags both go through selectBarAt, which maps the x coordinate to a bar index, sets
 * selectedIndex and selected, and calls onBarClicked. While both states are set, the popup formats
 * the value for the period, and an effect clears both after three seconds.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnerix.call.model.BarChartData

import kotlinx.coroutines.delay

// 根据横坐标找到对应的柱子，有数据时记录选中状态并回调
fun selectBarAt(
    x: Float,
    width: Int,
    bars: ArrayList<BarChartData>,
    onIndexSelected: (Int) -> Unit,
    selected: MutableState<Boolean>,
    onValueSelected: (Int, Float) -> Unit
) {
    // An empty list never selects anything, so the callbacks and the selected flag are left
    // untouched.
    if (bars.isNotEmpty()) {
        // Integer division drops the remainder. With width 705 and 7 bars, each slot is 100 px, so
        // a touch at x = 702 gives index 7, which is outside the list and is ignored.
        val barWidth = width / bars.size
        val index = (x / barWidth).toInt()
        // Bars whose value is 0 or less cannot be selected. The index callback runs before
        // selected is set to true, so the popup's first read already finds an index.
        if (index in bars.indices && bars[index].yValue > 0f) {
            onIndexSelected(index)
            selected.value = true
            onValueSelected(index, bars[index].yValue)
        }
    }
}

/**
 * 通用统计柱状图组件（支持日/周/月/年）
 */
@Composable
fun UsageBarChart(
    barData: MutableList<BarChartData>,
    period: StatsPeriod = StatsPeriod.DAY,
    modifier: Modifier,
    scale: Float = 0.8f,
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    lineColor: Color = MaterialTheme.colorScheme.onSurface,
    textSizeSp: Int = 12,
    unitLabel: String = "分钟",
    onBarClicked: (Int, Float) -> Unit,
) {
    // 当前选中的柱子索引，null 表示未选中
    var selectedIndex = remember { mutableStateOf<Int?>(null) }
    // The popup needs both this flag and a non-null index; the auto-hide effect resets both.
    val selected = remember { mutableStateOf(false) }
    // 画布宽度
    val canvasWidth = remember { mutableStateOf(0f) }

    // 柱子宽度
    val columnWidth = remember { mutableStateOf(0f) }

    val primaryColor = MaterialTheme.colorScheme.primary

    // Y 轴最大值：日视图按分钟，周/月/年视图按小时
    val maxValueInMins = if (barData.isEmpty()) {
        // With no data there is nothing to take a maximum from, so fixed limits are used: 60 for a
        // day, 24 for a week or month, and 0 for a year.
        when (period) {
            StatsPeriod.DAY -> 60f
            StatsPeriod.WEEK, StatsPeriod.MONTH -> 24f
            StatsPeriod.YEAR -> 0f
        }
    } else {
        when (period) {
            StatsPeriod.DAY -> {
                barData.maxOf { it.yValue }
            }

            // The maximum is worked out in hours here so that it matches the bar values after
            // conversion. For example, a largest bar of 150 minutes gives a maximum of 2.5.
            StatsPeriod.WEEK, StatsPeriod.MONTH -> {
                barData.maxOf { it.yValue / 60f }
            }

            StatsPeriod.YEAR -> {
                barData.maxOf { it.yValue / 60f }
            }
        }
    }

    val maxValue = maxValueInMins

    val unit = when (period) {
        StatsPeriod.DAY -> "分钟"
        StatsPeriod.WEEK, StatsPeriod.MONTH, StatsPeriod.YEAR -> "小时"
    }

    // 周/月/年：把分钟换算成小时后再绘制
    val processedBarData = barData.mapTo(ArrayList<BarChartData>(barData.size)) {
        // Only non-day periods are divided by 60. For example, 90 minutes becomes 1.5, and the
        // popup later shows it as 01:30.
        when (period) {
            StatsPeriod.DAY -> it
            else -> it.copy(yValue = it.yValue / 60f)
        }
    }

    // The drawer is rebuilt whenever any key changes. primaryColor is read outside this block so
    // that a theme change counts as a key change.
    val drawer = remember(
        processedBarData,
        scale,
        maxValue,
        textColor,
        unit,
        lineColor,
        textSizeSp,
        primaryColor
    ) {
        // The drawer receives the columnWidth and selectedIndex state objects themselves rather
        // than their current values, so changes to them reach the drawing without rebuilding the
        // drawer.
        BarChartDrawer(
            processedBarData,
            scale, maxValue, columnWidth, textColor, unit, lineColor,
            textSizeSp, primaryColor, selectedIndex
        )
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { canvasWidth.value = it.width.toFloat() },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(processedBarData, onBarClicked) {
                    // The gesture block is keyed on processedBarData and onBarClicked, so it
                    // restarts with the current list and callback instead of holding on to old
                    // ones.
                    detectTapGestures { selectBarAt(it.x, size.width, processedBarData, { i -> selectedIndex.value = i }, selected, onBarClicked) }
                }
                .pointerInput(processedBarData, onBarClicked) {
                    // Dragging sideways runs the same hit test at each pointer position, so the
                    // selection follows the finger from bar to bar.
                    detectHorizontalDragGestures { change, _ -> selectBarAt(change.position.x, size.width, processedBarData, { i -> selectedIndex.value = i }, selected, onBarClicked) }
                },
            onDraw = drawer,
        )


        // 仅在选中时显示数值弹窗
        if (selected.value) {
            // This range check keeps an index left over from a longer list from reading past the
            // end after the data shrinks.
            selectedIndex.value?.let { index ->
                if (index < processedBarData.size) {
                    val selectedTime = processedBarData[index].yValue
                    val selectedDate = processedBarData[index].xValue

                    // The negative offset places the popup 47 dp above the top edge of the chart.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = (-47).dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainer)
                            .padding(4.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // 日视图：显示时段和分钟数
                            if (period == StatsPeriod.DAY) {
                                // Whole values are shown without decimals: 12.0 gives "12分钟" and
                                // 12.5 gives "12.5分钟".
                                val isYintegral = (selectedTime % 1 == 0.0f)
                                // For the day view, xValue is used as an hour of the day, so 9 is
                                // shown as "9:00-10:00".
                                val dayPeriod = "$selectedDate:00-${selectedDate + 1}:00"
                                val timeInMins = if (isYintegral) "${selectedTime.toInt()}$unit"
                                else String.format("%.1f", selectedTime) + unit

                                Text(
                                    text = dayPeriod,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp
                                )
                                Text(
                                    text = timeInMins,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp
                                )
                            }

                            // 周视图：显示 HH:MM
                            if (period == StatsPeriod.WEEK) {
                                // selectedTime 为小时数，先换算为总分钟数
                                val totalMins = (selectedTime * 60).toInt()
                                // Converting to whole minutes first cuts off any fraction. For
                                // example, 2.26 hours becomes 135 minutes, which is shown as
                                // 02:15.
                                val hours = totalMins / 60
                                val mins = totalMins % 60

                                val timeFormat = String.format("%02d:%02d", hours, mins)
                                Text(
                                    text = timeFormat,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp
                                )
                            }

                            // 月视图：显示日期和 HH:MM
                            if (period == StatsPeriod.MONTH) {
                                val totalMins = (selectedTime * 60).toInt()
                                val hours = totalMins / 60
                                val mins = totalMins % 60

                                val timeFormat = String.format("%02d:%02d", hours, mins)
                                val dayDate = selectedDate
                                // xValue is treated as counting from zero, so 0 is shown as day 1.
                                val dayTxt = "${dayDate + 1}号"

                                Text(
                                    text = dayTxt,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp
                                )
                                Text(
                                    text = timeFormat,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp
                                )
                            }

                            // 年视图：显示月份和 HH:MM
                            if (period == StatsPeriod.YEAR) {
                                val totalMins = (selectedTime * 60).toInt()
                                val hours = totalMins / 60
                                val mins = totalMins % 60

                                val timeFormat = String.format("%02d:%02d", hours, mins)
                                val monthDate = selectedDate
                                // Months are also counted from zero here, so an xValue of 11 is
                                // shown as "12月".
                                val monthTxt = "${monthDate + 1}月"

                                Text(
                                    text = monthTxt,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp
                                )
                                Text(
                                    text = timeFormat,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp
                                )

                            }
                        }

                        // 3 秒后自动隐藏弹窗并清除选中
                        LaunchedEffect(selected) {
                            // The key is the remembered state object itself, which never changes,
                            // so selecting another bar while the popup is open does not restart
                            // the three-second timer. Once the popup closes, this effect leaves
                            // composition; the next selection starts a new one.
                            if (selected.value) {
                                delay(3000)
                                selected.value = false
                                selectedIndex.value = null
                            }
                        }
                    }
                }
            }
        }
    }
}
