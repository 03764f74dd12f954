/*
 * Reacts to the continuous-use enabled flag and the service running state by starting or stopping
 * the continuous-use check job. All state lives in Ref holders shared with the service and the
 * other collectors, so startCheckJob and stopCheckJob read and write the same tracking counters,
 * overlay view and job slot. The time update job is cancelled only when the service is no longer
 * running.
 */
package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.limit.ui2.AppLogger
import app.store.DeviceLimitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 连续使用开关切换处理器
 */
internal class ContinuousUseToggleHandler(
    private val tag: String,
    private val checkJob: Ref.ObjectRef<Job?>,
    private val timeUpdateJob: Job,
    private val isTracking: Ref.BooleanRef,
    private val activeUseMinutes: Ref.IntRef,
    private val activeUseSeconds: Ref.IntRef,
    private val limitOverlayView: Ref.ObjectRef<View?>,
    private val isOverlayShowing: Ref.BooleanRef,
    private val service: LimitService,
    private val wmDelegate: kotlin.Lazy<WindowManager>,
    private val context: LimitService,
    private val lastLockTime: Ref.LongRef,
    private val lockResetThreshold: Long,
    private val config: Ref.ObjectRef<DeviceLimitConfig>,
    private val currentPackageName: Ref.ObjectRef<String>,
    private val exemptPackages: Set<String>,
    private val remainingMinutesJob: Ref.ObjectRef<Job?>,
    private val floatingView: Ref.ObjectRef<ComposeView?>
) {
    /**
     * Called on each new pair of flags; while the check job is active, repeated calls with both
     * true only log and start nothing.
     */
    suspend operator fun invoke(enabled: Boolean, serviceRunning: Boolean) {
        AppLogger.log("连续使用限制：配置启用状态=$enabled，服务运行状态=$serviceRunning", tag)

        if (enabled && serviceRunning) {
            // A null slot or a finished job both count as not running, so a completed or cancelled
            // job gets replaced by a new one.
            if (checkJob.element?.isActive != true) {
                AppLogger.log("启动连续使用限制检查任务", tag)
                startCheckJob(
                    checkJob = checkJob,
                    isTrackingRef = isTracking,
                    totalActiveUseMinutesRef = activeUseMinutes,
                    activeUseSecondsRef = activeUseSeconds,
                    tag = tag,
                    limitOverlayRef = limitOverlayView,
                    isOverlayShowingRef = isOverlayShowing,
                    context = service,
                    wmDelegate = wmDelegate,
                    coroutineScope = context,
                    lastLockTime = lastLockTime,
                    lockResetThreshold = lockResetThreshold,
                    config = config,
                    currentPackageName = currentPackageName,
                    exemptPackages = exemptPackages,
                    remainingMinutesJob = remainingMinutesJob,
                    floatingViewRef = floatingView
                )
            } else {
                AppLogger.log("连续使用限制检查任务已在运行，跳过启动", tag)
            }
        } else {
            AppLogger.log("停止连续使用限制检查任务", tag)
            // Runs whenever either flag is false, so disabling the limit while the service runs
            // stops checking but leaves the time update job alive.
            stopCheckJob(
                isTrackingRef = isTracking,
                checkJobRef = checkJob,
                totalActiveUseMinutesRef = activeUseMinutes,
                activeUseSecondsRef = activeUseSeconds,
                tag = tag,
                limitOverlayRef = limitOverlayView,
                isOverlayShowingRef = isOverlayShowing,
                context = service,
                wmDelegate = wmDelegate
            )
            if (!serviceRunning) {
                // A cancelled Job cannot be restarted, and this handler holds it directly rather
                // than through a Ref, so it stays cancelled for the handler's lifetime.
                timeUpdateJob.cancel()
            }
        }
    }
}
