/*
 * Draws one selectable collection row as a full-width card. A tap calls onClick, and a long press
 * opens a context menu whose open flag lives in a remembered boolean state. A selected row is
 * tinted with the primary container color, and other rows use the surface color. The card's body
 * is drawn by CollectionItemCard, which gets the shared expanded state and the callbacks.
 */
@file:JvmName("CollectionItemKt")

package app.ui.collection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollectionItem(
    icon: String,
    name: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onMove: (() -> Unit)? = null,
    isDimmed: Boolean = false,
    isHandleHidden: Boolean = false,
    modifier: Modifier = Modifier,
    count: Int = 0
) {
    // Whether the item's context menu is open
    val expanded = remember { mutableStateOf(false) }
    // A long press sets expanded only when isDimmed is false. The caller's modifier is not applied
    // to this Card; it is passed on to CollectionItemCard.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onClick,
                onLongClick = { if (!isDimmed) expanded.value = true }
            ),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        // Null edit, move and delete callbacks are replaced with empty lambdas, so
        // CollectionItemCard always receives non-null callbacks.
        CollectionItemCard(isSelected, isDimmed, modifier, isHandleHidden, icon, name, count, expanded, onEdit ?: {}, onMove ?: {}, onDelete ?: {})
    }
}

/**
 * Writes the value into the state, and any composable reading that state recomposes.
 */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
