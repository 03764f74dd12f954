/*
 * Renders a card body listing the most-used apps from a MonthlyStats value: a title, then one row
 * per app with its icon and name on the left and its formatted usage time on the right. The class
 * only holds the stats. Drawing happens in the composable invoke extension, which needs a
 * ColumnScope receiver and adds its own padded inner Column.
 */
package app.usage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.limit.ui2.formatDurationHhMm
import com.telnerix.call.model.MonthlyStats

class MonthlyAppUsageCardBody(
    val monthlyStats: MonthlyStats?,
) {

    /**
     * A member extension operator, so the instance can be called like a function from inside a
     * Column's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "近一个月常用应用",
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(12.dp))
            // If monthlyStats or its mostUsedApps list is null, or the list is empty, no rows are
            // drawn and only the title and spacer remain; rows follow list order.
            monthlyStats?.mostUsedApps?.forEach { appUsageData ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon painter is remembered at this call site for each row and built
                        // from the drawable looked up by the app's package name.
                        Image(
                            painter = rememberDrawablePainter(AppNameResolver.loadIcon(appUsageData.packageName)),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = appUsageData.appName,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // SpaceBetween on the outer Row pushes this duration to the right edge.
                    Text(
                        text = formatDurationHhMm(appUsageData.usageTime),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
