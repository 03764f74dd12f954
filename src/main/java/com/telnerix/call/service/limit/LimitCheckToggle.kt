package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.limit.ui2.AppLogger
import app.store.DeviceLimitConfig
import java.time.LocalDate
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

   /**
    * Starts or stops the periodic check from both flags; all state lives in the shared refs passed
    * in.
    */
   suspend fun onCheckToggle(
    configEnabled: Boolean,
    serviceRunning: Boolean,
    checkJob: Ref.ObjectRef<Job?>,
    lastCheckTime: Ref.LongRef,
    todayUsedTime: Ref.LongRef,
    wasLocked: Ref.BooleanRef,
    tag: String,
    config: Ref.ObjectRef<DeviceLimitConfig>,
    limitOverlayView: Ref.ObjectRef<View?>,
    isOverlayShowing: Ref.BooleanRef,
    service: LimitService,
    wmDelegate: Lazy<WindowManager>,
    appContext: LimitService,
    lastDate: Ref.ObjectRef<LocalDate>,
    exemptPackages: Set<String>,
    currentPackageName: Ref.ObjectRef<String>,
    lastTempExitTime: Ref.LongRef,
    tempExitDuration: Long,
    floatingView: Ref.ObjectRef<ComposeView?>
) {
    // 当配置启用且服务运行时启动检查任务
    if (configEnabled && serviceRunning) {
        // An active job is left running, so repeated enable events neither reset used time nor
        // start a second loop.
        if (checkJob.element?.isActive != true) {
            // 初始化时间：记录启动时刻为最后检查时间
            lastCheckTime.element = System.currentTimeMillis()
            // Zeroed before initTodayUsedTime runs, so that call starts from a clean state rather
            // than the previous run's values.
            todayUsedTime.element = 0
            wasLocked.element = false
            // 初始化今日使用时间
            initTodayUsedTime(todayUsedTime, tag, config)
            // 启动时立即更新倒计时
            updateDailyLimitCountDown(config, todayUsedTime, tag)
            AppLogger.log("启动检查任务：配置启用=$configEnabled，服务运行=$serviceRunning", tag)

            // 启动检查任务
            startCheckJob(
                checkJob,
                tag,
                limitOverlayView,
                isOverlayShowing,
                service,
                wmDelegate,
                appContext,
                wasLocked,
                lastCheckTime,
                todayUsedTime,
                config,
                lastDate,
                exemptPackages,
                currentPackageName,
                lastTempExitTime,
                tempExitDuration,
                floatingView
            )
        }
    } else {
        // 条件不满足时停止检查任务
        AppLogger.log("停止检查任务：配置启用=$configEnabled，服务运行=$serviceRunning", tag)
        // Called whenever either flag is false, even if no job is running.
        stopCheckJob(
            checkJob,
            limitOverlayView,
            isOverlayShowing,
            tag,
            service,
            wmDelegate
        )
    }
}
