/*
 * Holds composable pieces as @JvmField properties of an object, so Java sees them as static
 * fields. The back icon is also used by the focus record, settings, stats and category list top
 * bars. The cancel label is also used by ScreenContentLambda's variant 1.
 */
package app.focus2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The category list's fixed pieces (icons, dialog title and button labels), built once and
 * shared; none of them captures state.
 */
object DialogComposables {
    /** The top bar's back icon. */
    @JvmField val categoryEditLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    /** The drag handle of an item. */
    @JvmField val editDialogLambda: @Composable () -> Unit = { Icon(Icons.Default.DragHandle, null) }
    /** Makes the item the default category. */
    @JvmField val focusSelectLambda: @Composable () -> Unit = { Icon(Icons.Default.Check, null) }
    /** Opens the delete confirmation. */
    @JvmField val inviteDialogLambda: @Composable () -> Unit = { Icon(Icons.Default.Delete, null) }
    /**
     * The delete confirmation's title.
     */
    @JvmField val confirmDialogLambda: @Composable () -> Unit = { Text("删除分类") }
    /** The delete confirmation's confirm and cancel labels. */
    @JvmField val inviteCodeText: @Composable RowScope.() -> Unit = { Text("删除") }
    /**
     * Takes RowScope so it fits a TextButton's content slot.
     */
    @JvmField val textButtonLabel: @Composable RowScope.() -> Unit = { Text("取消") }
    /** The floating button that adds a category. */
    @JvmField val scrollTopIcon: @Composable () -> Unit = { Icon(Icons.Default.Add, null) }
}
