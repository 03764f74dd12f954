/*
 * Draws a green done icon and a white label side by side, centered. As a RowScope extension it can
 * only be called inside a row's content.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object DoneButtonComposable {
    @Composable
    fun RowScope.Content() {
        // The inner Row centers both children vertically and horizontally within the space the
        // outer row scope gives it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // contentDescription lets accessibility services announce the icon; the icon is fixed
            // at 20dp.
            Icon(
                imageVector = Icons.Default.Done,
                contentDescription = "完成",
                modifier = Modifier.size(20.dp),
                tint = Color.Green
            )

            // The 8dp start padding is the only gap between the icon and the text.
            Text(
                text = "已完成",
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}
