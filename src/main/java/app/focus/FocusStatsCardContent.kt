/*
 * Wraps the day-picker calendar content in a rounded Surface that takes 90% of the available
 * width, is 500dp tall and has a transparent background. The Surface's content is a
 * CalendarPickerContent of kind 0 built from the given model and state.
 */
package app.focus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable
import com.telnerix.call.ui.focus.FocusStatsViewModel

class FocusStatsCardContent(val model: FocusStatsViewModel, val state: MutableState<Boolean>) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit = p1.runComposable {
        val shape = RoundedCornerShape(16.dp)
        val height = 500.dp
        // fillMaxWidth(0.9f) takes 90% of the incoming maximum width, and the fixed height stays
        // at 500dp whatever the content needs.
        val modifier = Modifier.fillMaxWidth(0.9f)
                .background(Color.Transparent)
                .height(height)

        // The day picker content (kind 0) is kept across recompositions.
        val inner = remember(model, state) { CalendarPickerContent(model, state, 0) }
        Surface(modifier, shape, content = inner as @Composable () -> Unit)
    }
}
