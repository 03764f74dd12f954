/*
 * Turns each value from an upstream flow into a derived value and passes it to downstream within
 * the same emit call. The branch is picked by the kind fixed at construction: kinds 0 to 11 each
 * expect one input type, and any other kind forwards non-null values unchanged. No state is kept
 * between emissions. A null or wrongly typed value for the chosen kind makes the cast throw
 * instead of being skipped.
 */
package app.ui.compose

import unnamed.ComposeNodeHelper
import app.focus.DailyFocusRecord
import app.focus.ValueComparator
import app.store.AppSettings
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.SyncStatus
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * 按 kind 转换或过滤上游的值，再交给下游收集器
 */
class FocusFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // 只透传为 true 的值
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            1 -> {
                // AppSettings 转换为 agreePrivacy
                val settings = value as AppSettings
                downstream.emit(settings.agreePrivacy)
            }
            2 -> {
                // AppSettings 转换为 log2FileSwitch
                val settings = value as AppSettings
                downstream.emit(settings.log2FileSwitch)
            }
            3 -> {
                // AppSettings 转换为悬浮窗是否开启
                // enableCountDownAbFloatWindow || enableCountUpAbFloatWindow
                val settings = value as AppSettings
                // Either flag is enough: true with false emits true, and only both false emits
                // false.
                val groupMode = settings.enableCountDownAbFloatWindow ||
                        settings.enableCountUpAbFloatWindow
                downstream.emit(groupMode)
            }
            4 -> {
                // 选中日期转换为显示文本（今天或 MM/dd）
                val selectedDay = value as LocalDate
                // The current date is read on every emission in the system zone, so the label only
                // refreshes when upstream emits again, not when midnight passes.
                val today = LocalDate.now()
                val label = if (selectedDay == today) {
                    "今天"
                } else {
                    // Month and day are each zero-padded to two digits before appendSeparator is
                    // applied.
                    selectedDay.format(DateTimeFormatter.ofPattern("MM/dd")).let {
                        ComposeNodeHelper.appendSeparator(it, " ")
                    }
                }
                downstream.emit(label)
            }
            5 -> {
                // 选中月份转换为显示文本（本月或 yyyy/MM）
                val selectedMonth = value as LocalDate
                val today = LocalDate.now()
                // Month alone is not enough: the same month in another year fails the year check
                // and shows as yyyy/MM.
                val label = if (selectedMonth.year == today.year && selectedMonth.month == today.month) {
                    "本月"
                } else {
                    selectedMonth.format(DateTimeFormatter.ofPattern("yyyy/MM"))
                }
                downstream.emit(label)
            }
            6 -> {
                // 选中日期转换为年份文本（今年或年份）
                val selectedMonth = value as LocalDate
                val today = LocalDate.now()
                val label = if (selectedMonth.year == today.year) {
                    "今年"
                } else {
                    selectedMonth.year.toString()
                }
                downstream.emit(label)
            }
            7 -> {
                // 过滤掉已删除的专注记录
                val list = (value as List<FocusItem>)
                    .filter { it.syncStatus != SyncStatus.DELETED }
                downstream.emit(list)
            }
            8 -> {
                // 按开始日期分组，并统计每天的总时长与数量
                val list = value as List<FocusItem>
                val grouped = list.groupBy { item ->
                    val ts = item.startTime ?: 0L
                    Instant.ofEpochMilli(ts)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                }
                val records = grouped.map { (date, items) ->
                    DailyFocusRecord(
                        date = date,
                        totalDuration = items.sumOf { item -> item.duration },
                        focusCount = items.size,
                        records = items
                    )
                }.sortedWith(ValueComparator(0))
                downstream.emit(records)
            }
            9 -> {
                // 过滤掉已删除的专注记录
                val list = (value as List<FocusItem>)
                    .filter { it.syncStatus != SyncStatus.DELETED }
                downstream.emit(list)
            }
            10 -> {
                // 过滤掉已删除的专注记录
                val list = (value as List<FocusItem>)
                    .filter { it.syncStatus != SyncStatus.DELETED }
                downstream.emit(list)
            }
            11 -> {
                // 取第一个默认分类，没有则取列表第一个
                val list = value as List<FocusCategory>
                // With several defaults the first wins, and an empty list emits null.
                val defaultCat = list.firstOrNull { it.isDefault } ?: list.firstOrNull()
                downstream.emit(defaultCat)
            }
            else -> {
                // 非空值直接透传
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
