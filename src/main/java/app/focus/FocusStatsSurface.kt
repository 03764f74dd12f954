/*
 * Shows the statistics calendar picker as a callable composable: a Material3 Surface with 16 dp
 * rounded corners, 90% of the available width and a fixed 750 dp height, holding
 * CalendarPickerContent in kind 1. The content lambda is remembered with viewModel and showState
 * as keys, so it is rebuilt only when one of them changes.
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

class FocusStatsSurface(
    val viewModel: FocusStatsViewModel,
    val showState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$changed`: Int) = `$composer`.runComposable {
        val shape = RoundedCornerShape(16.dp)
        val container = Color.Transparent
        // The background follows fillMaxWidth(0.9f), so it spans only that 90% width; being
        // transparent, it draws nothing visible.
        val modifier = Modifier.fillMaxWidth(0.9f).background(container).height(750.dp)
        Surface(
            modifier = modifier,
            shape = shape,
            // Kind 1 of the picker content is the period picker.
            content = remember(viewModel, showState) { CalendarPickerContent(viewModel, showState, 1) } as @Composable () -> Unit,
        )
    }
}
