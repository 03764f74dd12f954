/*
 * Renders one collection row with the label and an optional count on the left. Unless the handle
 * is hidden, a drag handle and a dropdown menu follow on the right. Colours come from the selected
 * and dimmed flags, and for the label dimming takes priority over selection. Whether the menu is
 * open is held in the caller's menuExpanded, and the edit, delete and move callbacks go straight
 * through to the menu content.
 */
package app.ui.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CollectionItemCard(
    isSelected: Boolean,
    isHandleHidden: Boolean,
    handleModifier: Modifier,
    isDimmed: Boolean,
    prefix: String,
    suffix: String,
    count: Int,
    menuExpanded: MutableState<Boolean>,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onMove: () -> Unit
) {
    val textColor = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurface
    // Dimming wins over selection for the label: a dimmed, selected row gets a 60% onSurface label
    // instead of white, while its count and handle tint still start from white.
    val mainColor = if (isDimmed) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f) else textColor
    val countColor = if (isSelected) textColor else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Text(
                    text = "$prefix $suffix",
                    color = mainColor,
                    fontSize = 16.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
                // The count appears only when it is positive and the handle is shown, so hiding
                // the handle also hides a count such as [3].
                if (count > 0 && !isHandleHidden) {
                    Text(text = "[$count]", color = countColor, fontSize = 12.sp)
                }
            }
        }

        if (!isHandleHidden) {
            Icon(
                imageVector = Icons.Default.DragHandle,
                contentDescription = "拖拽",
                modifier = handleModifier,
                tint = textColor.copy(alpha = if (isDimmed) 0.3f else 0.6f)
            )
            // The menu only opens when menuExpanded is set somewhere else, and dismissing it
            // clears that flag.
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // CollectionMenuContent returns a value that is invoked with the menu's
                // ColumnScope as its argument, and that call emits the menu items.
                CollectionMenuContent(onEdit, onDelete, onMove, menuExpanded, isDimmed)(this)
            }
        }
    }
}
