/*
 * Turns lists of floats into BarChartData bars for hourly, monthly-by-day and yearly-by-month
 * charts, choosing per index which bars carry an x-axis label, and encodes a StoreState with
 * json.B4yQp into kv under "store-v1". Each builder maps by index, so output length always equals
 * input length and an empty list gives an empty chart.
 */
package app.store

import com.telnerix.call.model.BarChartData
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import kotlinx.coroutines.CoroutineScope
import state.ListState

/**
 * 图表数据构建与 store 持久化所用的挂起函数。
 */
object ChartDataBuilder {

    /** 将 [state] 序列化后写入 MMKV 的 "store-v1" */
    fun saveStore(state: StoreState): suspend CoroutineScope.() -> Unit = {
        kv.encode("store-v1", json.B4yQp(StoreState.serializer(), state))
    }

    /** 构建按小时的数据，每 6 小时及 23 点显示刻度 */
    val buildDailyData: suspend (List<Float>) -> List<BarChartData> = { values ->
        values.mapIndexed { i, value ->
            val hour = i % 24
            // The hour wraps with i % 24 and is zero-padded, so index 7 becomes "07".
            val h = if (hour < 10) "0$hour" else "$hour"
            // The test uses i, not the wrapped hour, so indexes 0, 6, 12, 18 and 23 get labels;
            // index 5 gets null.
            val xLabel = if (i % 6 != 0 && i != 23) null else "$h:00"
            // showXLabel comes from the label itself, so the two cannot disagree.
            BarChartData(hour, value, xLabel = xLabel, showXLabel = xLabel != null)
        }
    }

    /** 构建按日的数据，首日、每 5 日及最后一日显示刻度 */
    val buildMonthlyData: suspend (List<Float>) -> List<BarChartData> = { values ->
        values.mapIndexed { i, value ->
            val xLabel = if (i == 0) {
                "1日"
            } else if ((i + 1) % 5 == 0) {
                "${i + 1}日"
            } else if (i == values.lastIndex) {
                "${i + 1}日"
            } else {
                // For 31 values, the labels fall on days 1, 5, 10, 15, 20, 25, 30 and 31, the last
                // coming from lastIndex 30.
                null
            }
            // The bar position is the zero-based index, while the label shows the one-based day.
            BarChartData(i, value, null, xLabel, xLabel != null)
        }
    }

    /** 构建按月的数据，每月都显示刻度 */
    val buildYearlyData: suspend (List<Float>) -> List<BarChartData> = { values ->
        values.mapIndexed { i, value ->
            BarChartData(i, value, xLabel = "${i + 1}月", showXLabel = true)
        }
    }

    /**
     * The list is wrapped as given, nulls included.
     */
    val toListState: suspend (List<Any?>) -> ListState = { list ->
        ListState(list)
    }
}
