/*
 * Enforces a continuous-use limit on the device: a one-second ticker counts minutes of use while
 * tracking is on, and once the configured limit is reached a full-screen overlay forces a break of
 * the configured length. One ContinuousLimitState is shared by the settings collector, the
 * foreground-package collector, the ticker and the keyguard check job, all launched in appScope
 * from continuousLimitDeviceService. The check job polls the keyguard every second to start and
 * stop tracking, and resets the count after a long enough lock. checkAndLimitContinuousUse shows
 * the overlay through OverlayManager and starts a break countdown that removes it, clears the
 * count and cancels the notification when the break ends.
 */
@file:JvmName("LimitDeviceContinuousServiceKt")

package com.telnerix.call.service.limit

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.call.floating.limitDeviceOverlay
import kotlin.jvm.internal.Ref
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import app.call.floating.UsageLimitFlows
import app.core2.bringAppToFront
import app.limit.ui2.AppLogger
import app.limit.ui2.formatMinutesSeconds
import app.core.SingletonFactory
import app.notification.Notif
import app.notification.NotifHelper
import app.store.DeviceLimitConfig
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import app.ui.compose.AccessibilityState.appScope
import app.ui.compose.AccessibilityState.debouncedAccessibility
import com.telnerix.call.R
import com.telnerix.call.service.A11yService
import com.telnerix.call.utils.audio.AudioManager
import com.telnerix.call.utils.audio.BackgroundMusic
import java.util.Calendar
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
 * Lock duration in milliseconds (5 × 60 × 1000 = 300,000) at or above which an unlock zeroes the
 * accumulated use, provided no limit overlay is showing.
 */
private const val LOCK_RESET_THRESHOLD = 5 * 60 * 1000L

/**
 * 连续使用限制的运行状态
 */
internal class ContinuousLimitState(
    var config: DeviceLimitConfig,
) {
    /**
     * Latest foreground package from the accessibility flow; null until the first emission, and
     * the toString calls in the checks then test it as the string "null".
     */
    var currentPackageName: String? = null
    /**
     * Set true only in createLimitOverlayView after addView, and set false only in
     * removeLimitOverlay after removeView succeeds; it guards against showing the overlay twice.
     */
    var isOverlayShowing = false
    /**
     * The ticker counts seconds only while this is true; it changes only through startTracking and
     * stopTracking, which log each change.
     */
    var isTracking = false
    /**
     * Use is held as whole minutes plus 0 to 59 seconds; the ticker rolls seconds over into
     * minutes at 60.
     */
    var activeUseMinutes = 0
    var activeUseSeconds = 0
    /**
     * Wall-clock time of the last unlocked-to-locked change seen by the check job, measured
     * against on the next unlock.
     */
    var lastLockTime = 0L
    /**
     * The keyguard polling loop launched by startCheckJob and cancelled by stopCheckJob.
     */
    var checkJob: Job? = null
    /**
     * Break countdown coroutine; while it is active, a new limit trigger neither starts a second
     * one nor replays the start sound.
     */
    var remainingMinutesJob: Job? = null
    /**
     * Both fields get the same ComposeView when the overlay is added, but removal clears only
     * limitOverlayView.
     */
    var limitOverlayView: View? = null
    var floatingView: ComposeView? = null
}

/**
 * Builds the shared state from the current settings, then launches four appScope coroutines:
 * settings sync, foreground-package checks, the ticker, and the switch that starts or stops the
 * check job.
 */
