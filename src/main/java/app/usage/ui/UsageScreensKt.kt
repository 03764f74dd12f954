/*
 * Builds a per-app usage detail screen from the package name passed in the navigation arguments.
 * Two launched effects fill shared state lists through BackgroundSyncCoroutine: a seven-day list
 * starting six days before currentDate, and an hourly list for the selected date. The composable
 * maps both lists into BarChartData and hands them, with the same state objects, to
 * AppUsageDetailContent, so that changing the selected date there restarts the hourly load. Small
 * helpers format byte counts, count months between two YearMonth values and pick scroll padding
 * along one axis.
 */
@file:JvmName("UsageScreensKt")

package app.usage.ui

import android.app.usage.UsageStatsManager
import android.content.Context.USAGE_STATS_SERVICE
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.AccessibilityState.requireApp
import app.gesture.AbsolutePixelPadding
import app.gesture.CollectionScrollPadding
import app.limit.ui2.AppLogger
import unnamed.AppUsageDetailContent
import unnamed.BackgroundSyncCoroutine
import appinfo.AppNameResolver
import app.usage.detail.TopBarContentLambda
import com.telnerix.call.model.BarChartData
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

const val DEFAULT_MASK = 0
const val DEFAULT_INDEX = 0

fun formatByteSize(bytes: Long): String {
    if (bytes < 1000) return "$bytes B"
    // exp is the power of 1000 the value reaches and indexes the prefix string from 'k' upward;
    // for example, 1,500,000 gives exp 2, prefix 'M' and "1.5 MB", while values under 1000 return
    // early as plain bytes.
    val exp = (ln(bytes.toDouble()) / ln(1000.0)).toInt()
    val prefix = "kMGTPE"[exp - 1].toString()
    return String.format(Locale.US, "%.1f %sB", bytes / 1000.0.pow(exp.toDouble()), prefix)
}

@Composable
fun showAppUsageDetail(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    currentDate: LocalDate = LocalDate.now(),
) {
    // The route must supply packageName, since the non-null assertion throws if it is absent.
    val packageName = backStackEntry.arguments?.getString("packageName")!!
    val appInfoTemp = AppNameResolver.getAppName(packageName)
    val appIconBitmap = AppNameResolver.loadIcon(packageName)

    val usageStatsManagerTemp = requireApp().getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager

    // The window covers seven days ending on currentDate, and the effect below reruns whenever the
    // start date or the package changes.
    val weekStartDate = currentDate.minusDays(6)
    val dailyUsage = remember { mutableStateOf<List<Float>>(emptyList()) }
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
        // Index i maps to weekStartDate plus i days, so index 6 is currentDate.
        val date = weekStartDate.plusDays(index.toLong())
        AppLogger.log("weeklyBarList usage $usageMinutes")
        BarChartData(
            xValue = index,
            yValue = usageMinutes,
            showBottomLabel = true,
            bottomLabel = when (date) {
                // This compares against the real current date rather than currentDate, so the
                // today label appears only when the date passed in is today; other days get a
                // weekday name from dayOfWeek, where 1 is Monday and 7 is Sunday.
                LocalDate.now() -> "今天"
                else -> when (date.dayOfWeek.value) {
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
        // Hours are zero-padded to two digits, so 9 becomes "09".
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
    // The effect is keyed on the date value, but it passes the state object itself so the loader
    // can read the date and the content can change it.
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

/**
 * The result is signed and negative when targetMonth comes before startMonth.
 */
fun monthsBetween(startMonth: YearMonth, targetMonth: YearMonth): Int {
    return ChronoUnit.MONTHS.between(startMonth, targetMonth).toInt()
}

// Picks the padding along the given axis; reversed swaps its two ends
fun getOrientedPadding(orientation: Orientation, padding: AbsolutePixelPadding, isRtl: Boolean): CollectionScrollPadding {
    val mainAxisPadding = when (orientation) {
        Orientation.Vertical -> CollectionScrollPadding(padding.top, padding.bottom)
        Orientation.Horizontal -> CollectionScrollPadding(padding.start, padding.end)
    }
    // The swap applies to whichever axis was chosen, so horizontal start 8 and end 16 become (16,
    // 8).
    return if (isRtl) CollectionScrollPadding(mainAxisPadding.end, mainAxisPadding.start) else mainAxisPadding
}
