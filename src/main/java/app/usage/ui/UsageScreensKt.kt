@file:JvmName("UsageScreensKt")

package app.usage.ui

import android.app.usage.UsageStatsManager
import android.content.Context.USAGE_STATS_SERVICE
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.CalendarMonth
import app.calendar.CopyLinkAction
import app.compat.ActivityRetainedComponentBuilderImpl
import app.ui.compose.AccessibilityState.requireApp
import app.focus.ButtonContentLambda
import app.gesture.AbsolutePixelPadding
import app.gesture.CollectionScrollPadding
import app.io.ClickThrottle
import app.json.AppContext
import app.json.AppUsageRow
import app.json.ComposeLambdas
import app.json.DecodeMode
import app.json.JsonCodec
import app.lambdas.TypedValue2
import app.limit.ui2.AppLogger
import app.limit.ui2.atStartOfMonth
import app.limit.ui2.daysUntil
import app.todo.TagEditorActions
import app.ui.collection.CollectionDialogButton
import app.ui.collection.CollectionDialogContent
import app.ui.collection.CollectionDialogTitle
import app.ui.setting.StateSetterAction
import unnamed.AppUsageDetailContent
import unnamed.BackgroundSyncCoroutine
import appinfo.AppNameResolver
import app.usage.detail.TopBarContentLambda
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.model.BarChartData
import com.telnerix.call.ui.components.compose_emoji_picker.presentation.EmojiPicker
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

@Composable
fun showCollectionDialog(
    collection: TodoCollection?,
    onDismiss: () -> Unit,
    itemContent: ((String, String, String, String) -> Unit)? = null,
    onSelect: ((TodoCollection) -> Unit)? = null
) {
    // 是否为编辑模式（有 collection 则是编辑，否则是新建）
    val isEdit = collection != null
    // remember has no key, so these fields keep their first values even if a different collection
    // is passed later.
    val name = remember { mutableStateOf(collection?.name ?: "") }              // 集合名称
    val description = remember { mutableStateOf(collection?.description ?: "") } // 描述
    val color = remember { mutableStateOf(collection?.color ?: "#FF4081") }     // 强调色（默认粉色）
    val showEmojiPicker = remember { mutableStateOf(false) }                    // 是否显示 Emoji 选择器
    val icon = remember { mutableStateOf(collection?.icon ?: "😀") }             // 图标（Emoji）

    AlertDialog(
        onDismissRequest = onDismiss, // 点击外部关闭
        confirmButton = CollectionDialogButton(icon, name, description, color, collection,onSelect,itemContent,isEdit),
        dismissButton = ButtonContentLambda(13, onDismiss),
        title = CollectionDialogTitle(isEdit, 0),
        text = CollectionDialogContent(name, description, icon, showEmojiPicker)
    )

    // 显示 Emoji 选择器
    val showEmojiPickerTemp = showEmojiPicker.value
    EmojiPicker(
        isVisible = showEmojiPickerTemp,
        onDismiss = remember { StateSetterAction(showEmojiPicker, 15) },
        onEmojiSelected = remember {
            TagEditorActions(
                icon = icon,
                showEmojiPicker = showEmojiPicker,
                syntheticArg = 3
            )
        }
    )
}

const val DEFAULT_MASK = 0
const val DEFAULT_INDEX = 0

fun formatByteSize(bytes: Long): String {
    if (bytes < 1000) return "$bytes B"
    // Exponent is the whole power of 1000 that fits, so 1_500_000 gives exp 2, prefix "M" and "1.5
    // MB"; values below 1000, including negatives, are returned as plain bytes.
    val exp = (ln(bytes.toDouble()) / ln(1000.0)).toInt()
    val prefix = "kMGTPE"[exp - 1].toString()
    // Locale.US keeps the decimal point a dot whatever the device locale.
    return String.format(Locale.US, "%.1f %sB", bytes / 1000.0.pow(exp.toDouble()), prefix)
}

fun createCalendarMonth(
    startMonth: YearMonth,
    monthOffset: Int,
    firstDayOfWeek: DayOfWeek,
    outDateStyle: CopyLinkAction
): CalendarMonth {
    val targetMonth = startMonth.plusMonths(monthOffset.toLong())
    val firstOfMonth = targetMonth.atStartOfMonth()
    val daysFromWeekStart = firstDayOfWeek.daysUntil(firstOfMonth.dayOfWeek)
    // Example: 31 days with daysFromWeekStart 2 gives 33 cells; 33 % 7 = 5, so 2 end-of-row days
    // make 35 cells (5 rows).
    var totalDaysInGrid = targetMonth.lengthOfMonth() + daysFromWeekStart

    // Days needed to fill up the last row
    val daysInLastRow = totalDaysInGrid % 7
    var endOfRowDays = 0
    if (daysInLastRow != 0) {
        endOfRowDays = 7 - daysInLastRow
        totalDaysInGrid += endOfRowDays
    }

    // Otherwise the grid is padded to 6 rows: in the example (6 - 5) * 7 = 7 more cells, 42 in
    // total.
    val outDateCount = if (outDateStyle == CopyLinkAction.EndOfRow) {
        0
    } else {
        (6 - (totalDaysInGrid / 7)) * 7 // Pad to 6 rows
    }

    // The trailing count is the end-of-row filler plus any six-row padding.
    return CalendarMonth(targetMonth, daysFromWeekStart, endOfRowDays + outDateCount)
}

