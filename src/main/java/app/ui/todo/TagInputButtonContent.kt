/*
 * Holds the composables that the tag dialog and the tag field draw. @JvmField exposes each one as
 * a plain static field, and both buttons reuse the shared bodies from ButtonComposables.
 */
package app.ui.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.collection.ButtonComposables

/**
 * Texts of the tag entry: lambda is TagInputDialog's confirm button and buttonContent its cancel
 * button (the collection dialog's 确定 and 取消), label the label of the tag field (TagInputFieldContent).
 */
object TagInputButtonContent {
    @JvmField
    val lambda: (RowScope, Composer, Int) -> Unit = ButtonComposables.collapseIcon

    @JvmField
    val buttonContent: (RowScope, Composer, Int) -> Unit = ButtonComposables.expandIcon

    /**
     * The label lambda is created once and shared by every tag field.
     */
    @JvmField
    val label: @Composable () -> Unit = { Text("标签") }
}
