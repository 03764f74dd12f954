/*
 * Callback taking a start and end hour and minute that measures the forward span between them in
 * minutes, crossing midnight when needed. Below 30 minutes it shows a toast. Otherwise it launches
 * ActionSuspendLambda with the new range and clears the saving flag.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import app.focus.ActionSuspendLambda
import app.store.DeviceLimitConfig
import app.store.TimeRange2
import com.telnerix.call.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimeRangeValidator(
    private val scope: CoroutineScope,
    private val settings: DeviceLimitConfig,
    private val timeRangeState: MutableState<TimeRange2>,
    private val isSaving: MutableState<Boolean>,
) : (Int, Int, Int, Int) -> Unit {

    override fun invoke(
        hour1: Int,
        min1: Int,
        hour2: Int,
        min2: Int,
    ) {
        fun toMin(
            h: Int,
            m: Int
        ) = h * 60 + m

        val s1 = toMin(hour1, min1)
        val s2 = toMin(hour2, min2)
        val total = 24 * 60

        // Duration from start to end, wrapping past midnight
        val dur1 = if (s2 > s1) s2 - s1 else (s2 + total) - s1

        // Equal times give the full 1440 minutes, while 23:50 to 00:10 gives 10 + 1440 - 1430 = 20
        // and is rejected.
        if (dur1 < 30) {
            toast("时间间隔不能小于30分钟")
        } else {
            scope.launch{ ActionSuspendLambda(settings = settings, callType = TimeRange2(hour1, min1, hour2, min2), state = timeRangeState, label= 5 ) }
            // On rejection isSaving is left as it was.
            isSaving.value = false
        }
    }
}
