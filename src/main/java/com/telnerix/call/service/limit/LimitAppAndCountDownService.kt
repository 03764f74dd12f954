@file:JvmName("LimitAppAndCountDownServiceKt")

package com.telnerix.call.service.limit

import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.call.floating.UsageLimitFlows
import app.db.DatabaseHolder
import app.limit.ui2.AppLogger
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.dao.LimitGroupDao
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.limit.LimitAppViewModel
import com.telnerix.call.utils.UmengEventTracker
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun getWindowManager(service: LimitService) = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun getLayoutInflater(service: LimitService) = LayoutInflater.from(service)

/**
 * 应用限制：前台应用属于某个已启用的限制组时按秒倒计时，用完当天时长或不在可用时段时盖上限制界面。
 */
fun LimitService.limitAppAndCountDownService() {
    val tag = "LimitAppAndCountDown"
    val timerJob = Ref.ObjectRef<Job?>()
    val currentPackageName = Ref.ObjectRef<String?>()
    val currentLimitGroups = MutableStateFlow<List<LimitGroup>>(emptyList())
    val currentAppTodayTotalUsageTime = MutableStateFlow(0L)
    val shouldShowBubble = MutableStateFlow(false)
    val isOverlayShowing = Ref.BooleanRef()
    val limitOverlayView = Ref.ObjectRef<View?>()
    val wmDelegate: Lazy<WindowManager?> = lazy(LimitValueProvider(this, 0) as () -> WindowManager?)
    val usageStatsManagerDelegate: Lazy<UsageStatsManager?> =
        lazy { getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager }
    val limitGroupDao = DatabaseHolder.getDatabase().limitGroupDao()

    AccessibilityState.appScope.launch {
        A11yService.currentPackageFlow.collect { packageName ->
            // 每次切换应用都先撤下限制界面，下一次计时检查时若仍超限会重新显示
            if (isOverlayShowing.element) {
                removeLimitOverlayRoutine(limitOverlayView, isOverlayShowing, tag, wmDelegate)
            }
            AppSwitchCollector(
                tag, currentPackageName, currentLimitGroups, limitGroupDao, shouldShowBubble,
                currentAppTodayTotalUsageTime, usageStatsManagerDelegate
            ).emit(packageName)
        }
    }
    AccessibilityState.appScope.launch {
        shouldShowBubble.collect(
            TimerToggleCollector(
                timerJob, currentPackageName, currentLimitGroups, currentAppTodayTotalUsageTime,
                MutableStateFlow(false), tag, MutableStateFlow(null), MutableStateFlow(-1L),
                shouldShowBubble, Any(), null, this@limitAppAndCountDownService,
                this@limitAppAndCountDownService, Ref.BooleanRef(), isOverlayShowing,
                usageStatsManagerDelegate, limitOverlayView, wmDelegate
            )
        )
    }
}

/**
 * 切换到新应用：读取它所在的已启用限制组和这些应用今天的使用时长。
 */
internal suspend fun updateCurrentApp(
    currentLimitGroups: MutableStateFlow<List<LimitGroup>>,
    limitGroupDao: LimitGroupDao?,
    shouldShowBubble: MutableStateFlow<Boolean>,
    currentAppTodayTotalUsageTime: MutableStateFlow<Long>,
    tag: String,
    usageStatsManagerDelegate: Lazy<UsageStatsManager?>,
    packageName: String
) {
    val groups = limitGroupDao?.getLimitGroupsForApp(packageName).orEmpty()
        .filter { packageName in it.appPackageNames }
    currentLimitGroups.value = groups
    if (groups.isNotEmpty()) {
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val stats = withContext(Dispatchers.IO) {
            usageStatsManagerDelegate.value?.queryAndAggregateUsageStats(start, System.currentTimeMillis()).orEmpty()
        }
        val apps = groups.flatMap { it.appPackageNames }.toSet()
        currentAppTodayTotalUsageTime.value = apps.sumOf { stats[it]?.totalTimeInForeground ?: 0L }
        AppLogger.log("app限制倒计时: $packageName 今日已用 ${currentAppTodayTotalUsageTime.value / 1000}秒", tag)
    } else {
        UsageLimitFlows.appLimitFlow.value = -1L
    }
    shouldShowBubble.value = groups.isNotEmpty()
}

