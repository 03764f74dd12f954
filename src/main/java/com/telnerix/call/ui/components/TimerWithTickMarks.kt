/*
 * Draws a ring of 60 tick marks on a 250dp canvas and colors each one by where it sits relative to
 * count, like a seconds dial; the preview shows it at count 20.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun TimerCanvasPreview() {
    // At this count, ticks 0 to 19 take the theme color, tick 20 is red and the other 39 are light
    // gray.
    TimerCanvas(count = 20)
}

@Composable
fun TimerCanvas(
    count: Int,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Canvas(modifier = Modifier.size(250.dp)) {
        val tickCount = 60
        val outerRadius = size.minDimension / 2
        val tickLength = 2.dp.toPx()

        for (i in 0 until tickCount) {
            // Each tick is 6 degrees apart; subtracting 90 puts tick 0 at the top, and because
            // canvas y grows downward the ticks run clockwise.
            val angle = Math.toRadians((i * (360 / tickCount) - 90).toDouble())

            // Each tick spans the outer 16dp of the radius; every fifth tick is drawn 2dp wide and
            // the rest 1dp.
            val startRadius = outerRadius - (8 * tickLength)
            val start = Offset(
                x = cos(angle).toFloat() * startRadius + center.x,
                y = startRadius * sin(angle).toFloat() + center.y,
            )

            val end = Offset(
                x = cos(angle).toFloat() * outerRadius + center.x,
                y = sin(angle).toFloat() * outerRadius + center.y,
            )

            // Ticks before the current one are filled, the current one is highlighted
            val currentTickIndex = count % tickCount
            drawLine(
                color = when {
                    // The modulo wraps past a full turn, so a count of 65 highlights tick 5.
                    i == currentTickIndex -> Color.Red
                    i < currentTickIndex -> color
                    else -> Color.LightGray
                },
                start = start,
                end = end,
                strokeWidth = if (i % 5 == 0) tickLength else tickLength / 2
            )
        }
    }
}
