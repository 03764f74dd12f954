/*
 * Fills a collection row's dropdown menu with three items. Clicking one runs its edit, delete or
 * move callback and then sets the shared expanded state to false, which closes the menu. Item
 * texts and icons are prebuilt composables, cast to composable lambdas.
 */
package app.ui.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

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
        DropdownMenuItem(
            text = CollectionComposables.headerLambda as @Composable () -> Unit,
            onClick = { onEdit(); expanded.value = false },
            leadingIcon = CollectionComposables.editIconLambda as @Composable () -> Unit
        )
        // This is the only item whose text and icon depend on isSelected. Both are rebuilt from it
        // on each composition.
        DropdownMenuItem(
            text = ActionLambda2(isSelected, 1) as @Composable () -> Unit,
            onClick = { onDelete(); expanded.value = false },
            leadingIcon = ArchiveIconComposable(isSelected) as @Composable () -> Unit
        )
        DropdownMenuItem(
            text = CollectionComposables.itemLambda as @Composable () -> Unit,
            onClick = { onMove(); expanded.value = false },
            leadingIcon = CollectionComposables.dialogLambda as @Composable () -> Unit
        )
    }
}
