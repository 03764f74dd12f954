/*
 * Draws a bar chart into a Compose DrawScope: dashed reference lines with labels, one rounded bar
 * per entry, text above bars and captions under selected ones. Each draw divides the width into
 * equal slots and writes the resulting bar width into barWidthState for other readers. It
 * highlights the bar at selectedIndexState. Captions under the chart are drawn in a second pass
 * after all bars.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.toArgb
import com.telnerix.call.model.BarChartData

class BarChartDrawer(
    private val bars: ArrayList<BarChartData>,
    private val scale: Float,
    private val maxValue: Float,
    private val barWidthState: MutableState<Float>,
    private val lineColor: Color,
    private val unitSuffix: String,
    private val textColor: Color,
    private val textSizeSp: Int,
    private val barColor: Color,
    private val selectedIndexState: MutableState<Int?>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        scope.run {
            val canvasWidth = size.width
            val canvasHeight = size.height
            // With a 700 px canvas and 7 bars each slot is 100 px wide.
            val barSpacing = canvasWidth / bars.size

            // Rewritten on every draw; a scale of 0.6 on a 100 px slot gives 60 px bars.
            barWidthState.value = barSpacing * scale

            // Dashed grid lines at the maximum, half and zero, labelled on the left
            val yAxisValues = listOf(maxValue, maxValue / 2f, 0f)
            // maxValue maps to the top edge, half of it to mid-height and zero to the bottom edge.
            yAxisValues.forEachIndexed { index, value ->
                val yPosition = canvasHeight - (canvasHeight * (value / maxValue))

                drawLine(
                    color = lineColor.copy(alpha = 0.5f),
                    start = Offset(0f, yPosition),
                    end = Offset(canvasWidth, yPosition),
                    strokeWidth = 1f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )

                // Whole numbers print without decimals and others with one, so 120 gives "120" and
                // 7.5 gives "7.5"; only the top label gets the unit suffix.
                val formattedValue =
                    if (value % 1 == 0f) "%.0f".format(value) else "%.1f".format(value)
                val unit = if (index == 0) unitSuffix else ""

                // The label starts 30 dp left of the canvas origin, outside the drawn area, and
                // sits 5 dp above its line.
                drawContext.canvas.nativeCanvas.drawText(
                    "$formattedValue$unit",
                    -30.dp.toPx(),
                    yPosition - 5.dp.toPx(),
                    Paint().apply {
                        color = textColor.toArgb()
                        textSize = textSizeSp.sp.toPx()
                        textAlign = Paint.Align.LEFT
                    }
                )
            }

            bars.forEachIndexed { index, barData ->
                val (label, value, percentageText, bottomText, isSelected) = barData

                val barHeight = canvasHeight * (value / maxValue)
                // Highlighting follows selectedIndexState, not the entry's isSelected flag; all
                // other bars get 60% opacity.
                val barColorToUse = if (selectedIndexState.value == index) {
                    barColor
                } else {
                    barColor.copy(alpha = 0.6f)
                }

                val barStartX = canvasWidth * index / bars.size

                try {
                    // The slot space the bar leaves free is split evenly on both sides, so a 60 px
                    // bar in a 100 px slot starts 20 px in.
                    val startX = barStartX + (barSpacing - barWidthState.value) / 2f

                    // Heights under one pixel are raised to one, so a zero value still shows a
                    // sliver at the bottom.
                    drawRoundRect(
                        color = barColorToUse,
                        topLeft = Offset(
                            startX,
                            canvasHeight - (if (barHeight < 1f) 1f else barHeight)
                        ),
                        size = Size(barWidthState.value, if (barHeight < 1f) 1f else barHeight),
                        cornerRadius = CornerRadius(10f, 10f)
                    )
                } catch (e: Exception) {
                    // A bar that cannot be drawn is skipped
                }

                if (!percentageText.isNullOrBlank()) {
                    // This reduces to slot start plus half the slot, which is the bar's centre:
                    // 250 px for index 2 with 100 px slots.
                    val textX = canvasWidth * index / bars.size +
                            (canvasWidth / bars.size - barWidthState.value) / 2 + barWidthState.value / 2
                    // Uses the unraised height, so for a zero value the text sits 10 dp above the
                    // bottom edge.
                    val textY = canvasHeight - barHeight - 10.dp.toPx()

                    drawContext.canvas.nativeCanvas.drawText(
                        percentageText,
                        textX,
                        textY,
                        Paint().apply {
                            color = textColor.toArgb()
                            textSize = textSizeSp.sp.toPx()
                            textAlign = Paint.Align.CENTER
                        }
                    )
                }
            }

            bars.forEachIndexed { index, barData ->
                val (_, _, _, bottomText, isSelected) = barData

                // Unlike the colouring, captions depend on the entry's own isSelected flag, and
                // they also need non-blank text.
                if (isSelected && !bottomText.isNullOrBlank()) {
                    val textX = canvasWidth * index / bars.size +
                            (canvasWidth / bars.size - barWidthState.value) / 2 + barWidthState.value / 2
                    // The baseline is 20 dp below the canvas bottom, outside the drawn area.
                    val textY = canvasHeight + 20.dp.toPx()

                    drawContext.canvas.nativeCanvas.drawText(
                        bottomText,
                        textX,
                        textY,
                        Paint().apply {
                            color = textColor.toArgb()
                            textSize = textSizeSp.sp.toPx()
                            textAlign = Paint.Align.CENTER
                        }
                    )
                }
            }
        }
    }
}
