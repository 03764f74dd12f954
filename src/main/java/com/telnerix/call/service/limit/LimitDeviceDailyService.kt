/*
 * Enforces a daily device-usage limit from inside LimitService: it adds up unlocked time, checks
 * that total and the configured time ranges against a per-day-type config, and covers the screen
 * with a Compose overlay when use is not allowed. All state lives in local variables captured by
 * nested functions and by three collectors launched on appScope. One collector watches the
 * settings and the running flag and starts or stops a one-second polling job. Each tick adds
 * elapsed unlocked time, publishes the remaining countdown to UsageLimitFlows.dailyLimitFlow and
 * calls checkAndLimitDevice, which may call showLimitOverlay; that goes through OverlayManager
 * with the DAILY_LIMIT type. Removal goes through removeLimitOverlay so the showing flag, view
 * reference, lifecycle events and OverlayManager change together.
 */
package com.telnerix.call.service.limit

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.call.floating.limitDeviceOverlay
import app.store.DeviceLimitConfig
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.limit.ui2.AppLimitUtil
import com.telnerix.call.service.A11yService
import app.ui.compose.AccessibilityState.appScope
import app.ui.compose.AccessibilityState.debouncedAccessibility
import app.call.floating.UsageLimitFlows
import app.store.SettingsStore
import app.limit.ui2.AppLogger
import app.limit.ui2.formatDurationHms
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * State below lives in this function's locals, so a second call would launch a second set of
 * collectors and a second polling job with its own counters.
 */
