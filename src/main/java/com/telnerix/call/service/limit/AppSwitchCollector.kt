package com.telnerix.call.service.limit

import android.app.usage.UsageStatsManager

import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.LimitGroupDao

import app.call.floating.UsageLimitFlows

import app.limit.ui2.AppLogger

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.store.DeviceLimitConfig
import app.ui.compose.AccessibilityState
import java.time.LocalDate

/**
 * Treats each emitted package name as a possible app switch; only non-empty, non-input-method
 * names are recorded and passed on.
 */
internal class AppSwitchCollector(
    private val tag: String, private val currentPackageName: Ref.ObjectRef<String?>,
    private val currentLimitGroups: MutableStateFlow<List<LimitGroup>>,
    private val limitGroupDao: LimitGroupDao?, private val shouldShowBubble: MutableStateFlow<Boolean>,
    private val currentAppTodayTotalUsageTime: MutableStateFlow<Long>,
    private val usageStatsManagerDelegate: Lazy<UsageStatsManager?>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Input method apps and empty package names do not count as an app switch
        if (value.isNotEmpty() && !isInputMethodApp(value)) {
            AppLogger.log("app限制倒计时: 应用切换: $value", tag)
            // Stored before updateCurrentApp runs, so every holder of this reference sees the new
            // foreground package.
            currentPackageName.element = value
            updateCurrentApp(
                currentLimitGroups, limitGroupDao, shouldShowBubble,
                currentAppTodayTotalUsageTime, tag, usageStatsManagerDelegate, value
            )
        } else {
            UsageLimitFlows.whiteListPackages.contains(value)
        }
    }
}

/**
 * 每日设备限制：应用切换时的处理
 */
internal class DeviceLimitSwitchCollector(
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
