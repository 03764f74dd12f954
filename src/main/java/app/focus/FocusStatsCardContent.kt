package app.focus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.focus.FocusStatsViewModel

class FocusStatsCardContent(val model: FocusStatsViewModel, val state: MutableState<Boolean>) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit {
        val composer = p1
        val intValue = p2
        if ((intValue and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        } else if (isTraceInProgress()) {
            traceEventStart(-920012141, intValue, -1, "com.telnerix.call.ui.focus.FocusStatsScreen.<anonymous>.<anonymous> (FocusStatsScreen.kt:175)")
        }
        // The card is 90% of the parent's width, 500dp tall, with 16dp corners. On a 400dp-wide
        // parent it is 360dp wide.
        val shape = RoundedCornerShape(16.dp)
        val height = 500.dp
        val modifier = Modifier.fillMaxWidth(0.9f)
                .background(Color.Transparent)
                .height(height)

        val state = this.state
        val model = this.model
        // The day picker content is remembered under a fixed key, so the same lambda instance is
        // reused across recompositions.
        val inner = rememberComposableLambda(1486428760, true, CalendarPickerContent(model, state, 0), composer, 54)
        Surface(modifier, shape, 0L, 0L, 0.0f, 0.0f, null, inner, composer, 12582918, 124)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
