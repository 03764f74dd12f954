/*
 * Draws a ring progress indicator on a square canvas. It draws a full track circle, then the
 * progress arc over it with rounded ends. Both strokes use the same width, so the arc lies exactly
 * on the track.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 环形进度条：整圈为轨道，从顶部顺时针画出 [progress]（0..1）部分。
 */
@Composable
fun CustomCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    size: Dp,
    strokeColor: Color,
    trackColor: Color,
    strokeWidth: Dp = 8.dp
) {
    Canvas(modifier = modifier.size(size)) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        // The track is drawn first so the progress arc paints over it.
        drawArc(trackColor, 0f, 360f, false, style = stroke)
        // In drawArc, 0 degrees points right, so -90 starts at the top. Progress is clamped before
        // it becomes the sweep: 0.25 gives 90 degrees, from the top to the right, and 1.5 gives a
        // full circle.
        drawArc(strokeColor, -90f, 360f * progress.coerceIn(0f, 1f), false, style = stroke)
    }
}
