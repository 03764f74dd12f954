/*
 * Provides a save button's content as a RowScope extension, matching Button's content slot. It
 * shows a fixed text label with 4 dp of vertical padding.
 */
package app.limit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SaveButtonContentLambda {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "保存配置",
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}