fun LimitService.continuousLimitDeviceService() {
    AppLogger.log("continuousLimitDeviceScreen", "continuousLimitDeviceScreen")
    val logTag = "continuousLimitDeviceScreen"

    val state =
        ContinuousLimitState(
            config = SettingsStore.settingsFlow().value.deviceLimitConfig,
        )
    // The window manager is looked up on first use, so nothing is fetched until an overlay is
    // added or removed.
    val windowManager: Lazy<WindowManager> =
        lazy(LimitValueProvider(this, 2) as () -> WindowManager)

    // checkAndLimitContinuousUse returns at once for these packages, and isWhiteListApp counts
    // them as whitelisted.
    val exemptPackages = mutableSetOf("com.example.time", "com.miui.securitycore")

    // Keeps state.config in step with settings so later checks read the latest limit, break length
    // and whitelist.
    appScope.launch {
        SettingsStore.settingsFlow().collect { settings ->
            state.config = settings.deviceLimitConfig
        }
    }

    appScope.launch {
        A11yService
            .currentPackageFlow
            .collect { packageName ->
                state.currentPackageName = packageName
                // Each foreground change re-checks the limit at once, so opening a non-whitelisted
                // app while over the limit shows the overlay without waiting for the next tick,
                // and opening a whitelisted one removes it.
                checkAndLimitContinuousUse(state, exemptPackages, logTag, this@continuousLimitDeviceService, windowManager)
            }
    }

    // launch starts this ticker right away; it counts only while isTracking is true, so stopping
    // tracking pauses it without cancelling it.
    val timeUpdateJob =
        appScope.launch {
            while (true) {
                if (state.isTracking) {
                    // Only config.whiteAppsList is checked here, so exempt packages and input
                    // methods still accumulate time, though neither can trigger the overlay.
                    val isWhite = state.currentPackageName in state.config.whiteAppsList
                    if (!isWhite) {
                        // 不在白名单，计时
                        state.activeUseSeconds++
                        if (state.activeUseSeconds >= 60) {
                            state.activeUseMinutes++
                            state.activeUseSeconds = 0
                            AppLogger.log("已连续使用设备${state.activeUseMinutes}分钟", logTag)
                        }
                        // 处理连续使用倒计时
                        updateContinuousCountDown(state, logTag)
                        // Mirrors the early returns of checkAndLimitContinuousUse so the call is
                        // made only when it could show the overlay; input methods are still
                        // filtered out there by isWhiteListApp.
                        if (state.config.continuousUseEnabled &&
                            state.activeUseMinutes >= state.config.continuousUseLimit &&
                            !state.isOverlayShowing &&
                            state.currentPackageName !in exemptPackages &&
                            state.currentPackageName !in state.config.whiteAppsList
                        ) {
                            checkAndLimitContinuousUse(state, exemptPackages, logTag, this@continuousLimitDeviceService, windowManager)
                        }
                    } else {
                        // 白名单，不计时
                        AppLogger.log("白名单不计时", logTag)
                    }
                }
                // Each pass waits one second after its work, and one pass counts as one second of
                // use.
                delay(1000)
            }
        }

    appScope.launch {
        // The transform runs on every change of either the enabled flag or the running state; the
        // empty collect only keeps the combined flow active.
        combine(
            SettingsStore.settingsFlow().map { settings ->
                settings.deviceLimitConfig.continuousUseEnabled
            },
            LimitService.isRunning().asStateFlow(),
        ) { continuousUseEnabled, limitRunning ->
            // 开启连续使用限制且服务运行时启动检查任务，否则停止
            if (continuousUseEnabled && limitRunning) {
                // The ticker was already started by launch, so start() has no further effect here;
                // startCheckJob cancels any previous check job before launching a new one.
                timeUpdateJob.start()
                startCheckJob(state, logTag, this@continuousLimitDeviceService, windowManager, exemptPackages)
            } else {
                // Stopping also cancels a running break countdown and removes the overlay.
                stopCheckJob(state, logTag, this@continuousLimitDeviceService, windowManager)
            }
        }.collect { }
    }
}

/**
 * Imposes a break when due: shows the overlay, posts the notification and starts the countdown.
 * Checks run in order (exempt package, whitelisted or input-method app, overlay already up, limit
 * disabled, limit not reached), and any match returns without a break; a whitelisted app also
 * removes a showing overlay.
 */
