package app.ui.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Texts of the tag entry: lambda is TagInputDialog's confirm button, buttonContent its cancel
 * button, label the label of the tag field (TagInputFieldContent).
 */
object TagInputButtonContent {
    @JvmField
    val lambda: (RowScope, Composer, Int) -> Unit = { _, c, _ -> c.runComposable { Text("确定") } }

    @JvmField
    val buttonContent: (RowScope, Composer, Int) -> Unit = { _, c, _ -> c.runComposable { Text("取消") } }

    @JvmField
    val label: @Composable () -> Unit = { Text("标签") }
}
