/*
 * Reacts to each package name emitted to it. A real app switch is logged, stored in the shared
 * currentPackageName reference, and handed to updateCurrentApp. That call also receives the
 * limit-group, bubble and today-usage state flows, along with the DAO and the lazy
 * UsageStatsManager.
 */
package com.telnerix.call.service.limit

import android.app.usage.UsageStatsManager

import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.dao.LimitGroupDao

import app.call.floating.UsageLimitFlows

import app.limit.ui2.AppLogger

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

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
            // Written through the Ref holder, so any other code holding the same Ref sees the
            // newly switched package.
            currentPackageName.element = value
            // The name is also passed directly, so updateCurrentApp need not read it back from the
            // Ref.
            updateCurrentApp(
                currentLimitGroups, limitGroupDao, shouldShowBubble,
                currentAppTodayTotalUsageTime, tag, usageStatsManagerDelegate, value
            )
        } else {
            UsageLimitFlows.whiteListPackages.contains(value)
        }
    }
}