@SuppressLint("SetTextI18n", "DefaultLocale")
private suspend fun checkAndLimitContinuousUse(
    state: ContinuousLimitState,
    exemptPackages: Set<String>,
    logTag: String,
    service: LimitService,
    windowManager: Lazy<WindowManager>,
) {
    // 如果当前应用在豁免列表中，不进行连续使用限制
    if (state.currentPackageName in exemptPackages) {
        AppLogger.log("当前应用在豁免列表中，不进行连续使用限制: ${state.currentPackageName}", logTag)
        return
    }
    // 如果当前应用在白名单中，移除限制界面
    if (isWhiteListApp(state.config, exemptPackages, state.currentPackageName.toString())) {
        if (state.isOverlayShowing) {
            AppLogger.log("当前应用在白名单中，移除限制界面: ${state.currentPackageName}", logTag)
            removeLimitOverlay(state, service, logTag, windowManager)
        } else {
            AppLogger.log("当前应用在白名单中，不进行连续使用限制: ${state.currentPackageName}", logTag)
        }
        return
    }
    // 如果限制界面已经显示，不再显示
    if (state.isOverlayShowing) {
        return
    }
    //连续使用限制开启
    if (!state.config.continuousUseEnabled) {
        return
    }
    //判断是否到达限制时长
    if (state.activeUseMinutes < state.config.continuousUseLimit) {
        return
    }
    //停止使用计时器
    stopTracking(state = state, logTag = logTag)
    val audioManager = AudioManager()
    // The start sound plays only when no countdown is running, so a repeated trigger during a
    // break does not restart it.
    if (state.remainingMinutesJob?.isActive != true) {
        audioManager.playMusic(BackgroundMusic(1, "静音", R.raw.mei_long_sheng_xiang))
    }
    // Break end in wall-clock milliseconds; for example, a 10-minute break starting at 14:03:20
    // adds 600,000 ms and is shown as 14:13:20.
    val unlockTime = state.config.forcedBreakDuration * 60 * 1000L + System.currentTimeMillis()
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = unlockTime
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val second = calendar.get(Calendar.SECOND)
    // Zero-padded 24-hour time in the device's default time zone, taken from Calendar.getInstance.
    val unlockTimeText = String.format("%02d:%02d:%02d 继续使用", hour, minute, second)
    val reason =
        "已连续使用${state.activeUseMinutes}分钟\n需要休息${state.config.forcedBreakDuration}分钟"
    showLimitOverlay(
        logTag = logTag,
        state = state,
        exemptPackages = exemptPackages,
        windowManager = windowManager,
        service = service,
        reason = reason,
        unlockTimeText = unlockTimeText,
    )
    // The notification is posted even when showLimitOverlay skips the overlay or OverlayManager
    // refuses it.
    NotifHelper.showNotification((SingletonFactory(22)() as Notif), service)
    // 启动倒计时并在结束后恢复
    if (state.remainingMinutesJob?.isActive != true) {
        // The countdown runs in appScope, not the caller's scope, so it outlives the collector
        // that may have triggered it.
        state.remainingMinutesJob =
            appScope.launch {
                // 休息时间倒计时
                var remainingBreakTime = state.config.forcedBreakDuration * 60 // 转换为秒
                try {
                    while (System.currentTimeMillis() < unlockTime && remainingBreakTime > 0) {
                        delay(1000)
                        // The counter drops only while the overlay is showing, so if the overlay
                        // was skipped or removed, the wall-clock test is what ends the break.
                        if (state.isOverlayShowing) {
                            remainingBreakTime -= 1
                            withContext(Dispatchers.Main) {
                                refreshCountdownText(remainingBreakTime)
                            }
                        }
                        AppLogger.log("剩余休息时间: ${formatMinutesSeconds(remainingBreakTime * 1000L)}, 结束时间点: ${unlockTime - System.currentTimeMillis()}ms", logTag)
                    }
                    // 休息时间结束，重置使用时间
                    AppLogger.log("休息时间结束，重置连续使用时间", logTag)
                    // End-of-break order: overlay off, count zeroed, countdown display cleared,
                    // notification cancelled, then sound stopped.
                    removeLimitOverlay(state, service, logTag, windowManager)
                    resetUsageTime(state, logTag)
                    // 重置连续使用倒计时
                    resetContinuousCountDown()
                    // 取消通知
                    NotificationManagerCompat.from(AccessibilityState.requireApp()).cancel((SingletonFactory(22)() as Notif).id)
                    audioManager.stopMusic()
                    //结束音乐
                    if (SettingsStore.settingsFlow().value.endPlayRing) {
                        audioManager.endBgMusic()
                        //等待结束音乐播放完毕
                        delay(1000)
                        audioManager.stopMusic()
                    }
                } catch (e: Exception) {
                    AppLogger.log("倒计时过程异常: ${e.message}", logTag)
                } finally {
                    // finally runs however the job ends, so any sound still playing is stopped.
                    if (audioManager.isPlaying) {
                        audioManager.stopMusic()
                    }
                }
            }
    }
}