internal fun startTimer(
    timerJob: Ref.ObjectRef<Job?>, currentPackageName: Ref.ObjectRef<String?>,
    currentLimitGroups: MutableStateFlow<List<LimitGroup>>,
    currentAppTodayTotalUsageTime: MutableStateFlow<Long>,
    isTimeLimit: MutableStateFlow<Boolean>, tag: String?,
    endTime: MutableStateFlow<LocalTime?>, remainingTime: MutableStateFlow<Long>,
    shouldShowBubble: MutableStateFlow<Boolean>, checkLimitLock: Any,
    limitAppViewModel: LimitAppViewModel?, limitService: LimitService?,
    context: LimitService?, isChecking: Ref.BooleanRef,
    isOverlayShowing: Ref.BooleanRef,
    usageStatsManagerDelegate: Lazy<UsageStatsManager?>,
    limitOverlayView: Ref.ObjectRef<View?>, wmDelegate: Lazy<WindowManager?>
) {
    stopTimer(timerJob)
    timerJob.element = AccessibilityState.appScope.launch {
        while (isActive) {
            // 检查上一轮未结束时跳过本轮
            if (!isChecking.element) {
                isChecking.element = true
                try {
                    val now = LocalTime.now()
                    val today = LocalDate.now().dayOfWeek
                    val used = currentAppTodayTotalUsageTime.value
                    var remaining = Long.MAX_VALUE
                    var rangeEnd: LocalTime? = null
                    for (group in currentLimitGroups.value) {
                        remaining = minOf(remaining, group.dailyLimit - used)
                        val ranges = group.timeRanges.filter { today in it.allowedDays }
                        if (ranges.isNotEmpty()) {
                            val range = ranges.firstOrNull { !now.isBefore(it.startTime) && now.isBefore(it.endTime) }
                            if (range == null) remaining = 0L
                            else {
                                rangeEnd = range.endTime
                                remaining = minOf(remaining, (range.endTime.toSecondOfDay() - now.toSecondOfDay()) * 1000L)
                            }
                        }
                    }
                    remainingTime.value = remaining.coerceAtLeast(0L)
                    endTime.value = rangeEnd
                    isTimeLimit.value = remaining <= 0L
                    val threshold = SettingsStore.settingsFlow().value.countdownThresholdMinutes * 60 * 1000L
                    UsageLimitFlows.appLimitFlow.value = if (remaining < threshold) remainingTime.value else -1L
                    if (remaining <= 0L && !isOverlayShowing.element && context != null) {
                        AppLogger.log("app限制倒计时: ${currentPackageName.element} 时间已用完", tag ?: "")
                        val packageName = currentPackageName.element.orEmpty()
                        UmengEventTracker.trackAntiAddictionAppTriggered(
                            currentLimitGroups.value.firstOrNull()?.name.orEmpty(), packageName, "app_limit"
                        )
                        withContext(Dispatchers.Main) {
                            val view = getLayoutInflater(context).inflate(R.layout.window_limit_screen, null)
                            val params = WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                PixelFormat.OPAQUE
                            )
                            wmDelegate.value?.addView(view, params)
                            limitOverlayView.element = view
                            isOverlayShowing.element = true
                        }
                    }
                } finally {
                    isChecking.element = false
                }
            }
            delay(1000)
            currentAppTodayTotalUsageTime.value += 1000
        }
    }
}

internal fun stopTimer(timerJob: Ref.ObjectRef<Job?>) {
    timerJob.element?.cancel()
    timerJob.element = null
}

internal suspend fun removeLimitOverlay(
    limitOverlayView: Ref.ObjectRef<View?>,
    isOverlayShowing: Ref.BooleanRef, tag: String?, wmDelegate: Lazy<WindowManager?>
) {
    val view = limitOverlayView.element ?: return
    withContext(Dispatchers.Main) { wmDelegate.value?.removeView(view) }
    limitOverlayView.element = null
    isOverlayShowing.element = false
    AppLogger.log("app限制倒计时: 移除限制界面", tag ?: "")
}
