/*
 * Renders one rounded chip per app in the current list inside a flow row, each showing the app's
 * icon or a placeholder circle, its name and a trailing icon button. Reading appsState.value
 * during composition makes the row recompose whenever the list changes. Each button's click
 * handler is an ActionHandler built from the shared view model and that chip's app.
 */
package app.limit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.ActionHandler
import app.drawable.rememberPainter
import com.telnerix.call.ui.limit.AppLimitConfigViewModel

internal class AppChipRowContent(
    private val appsState: State<List<AppInfo>>,
    private val model: AppLimitConfigViewModel,) {
    /**
     * Declared as an extension on FlowRowScope, so it can only be called inside a FlowRow, which
     * wraps chips onto a new line when the row runs out of width.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        // An empty list composes no chips, and a duplicate entry gets a chip of its own.
        for (app in appsState.value) {
            // Background comes before padding, so the 4 dp inset sits inside the 12 dp rounded
            // surface rather than around it.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                    Modifier
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant,
                            RoundedCornerShape(12.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 4.dp)
                        .wrapContentWidth(),
            ) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Falls back to a grey circle when the app icon cannot be loaded
                    AppIconLoader.loadIcon(app.packageName)?.let { icon ->
                        Image(
                            modifier = Modifier
                                .size(30.dp)
                                .clip(CircleShape),
                            painter = rememberPainter(icon),
                            contentDescription = app.appName,
                        )
                    } ?: Spacer(
                        Modifier
                            .size(30.dp)
                            .background(Color.LightGray, CircleShape)
                    )
                    // Icon and placeholder are both 30 dp, so the chip's height and the name's
                    // position stay the same either way.
                    Spacer(Modifier.width(5.dp))
                    Text(text = app.appName, fontSize = 11.sp)
                    // Keyed on model and app, so a chip keeps the same handler across
                    // recompositions and gets a new one only when its app or the model changes.
                    IconButton(
                        onClick = remember(model, app) { ActionHandler(24, model, app) },
                        modifier =
                            Modifier
                                .size(36.dp)
                                .padding(4.dp)
                                .align(Alignment.CenterVertically),
                        content = chipActionIcon,
                    )
                }
            }
        }
    }
}
