package app.ui.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.call.floating.DialogDismissAction

class CollectionMenuContent constructor(
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val onMove: () -> Unit,
    val expanded: MutableState<Boolean>,
    val isSelected: Boolean
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // Each entry is given the same expanded state along with its own callback.
        DropdownMenuItem(
            text = CollectionComposables.headerLambda,
            onClick = DialogDismissAction(onEdit, expanded, 3),
            leadingIcon = CollectionComposables.editIconLambda
        )
        // Only this entry's text and icon depend on whether the collection is selected.
        DropdownMenuItem(
            text = ActionLambda2(isSelected, 1),
            onClick = DialogDismissAction(onDelete, expanded, 4),
            leadingIcon = ArchiveIconComposable(isSelected)
        )
        DropdownMenuItem(
            text = CollectionComposables.itemLambda,
            onClick = DialogDismissAction(onMove, expanded, 5),
            leadingIcon = CollectionComposables.dialogLambda
        )
    }
}
