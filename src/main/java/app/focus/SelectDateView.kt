/*
 * Draws the previous, picker and next icon buttons in one row.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowLeft
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * There is no modifier parameter, so the caller places the row inside its own layout.
 */
@Composable
fun SelectDateView(
    onPrevious: () -> Unit,
    onClickPicker:()->Unit,
    onNext: () -> Unit
) {
    // The buttons are laid out as previous, picker, next, matching the slot order used by the
    // cards.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button calls its callback directly, with no throttling, so fast taps step
        // repeatedly.
        IconButton(onClick = onPrevious) {
            Icon(Icons.Default.ArrowLeft, "前一天")
        }
        IconButton(onClick = onClickPicker) {
            Icon(Icons.Default.CalendarMonth, "选择日期")
        }
        IconButton(onClick = onNext) {
            Icon(Icons.Default.ArrowRight, "后一天")
        }
    }
}