/**
 * Input methods count as whitelisted, so a keyboard reported as the foreground package withholds
 * the overlay or removes a showing one.
 */
private fun isWhiteListApp(
    config: DeviceLimitConfig,
    exemptPackages: Set<String>,
    currentPackageName: String,
) = config.whiteAppsList.contains(currentPackageName) ||
    isInputMethodApp(currentPackageName) ||
    exemptPackages.contains(currentPackageName)

/**
 * 移除连续使用限制悬浮窗
 */
private suspend fun removeLimitOverlay(
    state: ContinuousLimitState,
    service: LimitService,
    logTag: String,
    windowManager: Lazy<WindowManager>,
) {
    // Returns unless a view is held and marked showing, so repeated calls do nothing.
    if (state.limitOverlayView == null || !state.isOverlayShowing) {
        return
    }
    // removeView runs on the main thread; if it fails, the error is logged and isOverlayShowing
    // stays true.
    withContext(Dispatchers.Main) {
        try {
            windowManager.value.removeView(state.limitOverlayView)
            state.isOverlayShowing = false
            AppLogger.log("移除连续使用限制悬浮窗成功", logTag)
        } catch (e: Exception) {
            AppLogger.log("移除连续使用限制悬浮窗失败: ${e.message}", logTag)
            e.printStackTrace()
        }
    }
    // The reference is dropped even if removal failed. The pause and stop events undo the start
    // and resume sent when the view was created, and OverlayManager is told the overlay is gone.
    state.limitOverlayView = null
    service._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    service._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    OverlayManager.removeOverlay(OverlayManager.OverlayType.CONTINUOUS_LIMIT)
}

private fun resetContinuousCountDown() {
    // -1 is the value this file writes to mean no countdown is shown.
    UsageLimitFlows.continuousLimitFlow.value = -1L
}

private fun resetUsageTime(
    state: ContinuousLimitState,
    logTag: String,
) {
    // Only the counters are zeroed and isTracking is left as is, so counting restarts from zero if
    // tracking is on.
    state.activeUseMinutes = 0
    state.activeUseSeconds = 0
    AppLogger.log("重置连续使用时间", logTag)
}

/**
 * 显示连续使用限制悬浮窗
 */
@SuppressLint("RtlHardcoded")
private suspend fun showLimitOverlay(
    logTag: String,
    state: ContinuousLimitState,
    exemptPackages: Set<String>,
    windowManager: Lazy<WindowManager>,
    service: LimitService,
    reason: String,
    unlockTimeText: String,
) {
    AppLogger.log("开始执行showLimitOverlay: $reason, $unlockTimeText", logTag)

    // When debouncedAccessibility is true the overlay is skipped, but the caller still posts the
    // notification and starts the countdown.
    if (debouncedAccessibility.value) {
        AppLogger.log("应用在前台，跳过显示限制界面", logTag)
        return
    }

    // Passed to OverlayManager, which decides whether it runs; it brings the app to the front
    // first and then builds the view on the main thread.
    val showOverlayTask: suspend () -> Unit = {
        // 在真正显示前先拉起 App
        bringAppToFront(service)
        withContext(Dispatchers.Main) {
            createLimitOverlayView(logTag, state, service, windowManager, reason, unlockTimeText)
        }
    }

    // An existing overlay is removed first so a new view is not stacked on it.
    if (state.isOverlayShowing) {
        removeLimitOverlay(state, service, logTag, windowManager)
    }
    // Checked again because the foreground package can change while the removal above suspends.
    if (state.currentPackageName in exemptPackages) {
        AppLogger.log("当前应用在豁免列表中，不进行连续使用限制: ${state.currentPackageName}", logTag)
        removeLimitOverlay(state = state, service = service, logTag = logTag, windowManager = windowManager)
        return
    }
    // On refusal nothing is shown and isOverlayShowing stays false, so the check job tries again
    // on its next pass while still over the limit.
    val shown =
        OverlayManager.tryShowOverlay(
            overlayType = OverlayManager.OverlayType.CONTINUOUS_LIMIT,
            showFunction = showOverlayTask,
        )

    if (!shown) {
        AppLogger.log("OverlayManager拒绝了连续使用限制悬浮窗的显示请求", logTag)
    }
}