fun LimitService.dailyLimitDeviceService() {
    val tag = " LimitService"
    val logger = "dailyLimitDeviceScreen"
    AppLogger.log(logger, tag)

    // 豁免限制的应用包名
    val exemptApps = mutableSetOf("com.example.clock")
    // 每日设备限制配置
    var dailyLimitConfig = SettingsStore.settingsFlow().value.deviceLimitConfig
    // 检查任务
    var checkJob: Job? = null
    // 悬浮窗 View
    var overlayView: View? = null
    // 当前应用
    var currentApp: String? = null
    // 今日使用时长
    var todayUsedTime = 0L
    // 上次检查时间（用于计算使用时长）
    var lastCheckTime = System.currentTimeMillis()
    // 上次临时退出时间
    var lastTempExitTime = 0L
    // 临时退出有效时间：15 分钟
    val tempExitValidDuration = 15 * 60 * 1000L
    // 上次检查时是否处于锁屏状态
    var wasLocked = false
    // 悬浮窗 ComposeView
    var floatingComposeView: ComposeView? = null
    // 上次日期
    var lastDateCheck: LocalDate = LocalDate.now()
    // 悬浮窗状态
    var isOverlayShowing = false
    // 获取WindowManager
    val windowManager: WindowManager by lazy(LimitValueProvider(this, 3) as () -> WindowManager)

    /**
     * 判断当前是否是工作日
     */
    fun isWorkday(): Boolean {
        val now = LocalDateTime.now()
        val dayOfWeek = now.dayOfWeek
        // Saturday and Sunday are the only non-workdays, so any weekday, including a public
        // holiday, uses the workday settings.
        return dayOfWeek != DayOfWeek.SATURDAY && dayOfWeek != DayOfWeek.SUNDAY
    }

    /**
     * 更新每日限制倒计时
     */
    suspend fun updateDailyLimitCountDown() {
        try {
            // today is a Boolean meaning workday; it picks the workday or holiday flag, limit and
            // ranges throughout.
            val today = isWorkday()
            // 计算使用时长限制剩余时间
            val timeLimitRemaining = if ((today && dailyLimitConfig.workdayEnabled) || (!today && dailyLimitConfig.holidayEnabled)) {
                val limitMinutes = if (today) dailyLimitConfig.workdayTimeLimit else dailyLimitConfig.holidayTimeLimit
                // Example: a workday limit of 120 minutes gives 7,200,000 ms; with 100 minutes
                // used, remaining is 1,200,000 ms.
                val limitMillis = limitMinutes * 60 * 1000L
                if (todayUsedTime < limitMillis) {
                    val remaining = limitMillis - todayUsedTime
                    AppLogger.log("使用时长限制倒计时: ${remaining / 1000 / 60}分钟", tag)
                    remaining
                } else {
                    // 已超限，剩余时间为0
                    AppLogger.log("使用时长已超限", tag)
                    0L
                }
            } else {
                // 未启用时长限制
                Long.MAX_VALUE
            }

            // 计算使用时段限制剩余时间
            val timeSlotRemaining = if ((today && dailyLimitConfig.workdayEnabled) || (!today && dailyLimitConfig.holidayEnabled)) {
                val timeRanges = if (today) dailyLimitConfig.workdayBlockedTimeRanges else dailyLimitConfig.holidayBlockedTimeRanges
                if (timeRanges.isNotEmpty()) {
                    val now = LocalTime.now()
                    // Long.MAX_VALUE means no upcoming range start, which the later minOf and the
                    // MAX_VALUE check treat as no slot countdown.
                    var minRemaining = Long.MAX_VALUE
                    
                    // 找到最近的时间段开始时间
                    for (range in timeRanges) {
                        val startTime = LocalTime.of(range.startHour, range.startMinute)
                        
                        // 如果当前时间早于时间段开始时间，计算距离开始的时间
                        if (now.isBefore(startTime)) {
                            // Only ranges starting later today count, and the clock is not wrapped
                            // past midnight. Example: at 08:30 with starts 09:00 and 12:00,
                            // remainingSec is 1800 and 12600, so minRemaining ends at 1,800,000
                            // ms.
                            val startSec = now.toSecondOfDay()
                            val startTimeSec = startTime.toSecondOfDay()
                            val remainingSec = startTimeSec - startSec
                            val remainingMillis = remainingSec * 1000L
                            
                            if (remainingMillis < minRemaining) {
                                minRemaining = remainingMillis
                                AppLogger.log("使用时段限制倒计时: ${remainingMillis / 1000 / 60}分钟", tag)
                            }
                        }
                    }
                    minRemaining
                } else {
                    Long.MAX_VALUE
                }
            } else {
                // 未启用时段限制
                Long.MAX_VALUE
            }

            // 取两者中较小的剩余时间
            val remainingMinTime = minOf(timeLimitRemaining, timeSlotRemaining)
            
            // With either limit active, the value is finite, or 0 once usage is over the limit.
            if (remainingMinTime != Long.MAX_VALUE) {
                // 只有低于设置的阈值时才更新
                if (remainingMinTime < SettingsStore.settingsFlow().value.countdownThresholdMinutes * 60 * 1000) {
                    // Values at or above the threshold leave dailyLimitFlow unchanged, so it keeps
                    // what it last held. Example: a 30-minute threshold is 1,800,000 ms; 1,200,000
                    // ms is published, 2,400,000 ms is not.
                    UsageLimitFlows.dailyLimitFlow.value = remainingMinTime
                }
                AppLogger.log("更新每日限制倒计时: ${remainingMinTime / 1000 / 60}分钟", tag)
            } else {
                // 没有限制，清除倒计时
                UsageLimitFlows.dailyLimitFlow.value = -1L
                // -1 is written whenever there is no countdown: here, on errors and in
                // stopCheckJob.
                AppLogger.log("无每日限制倒计时", tag)
            }
        } catch (e: Exception) {
            AppLogger.log("计算每日限制倒计时异常: ${e.message}", tag)
            e.printStackTrace()
            // 出错时清除倒计时
            UsageLimitFlows.dailyLimitFlow.value = -1L
        }
    }

    /**
     * 初始化今日使用时长
     */
    suspend fun initTodayUsedTime() {
        try {
            // The figure from AppLimitUtil replaces the locally accumulated total instead of
            // adding to it, so each call resyncs the per-second sum.
            todayUsedTime = withContext(Dispatchers.IO) {
                AppLimitUtil.getAppUsageTime()
            }
            AppLogger.log("初始化今日使用时长: ${formatDurationHms(todayUsedTime)}", tag)
            // 初始化后更新倒计时
            updateDailyLimitCountDown()
        } catch (e: Exception) {
            // On failure todayUsedTime keeps its previous value and the countdown is not
            // refreshed.
            AppLogger.log("初始化今日使用时长失败: ${e.message}", tag)
            e.printStackTrace()
        }
    }

    /**
     * 重置每日使用时间
     */
    suspend fun resetDailyUsageIfNeeded() {
        val today = LocalDate.now()
        // Fires once per date change. The total is zeroed and then reloaded from AppLimitUtil;
        // initTodayUsedTime already updates the countdown, so it is updated twice.
        if (today != lastDateCheck) {
            todayUsedTime = 0L
            lastDateCheck = today
            AppLogger.log("重置每日使用时间（日期变化）", tag)
            // 重新初始化使用时间
            initTodayUsedTime()
            // 同时更新倒计时
            updateDailyLimitCountDown()
        }
    }

    /**
     * 检查当前时间是否在允许的时间范围内
     */
    suspend fun isInAllowedTimeRange(): Boolean {
        // A listed range here marks time when use is allowed: being inside any range returns true,
        // and being outside all of them returns false.
        val today = isWorkday()
        
        // 检查是否启用相应的限制
        if (!(today && dailyLimitConfig.workdayEnabled) && !(!today && dailyLimitConfig.holidayEnabled)) {
            // 未启用相应限制，始终允许
            return true
        }
        
        val now = LocalTime.now()
        val timeRanges = if (today) {
            dailyLimitConfig.workdayBlockedTimeRanges
        } else {
            dailyLimitConfig.holidayBlockedTimeRanges
        }
        
        // An empty list means no time restriction.
        if (timeRanges.isEmpty()) {
            return true
        }
        
        for (range in timeRanges) {
            val startTime = LocalTime.of(range.startHour, range.startMinute)
            // Both bounds are exclusive because isAfter and isBefore are strict, so 09:00-18:00
            // treats exactly 09:00 and 18:00 as outside. An end before the start wraps midnight,
            // so 22:00-07:00 includes 23:30 and 06:00. Equal start and end match nothing.
            val endTime = LocalTime.of(range.endHour, range.endMinute)
            
            // 支持跨天时间段，如22:00-07:00
            val inRange = if (endTime.isBefore(startTime)) {
                // 跨天情况，例如22:00-07:00
                now.isAfter(startTime) || now.isBefore(endTime)
            } else {
                // 正常情况，如09:00-18:00
                now.isAfter(startTime) && now.isBefore(endTime)
            }
            
            if (inRange) {
                // 当前时间在某个可用时段内
                return true
            }
        }
        
        // 当前时间不在任何可用时段内
        return false
    }

    // 是否为白名单应用或输入法应用
    fun String.isWhiteListApp(): Boolean {
        // Checks against the latest config written by the settings collector, plus whatever
        // isInputMethodApp accepts.
        return dailyLimitConfig.whiteAppsList.contains(this) || isInputMethodApp(this)
    }

    /**
     * 移除限制遮罩
     */
    suspend fun removeLimitOverlay() {
        // Both the view reference and the flag must be set, so repeated calls do nothing after the
        // first.
        if (overlayView != null && isOverlayShowing) {
            // 在主线程中移除悬浮窗
            withContext(Dispatchers.Main) {
                try {
                    windowManager.removeView(overlayView)
                    isOverlayShowing = false
                    AppLogger.log("移除设备限制悬浮窗成功", tag)
                } catch (e: Exception) {
                    AppLogger.log("移除设备限制悬浮窗失败: ${e.message}", tag)
                    e.printStackTrace()
                }
                // 通知生命周期暂停并停止
                this@dailyLimitDeviceService._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                // Pause and stop are sent whether or not removeView succeeded; they undo the start
                // and resume sent in showLimitOverlay.
                this@dailyLimitDeviceService._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            // The reference is cleared and OverlayManager notified after the main-thread block
            // returns.
            overlayView = null
            
            // 通知OverlayManager悬浮窗已关闭
            OverlayManager.removeOverlay(OverlayManager.OverlayType.DAILY_LIMIT)
        }
    }

    /**
     * 显示全屏遮罩
     */
    suspend fun showLimitOverlay(message: String) {
        AppLogger.log("开始执行showLimitOverlay: $message", tag)
        // The window is 15 * 60 * 1000 = 900,000 ms after the last temporary exit; every show
        // request inside it is dropped.
        if (System.currentTimeMillis() - lastTempExitTime < tempExitValidDuration) {
            AppLogger.log("临时退出有效期内，跳过显示限制界面", tag)
            return
        }
        // While debouncedAccessibility is true, nothing is shown or removed here.
        if (debouncedAccessibility.value) {
            AppLogger.log("前台状态，跳过检测", tag)
            return
        }
        
        // 检查当前应用是否在豁免列表中，如果是则不设置限制
        val currentApp = currentApp.toString()
        // A null currentApp becomes the string "null", which matches neither set unless it is
        // listed.
        val inWhiteList = currentApp.isWhiteListApp()
        
        // 当前应用在白名单中或在豁免列表中，不进行限制
        if (currentApp in exemptApps) {
            AppLogger.log("当前应用在豁免列表中，不进行限制: $currentApp", tag)
            // 移除可能存在的悬浮窗
            removeLimitOverlay()
            return
        }
        
        // Exempt and whitelisted apps both clear an existing overlay, which lets the package
        // collector use this call to hide it when the foreground app changes.
        if (inWhiteList) {
            // 白名单应用，不显示悬浮窗
            if (isOverlayShowing) {
                // 如果已显示，则消除
                AppLogger.log("白名单应用，移除限制界面: $currentApp", tag)
                removeLimitOverlay()
            } else {
                AppLogger.log("白名单应用，不进行限制: $currentApp", tag)
            }
            return
        }
        
        // 再次检查悬浮窗是否已显示，避免重复请求
        if (isOverlayShowing) {
            // A showing overlay is never added twice, and a new message does not replace the one
            // on screen.
            AppLogger.log("已经显示了限制悬浮窗，不重复显示", tag)
            return
        }
        
        // 使用OverlayManager管理悬浮窗的显示
        val overlaySuccess = OverlayManager.tryShowOverlay(OverlayManager.OverlayType.DAILY_LIMIT) {
            // overlaySuccess holds what tryShowOverlay returns; the block passed to it builds and
            // adds the view on the main thread.
            withContext(Dispatchers.Main) {
                // 创建限制界面
                val composeView = ComposeView(this@dailyLimitDeviceService).apply {
                    // A window added through WindowManager has no activity to supply lifecycle and
                    // saved-state owners, so the service provides them; Compose needs them to
                    // compose the content.
                    setViewTreeLifecycleOwner(this@dailyLimitDeviceService)
                    setViewTreeSavedStateRegistryOwner(this@dailyLimitDeviceService)
                    setContent {
                        // onTempExit records the time before removing, so showLimitOverlay calls
                        // on the following ticks return early for 15 minutes.
                        DailyLimitOverlay(
                            message = message,
                            config = dailyLimitConfig,
                            tempExitDuration = tempExitValidDuration,
                            onTempExit = {
                                // 临时退出，有效期内不再显示限制界面
                                lastTempExitTime = System.currentTimeMillis()
                                appScope.launch { removeLimitOverlay() }
                            }
                        )
                    }
                }
                floatingComposeView = composeView
                overlayView = composeView
                // Start and resume move the service lifecycle forward so the composition is active
                // while shown.
                this@dailyLimitDeviceService._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                this@dailyLimitDeviceService._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                // Full screen with neither FLAG_NOT_TOUCHABLE nor FLAG_NOT_FOCUSABLE, so the
                // overlay receives touches and key input instead of the app behind it; this window
                // type needs the draw-over-other-apps permission.
                val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
                windowManager.addView(composeView, params)
                isOverlayShowing = true
            }
        }
        
        if (!overlaySuccess) {
            AppLogger.log("OverlayManager拒绝了每日限制悬浮窗的显示请求", tag)
        }
    }

    /**
     * 检查并限制设备
     */
    suspend fun checkAndLimitDevice() {
        // 日期变化时移除遮罩并重置使用时间
        val today = LocalDate.now()
        // Only an overlay left up across midnight is removed here; otherwise the date reset
        // happens in the check below.
        if (isOverlayShowing && today != lastDateCheck) {
            removeLimitOverlay()
            resetDailyUsageIfNeeded()
        }
        
        // 悬浮窗未显示，每日限制检查
        if (!isOverlayShowing) {
            // 获取当前活动的包名
            val currentPackage = currentApp

            // 检查当前应用是否在豁免列表中
            if (currentPackage in exemptApps) {
                // Exempt apps skip every check, including the countdown update.
                AppLogger.log("当前应用在豁免列表中，不进行限制: " + currentPackage, tag)
                return
            }
            
            AppLogger.log("当前设备限制配置: workdayEnabled=${dailyLimitConfig.workdayEnabled}, holidayEnabled=${dailyLimitConfig.holidayEnabled}", tag)
            
            // 每天0点重置使用时间
            resetDailyUsageIfNeeded()
            
            // 检查当前时间是否在允许的时间范围内
            val isAllowedTime = isInAllowedTimeRange()
            AppLogger.log("当前时间是否在允许的时间范围内: $isAllowedTime", tag)
            
            // The time-range rule is checked before the usage limit. This branch runs only while
            // no overlay is showing, so the removeLimitOverlay call below finds nothing to remove.
            if (!isAllowedTime) {
                // 不在允许时间范围内，显示遮罩
                val isWorkday = isWorkday()
                val timeRanges = if (isWorkday) dailyLimitConfig.workdayBlockedTimeRanges else dailyLimitConfig.holidayBlockedTimeRanges
                
                // 构建时间段信息
                val timeRangeInfo = timeRanges.joinToString(", ") { it.toString() }
                
                AppLogger.log("当前时间不允许使用设备，可用时段: $timeRangeInfo", tag)
                
                // 确保悬浮窗已移除
                removeLimitOverlay()
                
                // 显示时间段限制信息
                val message = "当前时间不允许使用设备\n可用时段: $timeRangeInfo"
                showLimitOverlay(message)
                return
            }
            
            // 检查使用时长限制
            val usedMinutes = (todayUsedTime / 60 / 1000).toInt()
            // Only the flag and limit of the matching day type apply.
            val isWorkday = isWorkday()
            
            AppLogger.log("今日已使用时间: ${formatDurationHms(todayUsedTime)}, 是否工作日: $isWorkday", tag)
            
            if (isWorkday && dailyLimitConfig.workdayEnabled) {
                // usedMinutes truncates: 119 minutes 59 seconds gives 119, so a 120-minute limit
                // triggers only after a full 120 minutes.
                if (usedMinutes >= dailyLimitConfig.workdayTimeLimit) {
                    // 使用时间已达到或超过限制
                    val message = "今日设备使用时间已达到限制\n工作日可用时长: ${dailyLimitConfig.workdayTimeLimit}分钟"
                    showLimitOverlay(message)
                    return
                }
            } else if (!isWorkday && dailyLimitConfig.holidayEnabled) {
                if (usedMinutes >= dailyLimitConfig.holidayTimeLimit) {
                    // 使用时间已达到或超过限制
                    val message = "今日设备使用时间已达到限制\n节假日可用时长: ${dailyLimitConfig.holidayTimeLimit}分钟"
                    showLimitOverlay(message)
                    return
                }
            }
            
            // 更新每日限制倒计时
            updateDailyLimitCountDown()
        }
    }

    /**
     * 停止检查任务
     */
    fun stopCheckJob() {
        // Cancelling stops the loop at its next suspension point. Overlay removal and the
        // countdown reset run in a separate coroutine, so this can be called from non-suspending
        // code.
        checkJob?.cancel()
        checkJob = null
        appScope.launch {
            // 移除限制悬浮窗
            removeLimitOverlay()
            // 清除倒计时
            UsageLimitFlows.dailyLimitFlow.value = -1L
        }
    }

    /**
     * 启动检查任务
     */
    fun startCheckJob() {
        // Stopping first tears down any previous job and overlay, so each start or re-emission
        // from the combine collector begins a fresh loop that reloads usage.
        stopCheckJob()

        // 如果任务已经在运行，则不重复启动
        if (checkJob?.isActive == true) {
            AppLogger.log("每日设备限制检查任务已在运行，不重复启动", tag)
            return
        }
        checkJob?.cancel()

        checkJob = appScope.launch {
            // 初始化今日使用时间
            initTodayUsedTime()
            // lastCheckTime is set after the reload so time spent loading is not added again on
            // the first tick.
            lastCheckTime = System.currentTimeMillis()

            AppLogger.log("启动每日设备限制检查任务", tag)

            // 获取键盘管理器
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            // Each tick accumulates elapsed time, updates the countdown and then enforces, so
            // enforcement reads the new total.
            while (isActive) {
                // 检查是否处于锁屏状态
                if (keyguardManager.isKeyguardLocked) {
                    // While locked, lastCheckTime is not advanced; without the reset below, the
                    // whole locked period would be counted at unlock.
                    wasLocked = true
                    AppLogger.log("设备锁屏，不统计使用时间", tag)
                    // 锁屏状态下不计算使用时间，不更新时间

                } else {
                    // 获取当前时间并计算与上次检查时间的差值
                    val currentTime = System.currentTimeMillis()
                    // 如果之前处于锁屏状态，重置时间以避免计算错误
                    if (wasLocked) {
                        // Example: locked at 10:00 and unlocked at 10:30, the next diff is 0
                        // instead of 1,800,000 ms, and the total is resynced from AppLimitUtil.
                        lastCheckTime = currentTime
                        wasLocked = false
                        AppLogger.log(
                            "第一次解锁时，或者从锁屏状态恢复时，重置 lastCheckTime",
                            tag
                        )

                        // 初始化今日使用时间
                        initTodayUsedTime()
                    }

                    // 解锁状态下，计算使用时间
                    val timeDiff = currentTime - lastCheckTime

                    // 更新今日使用时间
                    todayUsedTime += timeDiff
                    // Each pass adds about 1,000 ms: the delay plus the time the checks took.
                    lastCheckTime = currentTime

                    AppLogger.log(
                        "加了${timeDiff / 1000}秒 更新设备使用时间: 总计=${formatDurationHms(todayUsedTime)}",
                        tag
                    )

                    // 更新每日限制倒计时
                    updateDailyLimitCountDown()

                    // 进行限制检查
                    checkAndLimitDevice()
                }

                // 每秒检查一次
                delay(1000L)
            }
        }
    }


    // 观察设备限制配置变化
    appScope.launch {
        // Replaces the captured config on every emission; the nested functions read it on their
        // next call.
        SettingsStore.settingsFlow().collect { settings ->
            dailyLimitConfig = settings.deviceLimitConfig
            AppLogger.log("每日设备限制配置更新: workdayEnabled=${settings.deviceLimitConfig.workdayEnabled}, holidayEnabled=${settings.deviceLimitConfig.holidayEnabled}", tag)
        }
    }

    // 观察当前应用变化
    appScope.launch {
        A11yService.currentPackageFlow.collect { packageName ->
            if (packageName != null && packageName != currentApp) {
                // Null and repeated package emissions are ignored, so only real foreground changes
                // get past this check.
                currentApp = packageName
                AppLogger.log("每日限制触发应用变化: $packageName", tag)
                
                // 更新悬浮窗
                if (isOverlayShowing) {
                    // Re-running showLimitOverlay lets a newly foreground exempt or whitelisted
                    // app clear the overlay; for other apps the call returns early and the overlay
                    // stays.
                    withContext(Dispatchers.Main) {
                        // 调用重新显示或关闭悬浮窗的逻辑
                        showLimitOverlay("应用变化检查")
                    }
                }
            }
        }
    }

    // 观察两个条件的变化：设备限制开关和服务运行状态
    appScope.launch {
        // The job runs only while either day type is enabled and LimitService reports running;
        // every emission of either flow calls start or stop again.
        combine(
            SettingsStore.settingsFlow().map { it.deviceLimitConfig.workdayEnabled || it.deviceLimitConfig.holidayEnabled },
            LimitService.isRunning().asStateFlow()
        ) { limit, isRunning ->
            if (limit && isRunning) {
                startCheckJob()
            } else {
                stopCheckJob()
            }
        }.collect {}
    }
}

/**
 * JvmName sets the JVM name of this lookup of the window service from the given LimitService.
 */
@JvmName("getWindowManager")
fun dailyWindowManager(service: LimitService) = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * 每日设备限制界面：限制原因、可打开的白名单应用和临时退出
 */
@Composable
private fun DailyLimitOverlay(message: String, config: DeviceLimitConfig, tempExitDuration: Long, onTempExit: () -> Unit) {
    val context = LocalContext.current
    // Only whitelisted packages with a launch intent are offered, so the index in onSelect refers
    // to this filtered list.
    val apps = config.whiteAppsList.filter { context.packageManager.getLaunchIntentForPackage(it) != null }
    // With the 900,000 ms duration passed in, the text shows 900,000 / 60000 = 15 minutes.
    limitDeviceOverlay(
        reason = message,
        unlockTimeText = "临时退出后${tempExitDuration / 60000}分钟内不再提醒",
        list = apps,
        onSelect = { index ->
            context.packageManager.getLaunchIntentForPackage(apps[index])?.let {
                // The context comes from a ComposeView built on the service, not an activity, so
                // starting an activity requires FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        },
        onConfirm = onTempExit,
        onRefresh = {},
    )
}
