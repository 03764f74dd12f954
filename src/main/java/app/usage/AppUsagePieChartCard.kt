/*
 * Shows a titled card with a pie chart of per-app usage. Each slice takes its color from the
 * dominant color of the app's icon, falling back to a default chart color when no icon loads or
 * the icon has no size. Each slice's share is its usage time divided by the given total.
 */
package app.usage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.palette.graphics.Palette
import androidx.compose.ui.graphics.toArgb
import appinfo.AppNameResolver
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.PieChartData
import com.telnerix.call.ui.common.CircularPieChart

@Composable
fun AppUsagePieChartCard(
    usageList: List<AppUsageData>,
    totalUsage: Float,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = "应用使用占比",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))
        // This runs during composition with no remember, so each recomposition loads and draws
        // every icon again.
        val pieDataList = usageList.map { app ->
            val icon = AppNameResolver.loadIcon(app.packageName)
            val color = if (icon != null) {
                // Render the icon at a fixed 120x120 size to sample its dominant color
                val bitmap = if (icon.intrinsicWidth > 0 && icon.intrinsicHeight > 0) {
                    // Icons that are not opaque use ARGB_8888 so transparent pixels keep their
                    // alpha; opaque icons use the smaller RGB_565.
                    val bmp = Bitmap.createBitmap(120, 120, if (icon.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
                    val canvas = Canvas(bmp)
                    icon.setBounds(0, 0, 120, 120)
                    icon.draw(canvas)
                    bmp
                } else null
                if (bitmap != null) {
                    val builder = Palette.from(bitmap)
                    // Capping the palette at eight colors limits the quantization work.
                    builder.maximumColorCount(8)
                    val palette = builder.generate()
                    // Yellow is returned only when the palette finds no dominant swatch.
                    val defaultColor = Color.Yellow.toArgb()
                    val dominant = palette.getDominantColor(defaultColor)
                    Color(dominant)
                } else ChartColors.DEFAULT_COLOR
            } else ChartColors.DEFAULT_COLOR
            PieChartData(
                value = app.usageTime,
                color = color,
                label = app.appName,
                percentage = app.usageTime / totalUsage,
                icon = icon  // 图标
            )
        }
        CircularPieChart(
            data = pieDataList,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .height(180.dp)
        )
    }
}
