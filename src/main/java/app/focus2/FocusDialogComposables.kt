/*
 * Top-level constant composables for the category picker.
 */
package app.focus2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The category picker's fixed pieces: the add icon that opens the category list, and the cancel label. */
val focusSelectCategoryLambda: @Composable () -> Unit = { Icon(Icons.Default.Add, "专注事项", tint = MaterialTheme.colorScheme.primary) }
/**
 * Takes RowScope so it can serve directly as a TextButton's content.
 */
val inviteDialogComposable: @Composable RowScope.() -> Unit = { Text("取消") }
