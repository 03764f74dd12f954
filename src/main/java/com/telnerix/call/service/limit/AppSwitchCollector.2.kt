package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.limit.ui2.AppLogger
import app.store.DeviceLimitConfig
import app.ui.compose.AccessibilityState
import java.time.LocalDate
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AppSwitchCollector(
    private val tag: String,
    private val currentPackageName: Ref.ObjectRef<String>,
    private val isOverlayShowing: Ref.BooleanRef,
    private val config: Ref.ObjectRef<DeviceLimitConfig>,
    private val limitOverlayView: Ref.ObjectRef<View?>,
    private val service: LimitService,
    private val wmDelegate: Lazy<WindowManager>,
    private val lastDate: Ref.ObjectRef<LocalDate>,
    private val exemptPackages: Set<String>,
    private val todayUsedTime: Ref.LongRef,
    private val lastTempExitTime: Ref.LongRef,
    private val tempExitDuration: Long,
    private val floatingView: Ref.ObjectRef<ComposeView?>,
    private val appContext: LimitService
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        AppLogger.log("每日设备限制: 应用切换: $value", tag)
        // When debounced accessibility is off, a switch to "com.example.time" is dropped before it
        // is recorded, so the previous package stays current.
        if (!AccessibilityState.debouncedAccessibility.value && value == "com.example.time") {
            return
        }
        currentPackageName.element = value
        // Whitelisted apps can only remove an overlay; they never trigger a limit check.
        if (isWhiteListApp(config, value)) {
            if (isOverlayShowing.element) {
                AppLogger.log("切换到白名单应用，移除限制界面: $value", tag)
                removeLimitOverlay(
                    limitOverlayView,
                    isOverlayShowing,
                    tag,
                    service,
                    wmDelegate
                )
            }
        } else {
            // The check runs only while no overlay is shown, so switches made while the overlay is
            // up do not run it again.
            if (!isOverlayShowing.element) {
                AppLogger.log("切换到非白名单应用且超过限制时间，显示限制界面: $value", tag)
                checkAndLimitDevice(
                    isOverlayShowing,
                    lastDate,
                    exemptPackages,
                    currentPackageName,
                    tag,
                    config,
                    todayUsedTime,
                    limitOverlayView,
                    service,
                    wmDelegate,
                    lastTempExitTime,
                    tempExitDuration,
                    floatingView,
                    appContext
                )
            }
        }
    }

}
