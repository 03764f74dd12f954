/*
 * Supplies a header dropdown with a single item. Its text and icon come from HeaderComposables.
 * Its click action is a DialogDismissAction built from onDismiss and the same expanded state that
 * controls the menu.
 */
package app.ui.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.call.floating.DialogDismissAction

class HeaderMenuContent constructor(
    val onDismiss: () -> Unit,
    val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        DropdownMenuItem(
            text = HeaderComposables.archiveLambda,
            onClick = DialogDismissAction(onDismiss, expanded, 2),
            leadingIcon = HeaderComposables.headerTitleLambda
        )
    }
}