/**
 * Restarts the keyguard polling loop: any previous job, tracking, countdown and overlay are
 * stopped first, then a fresh loop zeroes the count and polls once a second.
 */
private fun startCheckJob(
    state: ContinuousLimitState,
    logTag: String,
    service: LimitService,
    windowManager: Lazy<WindowManager>,
    exemptPackages: Set<String>,
) {
    // 停止已有任务
    stopCheckJob(state, logTag, service, windowManager)
    // 启动新任务
    if (state.checkJob?.isActive == true) {
        return
    }
    state.checkJob?.cancel()
    state.checkJob =
        appScope.launch {
                // 重置连续使用时间计数
                resetUsageTime(state, logTag)
                AppLogger.log("启动连续使用限制检查任务", logTag)

                // 获取键盘锁状态管理器
                val keyguardManager = service.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // Tracking starts now only if the device is unlocked; otherwise it starts on the
                // first unlock.
                var wasLocked = keyguardManager.isKeyguardLocked

                // 如果初始状态不是锁屏，开始计时
                if (!wasLocked) {
                    startTracking(state, logTag)
                }

                // Each pass compares the lock state with the previous one: a lock stops tracking,
                // an unlock resumes it, and while it stays unlocked the limit is enforced.
                while (isActive) {
                    try {
                        val isLocked = keyguardManager.isKeyguardLocked

                        // 检测锁屏状态变化
                        if (!wasLocked && isLocked) {
                            // 从解锁状态变为锁屏状态：记录锁屏时间并停止计时
                            state.lastLockTime = System.currentTimeMillis()
                            AppLogger.log("设备锁屏，记录锁屏时间", logTag)

                            // 停止计时
                            stopTracking(state, logTag)
                            // 锁屏清空连续使用剩余时间显示
                            resetContinuousCountDown()
                        } else if (wasLocked && !isLocked) {
                            // 从锁屏状态变为解锁状态：检查锁屏时间
                            val lockDuration = System.currentTimeMillis() - state.lastLockTime
                            // Example: a lock at 10:00:00 ending at 10:05:30 gives 330,000 ms, at
                            // least 300,000, so the count is zeroed; a 4-minute lock keeps it.
                            // While the overlay shows, no reset happens. If the device was locked
                            // when the loop began, lastLockTime may still be 0, so that first
                            // unlock counts as a long lock.
                            if (!state.isOverlayShowing && lockDuration >= LOCK_RESET_THRESHOLD) {
                                // 锁屏时间超过阈值且不在限制界面，重置计时
                                AppLogger.log("设备解锁，锁屏时间(${lockDuration / 1000}秒)超过阈值，重置计时", logTag)
                                resetUsageTime(state, logTag)
                                resetContinuousCountDown()
                            } else {
                                AppLogger.log("设备解锁，继续追踪使用时间", logTag)
                            }
                            // 解锁后确保启动计时
                            startTracking(state, logTag)
                        } else if (!isLocked) {
                            // 在解锁状态下，检查应用是否在白名单
                            val currentPackage = state.currentPackageName.toString()
                            // Below the limit, the loop makes sure tracking is on.
                            val isOverLimit = state.activeUseMinutes >= state.config.continuousUseLimit
                            val isExemptApp = isWhiteListApp(state.config, exemptPackages, currentPackage)

                            if (!isOverLimit) {
                                // 未超过限制时间，继续计时
                                if (!state.isTracking) {
                                    startTracking(state, logTag)
                                }
                            } else {
                                // Over the limit, tracking is stopped whatever the app, so minutes
                                // stay at the limit while a whitelisted app is used, and a later
                                // non-whitelisted app brings the overlay back.
                                if (!isExemptApp) {
                                    if (!state.isOverlayShowing) {
                                        // 非白名单应用且超过限制时间，显示限制界面
                                        AppLogger.log("非白名单应用且超过限制时间，显示限制界面: $currentPackage", logTag)
                                        checkAndLimitContinuousUse(state, exemptPackages, logTag, service, windowManager)
                                    }
                                } else {
                                    if (state.isOverlayShowing) {
                                        AppLogger.log("当前应用在白名单中，移除限制界面: $currentPackage", logTag)
                                        removeLimitOverlay(state, service, logTag, windowManager)
                                    }
                                }
                                if (state.isTracking) {
                                    stopTracking(state, logTag)
                                }
                            }
                        } else {
                            // Still locked: tracking stays off.
                            if (state.isTracking) {
                                stopTracking(state, logTag)
                            }
                        }
                        // Updated only after a pass completes without an exception, so a failed
                        // pass is retried as the same change a second later.
                        wasLocked = isLocked
                    } catch (e: Exception) {
                        AppLogger.log("连续使用限制检查异常: ${e.message}", logTag)
                        e.printStackTrace()
                    }
                    delay(1000) // 每秒检查一次
                }
            }
}

