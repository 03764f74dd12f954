/*
 * Turns a stream of Boolean signals into timer control: true calls startTimer and false calls
 * stopTimer. Almost every constructor argument is held only so the true branch can forward it to
 * startTimer. The false branch needs just the timerJob holder. Because both calls receive the same
 * Ref, the job that startTimer can store there is the one stopTimer later acts on.
 */
package com.telnerix.call.service.limit

import android.app.usage.UsageStatsManager
import android.view.View
import android.view.WindowManager

import com.telnerix.call.data.LimitGroup
import com.telnerix.call.ui.limit.LimitAppViewModel

import java.time.LocalTime

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class TimerToggleCollector(
    private val timerJob: Ref.ObjectRef<Job?>, private val currentPackageName: Ref.ObjectRef<String?>,
    private val currentLimitGroups: MutableStateFlow<List<LimitGroup>>,
    private val currentAppTodayTotalUsageTime: MutableStateFlow<Long>,
    private val isTimeLimit: MutableStateFlow<Boolean>, private val tag: String?,
    private val endTime: MutableStateFlow<LocalTime?>, private val remainingTime: MutableStateFlow<Long>,
    private val shouldShowBubble: MutableStateFlow<Boolean>, private val checkLimitLock: Any,
    private val limitAppViewModel: LimitAppViewModel?, private val limitService: LimitService?,
    private val context: LimitService?, private val isChecking: Ref.BooleanRef,
    private val isOverlayShowing: Ref.BooleanRef,
    private val usageStatsManagerDelegate: Lazy<UsageStatsManager?>,
    private val limitOverlayView: Ref.ObjectRef<View?>, private val wmDelegate: Lazy<WindowManager?>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each true emission calls startTimer again; this collector keeps no check against
        // repeated true values, so any handling of an earlier job happens inside startTimer.
        if (value) {
            startTimer(
                timerJob, currentPackageName, currentLimitGroups,
                currentAppTodayTotalUsageTime, isTimeLimit, tag, endTime, remainingTime,
                shouldShowBubble, checkLimitLock, limitAppViewModel, limitService, context,
                isChecking, isOverlayShowing, usageStatsManagerDelegate,
                limitOverlayView, wmDelegate
            )
        } else {
            // Only the job holder is passed here; the state flows, overlay view and showing flag
            // are not touched by this branch.
            stopTimer(timerJob)
        }
    }
}