@Composable
fun showAppUsageDetail(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    currentDate: LocalDate = LocalDate.now(),
) {
    // Throws if the route was opened without a packageName argument.
    val packageName = backStackEntry.arguments?.getString("packageName")!!
    val appInfoTemp = AppNameResolver.getAppName(packageName)
    val appIconBitmap = AppNameResolver.loadIcon(packageName)

    val usageStatsManagerTemp = requireApp().getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager

    // Six days back plus currentDate gives a seven-day window, and bar index i maps to
    // weekStartDate + i.
    val weekStartDate = currentDate.minusDays(6)
    val dailyUsage = remember { mutableStateOf<List<Float>>(emptyList()) }
    // Keyed on the week start and package, so the daily load reruns when either changes.
    LaunchedEffect(weekStartDate, packageName) {
        BackgroundSyncCoroutine().refreshDailyUsage(
            usageStatsManager = usageStatsManagerTemp,
            startDate = weekStartDate,
            packageName = packageName,
            perMilliseconds = dailyUsage
        )
    }

    val bars = dailyUsage.value.mapIndexed { index, mins ->
        val usageMinutes = mins.toFloat()
        val date = weekStartDate.plusDays(index.toLong())
        AppLogger.log("weeklyBarList usage $usageMinutes")
        BarChartData(
            xValue = index,
            yValue = usageMinutes,
            showBottomLabel = true,
            bottomLabel = when (date) {
                // Compared with the real current date, not currentDate, so "今天" appears only when
                // the shown week contains today.
                LocalDate.now() -> "今天"
                else -> when (date.dayOfWeek.value) {
                    // ISO day numbers: 1 is Monday through 7 for Sunday.
                    1 -> "周一"
                    2 -> "周二"
                    3 -> "周三"
                    4 -> "周四"
                    5 -> "周五"
                    6 -> "周六"
                    7 -> "周日"
                    else -> ""
                }
            }
        )
    }

    var selectedDate = remember { mutableStateOf(currentDate) }
    val hourlyUsage = remember { mutableStateOf<List<Float>>(emptyList()) }

    val dataPoints = hourlyUsage.value.mapIndexed { index, minutes ->
        // 24小时后，重置小时
        val hour = index % 24
        val hourText = if (hour < 10) "0$hour" else hour.toString()
        // 每 6 小时显示一次标签
        val label = if (index % 6 == 0 || index % 23 == 0) {
            // 例如 "09:00"
            "$hourText:00"
        } else {
            // 不需要显示标签
            null
        }
        BarChartData(
            xValue = hour,
            // 显示分钟
            yValue = minutes,
            bottomLabel = label,
            showBottomLabel = label != null
        )
    }
    val selectedDateTemp = selectedDate
    // Keyed on the selected date, so picking another day reloads the hourly list.
    LaunchedEffect(selectedDateTemp.value) {
        BackgroundSyncCoroutine().refreshHourlyUsage(
            usageStatsManager = usageStatsManagerTemp,
            packageName = packageName,
            selectedDate = selectedDateTemp,
            appHourlyUsages = hourlyUsage
        )
    }
    Scaffold(
        topBar = TopBarContentLambda(appInfoTemp, navController, packageName) as @Composable () -> Unit,
        content = { innerPadding ->
            AppUsageDetailContent(
                innerPadding = innerPadding,
                appItems = dataPoints,
                weekItems = bars,
                icon = appIconBitmap,
                date = weekStartDate,
                selectedDateState = selectedDate,
                usageState = hourlyUsage,
                modeState = dailyUsage,
            )
        }
    )
}

fun JsonCodec.decodeFromSource(
    deserializer: TypedValue2<Any?>,
    source: ClickThrottle
): Any? {
    val sourceReader = ActivityRetainedComponentBuilderImpl(source)
    val decoder = AppUsageRow.createDecoder(json = this, input = sourceReader, bufferPool = AppContext.BufferPool.obtain(16384))
    // release runs even when decoding or the end-of-input check throws.
    return try {
        val result = ComposeLambdas(this, DecodeMode.OBJ, decoder, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
        // The whole input must have been consumed
        decoder.expectEof()
        result
    } finally {
        decoder.release()
    }
}

fun monthsBetween(startMonth: YearMonth, targetMonth: YearMonth): Int {
    // Counts whole months only and is negative when targetMonth precedes startMonth.
    return ChronoUnit.MONTHS.between(startMonth, targetMonth).toInt()
}

// Picks the padding along the given axis; reversed swaps its two ends
fun getOrientedPadding(orientation: Orientation, padding: AbsolutePixelPadding, isRtl: Boolean): CollectionScrollPadding {
    val mainAxisPadding = when (orientation) {
        Orientation.Vertical -> CollectionScrollPadding(padding.top, padding.bottom)
        Orientation.Horizontal -> CollectionScrollPadding(padding.start, padding.end)
    }
    // The swap applies to both orientations, so with isRtl true top and bottom also trade places.
    return if (isRtl) CollectionScrollPadding(mainAxisPadding.end, mainAxisPadding.start) else mainAxisPadding
}