private fun startTracking(
    state: ContinuousLimitState,
    logTag: String,
) {
    if (!state.isTracking) {
        state.isTracking = true
        AppLogger.log("开始追踪连续使用时间", logTag)
    }
}

/**
 * Tracking goes off, polling is cancelled, a running countdown is cancelled and its notification
 * withdrawn, and the overlay is removed in a new coroutine because removal suspends to reach the
 * main thread.
 */
private fun stopCheckJob(
    state: ContinuousLimitState,
    logTag: String,
    service: LimitService,
    windowManager: Lazy<WindowManager>,
) {
    if (state.isTracking) {
        stopTracking(state, logTag)
    }
    state.checkJob?.cancel()
    state.checkJob = null
    if (state.remainingMinutesJob?.isActive == true) {
        state.remainingMinutesJob?.cancel()
        NotificationManagerCompat.from(AccessibilityState.requireApp()).cancel((SingletonFactory(22)() as Notif).id)
    }
    appScope.launch {
        removeLimitOverlay(state, service, logTag, windowManager)
        resetContinuousCountDown()
    }
}

private fun stopTracking(
    state: ContinuousLimitState,
    logTag: String,
) {
    if (state.isTracking) {
        state.isTracking = false
        AppLogger.log(
            "停止追踪连续使用时间，累计: ${state.activeUseMinutes}分${state.activeUseSeconds}秒",
            logTag,
        )
    }
}

/**
 * Publishes milliseconds left before the limit, or -1 to hide the countdown. Example: limit 30 and
 * 27 min 15 s used give (3 × 60 − 15) × 1000 = 165,000 ms. A 5-minute threshold (300,000)
 * publishes it, while a 2-minute threshold (120,000) hides it.
 */
private suspend fun updateContinuousCountDown(
    state: ContinuousLimitState,
    logTag: String,
) {
    try {
        // When the limit is disabled nothing is written, so the flow keeps its last value.
        if (state.config.continuousUseEnabled) {
            val remainingMinutes = state.config.continuousUseLimit - state.activeUseMinutes
            val remainingTime =
                (
                    if (remainingMinutes > 0) {
                        remainingMinutes * 60 - state.activeUseSeconds
                    } else {
                        // At or past the limit the result is 0, which fails the > 0 test below and
                        // hides the countdown.
                        0
                    }
                ) * 1000L
            // 剩余时间超过显示阈值时不显示倒计时
            if (remainingTime >= SettingsStore.settingsFlow().value.countdownThresholdMinutes * 60 * 1000L) {
                resetContinuousCountDown()
                return
            }
            if (remainingMinutes <= state.config.continuousUseLimit && remainingTime > 0L) {
                UsageLimitFlows.continuousLimitFlow.value = remainingTime
                AppLogger.log("连续使用倒计时更新: 剩余${remainingMinutes}分${60 - state.activeUseSeconds}秒", logTag)
            } else {
                resetContinuousCountDown()
            }
        }
    } catch (e: Exception) {
        AppLogger.log("更新连续使用倒计时异常: ${e.message}", logTag)
    }
}

