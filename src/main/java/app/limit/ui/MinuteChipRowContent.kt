/*
 * Shows one tappable chip for each entry in MINUTES that lies inside the inclusive range, placed
 * inside a flow row supplied by the caller. The selection lives in the shared MutableState.
 * Tapping a chip writes its minute there, and because every chip reads that state while composing,
 * all chips recompose with updated highlight colours. Chips follow MINUTES order.
 */
package app.limit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.seedColor

/**
 * Both range ends are included: with rangeStart 5, rangeEnd 15 and MINUTES [5, 10, 20], chips 5
 * and 10 appear. An inverted range draws nothing, and a repeated minute gives chips that highlight
 * together.
 */
@Composable
fun FlowRowScope.MinuteChipRowContent(rangeStart: Int, rangeEnd: Int, selectedMinute: MutableState<Int>, MINUTES: List<Int>) {
    // one selectable chip per minute value within [rangeStart, rangeEnd]

    MINUTES.filter { it in rangeStart..rangeEnd }.forEach { min ->
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(
                    if (selectedMinute.value == min) seedColor
                    else Color.LightGray.copy(alpha = 0.3f)
                )
                .clickable(onClick = {selectedMinute.value = min})
                .padding(horizontal = 12.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The selected chip pairs white text with seedColor; the others use black text on
            // translucent light gray.
            Text(
                text = "$min 分钟",
                color = if (selectedMinute.value == min) Color.White else Color.Black
            )
        }
    }
}
