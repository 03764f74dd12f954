/*
 * Draws a ring chart of the largest entries in data, with an optional icon and a percentage label
 * placed outside each segment. Entries are sorted by percentage and cut to maxItems. A gray
 * remainder slice is appended when their shares add up to less than 1. The Canvas then walks the
 * slices clockwise, drawing each one as an arc and placing its icon and label along the segment's
 * middle angle. Percentages are treated as fractions of 1, which is why they are multiplied by 360
 * for degrees and by 100 for label text.
 */
package com.telnerix.call.ui.common

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmapOrNull
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import com.telnerix.call.model.PieChartData

/**
 * iconSize is a pixel size used for bitmap scaling. labelTextSize is in sp and is converted to
 * pixels when the labels are drawn.
 */
@Composable
fun CircularPieChart(
    data: List<PieChartData>,
    modifier: Modifier = Modifier,
    iconSize: Int = 50,
    labelTextSize: Int = 15,
    maxItems: Int = 5  // Max number of items to display in the chart
) {
    // Take top N items and sort by percentage in descending order
    val topApps = data.sortedByDescending { it.percentage }.take(maxItems)

    // Calculate the remaining percentage for "Others"
    val othersPercentage = 1f - topApps.fold(0f) { sum, item -> sum + item.percentage }
    // Read here because MaterialTheme is only reachable in composable scope, not inside the Canvas
    // draw lambda.
    val currentColorScheme = MaterialTheme.colorScheme.onSurface
    // Example: top shares of 0.5, 0.2 and 0.1 leave 0.2 for the remainder slice. If the shares add
    // up to 1 or more, the result is zero or negative and no slice is added.
    val slices = if (othersPercentage > 0f) {
        // The remainder label below is compared again when label text is built, so the two strings
        // must stay identical.
        topApps + PieChartData(
            value = 0L,
            color = Color.LightGray,
            label = "其他APP",
            percentage = othersPercentage,
            icon = null
        )
    } else {
        topApps // No "Others" if percentage is zero
    }

    var totalValues = 0.0
    for (item in data) {
        totalValues += item.value
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp)
        ) {
            // Calculate the size and position of the chart
            val width = size.width
            val height = size.height
            // chartSize is the radius of the arc path. A 360x168 px canvas gives chartSize 84 and
            // innerRadius 67.2, which makes the stroke 16.8 px wide. Because the stroke is
            // centered on the path, the ring spans radii 75.6 to 92.4.
            val chartSize = min(width, height) / 2f
            val centerX = width / 2f
            val centerY = height / 2f
            val innerRadius = chartSize * 0.8f // Adjust this to create the ring thickness

            // At 0 degrees, drawArc starts at the 3 o'clock position, and positive sweeps run
            // clockwise.
            var startAngle = 0f

            slices.forEach { slice ->
                val sweepAngle = slice.percentage * 360

                // Draw pie slice
                drawArc(
                    color = slice.color,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = Offset(centerX - chartSize, centerY - chartSize),
                    size = Size(chartSize * 2, chartSize * 2),
                    style = Stroke(width = chartSize - innerRadius)
                )

                // The offsets of 50, 90 and 130 are raw pixels, not dp, so the gap between ring
                // and labels varies with screen density.
                val outerRadiusForIcon = chartSize + 50
                // Example: startAngle 90 and sweep 72 give a middle angle of 126 degrees, about
                // 2.2 rad. With the y axis pointing down, cos and sin follow the same clockwise
                // direction as drawArc.
                val angleRad = ((startAngle + sweepAngle / 2) * (PI / 180).toFloat()).toDouble()

                val iconX = centerX + outerRadiusForIcon * cos(angleRad).toFloat()
                val iconY = centerY + outerRadiusForIcon * sin(angleRad).toFloat()

                // Scale the icon and draw it in the slice
                slice.icon?.let { icon ->
                    val iconBitmap = icon.toBitmapOrNull()?.let {
                        // The icon is scaled to an iconSize square with filtering, without keeping
                        // its aspect ratio.
                        Bitmap.createScaledBitmap(it, iconSize, iconSize, true)
                    }

                    iconBitmap?.let {
                        // Subtracting half the bitmap's width and height centers the icon on
                        // (iconX, iconY).
                        drawIntoCanvas { canvas ->
                            canvas.nativeCanvas.drawBitmap(
                                it,
                                iconX - it.width / 2,
                                iconY - it.height / 2,
                                null
                            )
                        }
                    }
                }

                val labelX = centerX + (chartSize + if (slice.icon == null) 90 else 130) * cos(angleRad).toFloat()
                val labelY = centerY + (chartSize + if (slice.icon == null) 90 else 130) * sin(angleRad).toFloat()
                // toInt truncates, so 0.237 shows as 23%. The remainder slice gets a prefix with
                // no space before the number.
                val labelText = when {
                    slice.label == "其他APP" -> "其他${(slice.percentage * 100).toInt()}%"
                    slice.isShowLabel -> "${slice.label} ${(slice.percentage * 100).toInt()}%"
                    else -> "${(slice.percentage * 100).toInt()}%"
                }

                drawIntoCanvas {
                    it.nativeCanvas.drawText(
                        labelText,
                        labelX,
                        labelY,
                        Paint().apply {
                            // Paint.Align.CENTER centers the text horizontally on labelX, and
                            // labelY is the text baseline.
                            color = currentColorScheme.toArgb()  // Convert Compose Color to Android Color
                            textSize = labelTextSize.sp.toPx()
                            textAlign = Paint.Align.CENTER
                        }
                    )
                }

                // Update start angle for next slice
                startAngle += sweepAngle
            }
        }
    }
}