/**
 * Checks the enabled input methods first, then a fixed list of package names, so a keyboard in
 * that list matches even if it is not enabled.
 */
fun isInputMethodApp(packageName: String): Boolean {
    val imm = AccessibilityState.requireApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val inputMethods = imm.enabledInputMethodList
    if (inputMethods.any { it.packageName == packageName }) {
        return true
    }
    // 常见输入法包名列表
    val commonInputMethods =
        listOf(
            "com.baidu.input",
            "com.sohu.inputmethod.sogou",
            "com.iflytek.inputmethod",
            "com.google.android.inputmethod.pinyin",
            "com.tencent.qqpinyin",
            "com.netease.nie.yosemite",
            "com.cootek.smartinputv5",
            "com.sec.android.inputmethod",
            "com.android.inputmethod.latin",
            "com.miui.ime",
            "kika.android.inputmethod",
            "com.huawei.hiai.ime",
        )
    val ret = commonInputMethods.contains(packageName)
    return ret
}

/**
 * Exposed to Java as getWindowManager; each call asks the service for its window manager.
 */
@JvmName("getWindowManager")
fun continuousWindowManager(service: LimitService) = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * 休息倒计时：把剩余时间写进设备解锁倒计时通知
 */
private suspend fun refreshCountdownText(remainingSeconds: Int) {
    // Called once per counted break second, on the main thread, with the already decremented
    // value.
    RemainingTimeNotifier(Ref.IntRef().apply { element = remainingSeconds }).notifyRemaining()
}

/**
 * 连续使用限制界面：休息提示、可用的白名单应用和临时退出
 */
private fun createLimitOverlayView(
    logTag: String,
    state: ContinuousLimitState,
    service: LimitService,
    windowManager: Lazy<WindowManager>,
    reason: String,
    unlockTimeText: String,
) {
    // Only whitelisted apps with a launch intent are offered, and onSelect indexes this same
    // filtered list, so a selected index maps to the app shown.
    val apps = state.config.whiteAppsList.filter {
        service.packageManager.getLaunchIntentForPackage(it) != null
    }
    // Compose outside an Activity needs a lifecycle and saved-state owner, so the service fills
    // both roles.
    val composeView = ComposeView(service).apply {
        setViewTreeLifecycleOwner(service)
        setViewTreeSavedStateRegistryOwner(service)
        setContent {
            limitDeviceOverlay(
                reason = reason,
                unlockTimeText = unlockTimeText,
                list = apps,
                onSelect = { index ->
                    service.packageManager.getLaunchIntentForPackage(apps[index])?.let {
                        service.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                },
                onConfirm = {
                    // 临时退出：撤下限制界面，重新开始计时
                    appScope.launch {
                        removeLimitOverlay(state, service, logTag, windowManager)
                        resetUsageTime(state, logTag)
                        state.remainingMinutesJob?.cancel()
                    }
                },
                onRefresh = {},
            )
        }
    }
    // Moving the service lifecycle to started and resumed lets the Compose content run;
    // removeLimitOverlay reverses this with pause and stop.
    service._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    service._lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    // A full-screen application overlay with neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCHABLE
    // takes focus and touches, blocking the apps beneath; this window type needs the
    // draw-over-other-apps permission.
    val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT,
    )
    // The state fields are set only after addView returns, so if it throws, isOverlayShowing stays
    // false.
    windowManager.value.addView(composeView, params)
    state.floatingView = composeView
    state.limitOverlayView = composeView
    state.isOverlayShowing = true
}
