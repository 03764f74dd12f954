package app.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

import com.telnerix.call.ui.appusage.WeekUsageViewModel

/**
 * Shows the weekly stats inside a rounded surface that is 90% of the parent's width and 450 dp
 * tall. expandedState is handed to the inner content.
 */
internal class WeeklyStatsContent(
    val viewModel: WeekUsageViewModel,
    val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val modifier =
            androidx.compose.ui.Modifier.Companion
                .fillMaxWidth(0.9f)
                .background(androidx.compose.ui.graphics.Color.Companion.Transparent)
                .height((450).dp)

        val shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
        androidx.compose.material3.Surface(
            content = { WeeklyStatsSurfaceContent(viewModel, expandedState) },
            modifier = modifier,
            shape = shape
        )
    }
}
