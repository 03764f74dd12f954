/*
 * Draws a padded column with a title and then one row for each entry of yearlyStats.mostUsedApps.
 * Each row keeps the icon and the name together on the left and puts the formatted usage time on
 * the right. When yearlyStats is null or has no apps, only the title and its spacer appear. Rows
 * follow the list order as given, because nothing here sorts them.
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
import app.limit.ui2.formatDurationHhMm
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.model.YearlyStats

/**
 * Card body listing the most used apps of the past year with icon, name and usage time.
 */
class YearlyAppUsageCardContent(@JvmField val yearlyStats: YearlyStats?) {
    /**
     * The ColumnScope parameter is not used; the content builds its own Column inside whatever
     * column hosts it.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(text = "近一年常用应用", style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(12.dp))
            yearlyStats?.mostUsedApps?.forEach { app ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner row groups the icon with the name, so the outer row's SpaceBetween
                    // pushes only the duration text to the far end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // loadIcon runs on every recomposition; only the painter goes through
                        // rememberDrawablePainter. contentDescription is null, so accessibility reads
                        // the name text next to the icon.
                        Image(
                            painter = rememberDrawablePainter(
                                AppNameResolver.loadIcon(
                                    app.packageName
                                )
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = app.appName, style = MaterialTheme.typography.bodyMedium)
                    }
                    // The duration text comes from formatDurationHhMm applied to usageTime, and
                    // that function sets the unit it expects usageTime to be in.
                    Text(
                        text = formatDurationHhMm(app.usageTime),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
