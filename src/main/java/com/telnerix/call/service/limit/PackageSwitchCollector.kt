/*
 * Handles each foreground package switch. It records the package in the shared currentPackageName
 * Ref. Once accumulated active use has reached the configured continuous-use limit, it either
 * removes the limit overlay for a whitelisted app or shows it through checkAndLimitContinuousUse
 * for other apps. Below the limit it only records the package. State is shared through Ref holders
 * with the check job and the toggle handler.
 */
package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.limit.ui2.AppLogger
import app.store.DeviceLimitConfig
import app.ui.compose.AccessibilityState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包切换 Flow 收集器
 */
internal class PackageSwitchCollector(
    private val tag: String,
    private val isOverlayShowing: Ref.BooleanRef,
    private val currentPackageName: Ref.ObjectRef<String>,
    private val activeUseMinutes: Ref.IntRef,
    private val config: Ref.ObjectRef<DeviceLimitConfig>,
    private val exemptPackages: Set<String>,
    private val limitOverlayView: Ref.ObjectRef<View?>,
    private val service: LimitService,
    private val wmDelegate: kotlin.Lazy<WindowManager>,
    private val remainingMinutesJob: Ref.ObjectRef<Job?>,
    private val isTracking: Ref.BooleanRef,
    private val activeUseSeconds: Ref.IntRef,
    private val context: LimitService,
    private val floatingView: Ref.ObjectRef<ComposeView?>
) : FlowCollector<String> {
    override suspend fun emit(packageName: String) {
        AppLogger.log("每日设备限制: 应用切换1: $packageName", tag)
        // While the overlay is shown and the debounced accessibility flag is false, a switch to
        // this one package is dropped entirely, leaving currentPackageName unchanged.
        if (isOverlayShowing.element && !AccessibilityState.debouncedAccessibility.value && packageName == "com.example.time") {
            // 限制界面显示期间忽略切换到该包的事件
        } else {
            currentPackageName.element = packageName
            AppLogger.log("每日设备限制: 应用切换2: $packageName", tag)
            // Whitelist status comes from isWhiteListApp, which is given the config and the exempt
            // set together.
            val isWhiteListApp = isWhiteListApp(config, exemptPackages, currentPackageName.element.toString())
            // Example: with continuousUseLimit 30, an activeUseMinutes of 29 only records the
            // package, while 30 or more enters the enforcement branches.
            if (activeUseMinutes.element >= config.element.continuousUseLimit) {
                if (isWhiteListApp) {
                    // A whitelisted app with no overlay showing needs no action.
                    if (isOverlayShowing.element) {
                        AppLogger.log("切换到白名单应用，移除限制界面: $packageName", tag)
                        removeLimitOverlay(
                            overlayRef = limitOverlayView,
                            isShowingRef = isOverlayShowing,
                            context = service,
                            tag = tag,
                            windowManager = wmDelegate
                        )
                        return
                    }
                } else {
                    // Skips when the overlay is already up or the package is directly in
                    // exemptPackages, so the overlay is not shown a second time.
                    if (isOverlayShowing.element || packageName in exemptPackages) {
                    } else {
                        AppLogger.log("切换到非白名单应用且超过限制时间，显示限制界面: $packageName", tag)
                        checkAndLimitContinuousUse(
                            packageNameRef = currentPackageName,
                            exemptPackages = exemptPackages,
                            tag = tag,
                            isOverlayShowingRef = isOverlayShowing,
                            configRef = config,
                            activeUseMinutesRef = activeUseMinutes,
                            context = service,
                            remainingMinutesJobRef = remainingMinutesJob,
                            overlayRef = limitOverlayView,
                            wmDelegate = wmDelegate,
                            isTrackingRef = isTracking,
                            activeUseSecondsRef = activeUseSeconds,
                            coroutineScope = context,
                            floatingView = floatingView
                        )
                        return
                    }
                }
            }
        }
    }
}
