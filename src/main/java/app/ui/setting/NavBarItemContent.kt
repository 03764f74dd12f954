/*
 * Draws one row of a reorderable list of navigation-bar entries. Each row has a drag handle, the
 * entry's icon and title, and an on/off switch. Fixed rows have neither handle nor switch, and a
 * 48 dp spacer keeps their icons in line with the other rows. The background turns darker while
 * the row is dragged. Switch changes go through ItemCheckedUpdater into the shared
 * SnapshotStateList at this row's index.
 */
package app.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableCollectionItemScope
import app.launch.ScaffoldExtConfig

/**
 * index is the row's position in items, which the switch updater writes to.
 */
internal class NavBarItemContent(
    private val isFixed: Boolean,
    private val item: ScaffoldExtConfig,
    private val enabled: Boolean,
    private val index: Int,
    private val items: SnapshotStateList<Pair<Int, Boolean>>,
)  {
    /**
     * The caller passes the reorderable item scope so the handle can use its drag modifier.
     */
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                .background(
                    if (isDragging) MaterialTheme.colorScheme.surfaceVariant
                                      else MaterialTheme.colorScheme.surface
                )
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                    RoundedCornerShape(8.dp)
                ).padding(16.dp),
            Arrangement.Start, Alignment.CenterVertically
        ) {
            // Fixed items get no drag handle, only a placeholder of the same width
            if (!isFixed) {
                // onClick is empty; dragging comes from draggableHandle, not from the button
                // click.
                IconButton(onClick = {}, modifier = with(scope) { Modifier.draggableHandle() }, content = DragHandleIcon as @Composable () -> Unit)
            } else Spacer(Modifier.width(48.dp))
            Spacer(Modifier.width(16.dp))
            Icon(
                item.navItem.unselectedIcon,
                null,
                Modifier.size(24.dp)
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) fills the remaining width, which pushes the switch to the row's end.
            Text(item.navItem.title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // The updater is remembered per index, so a row moved to a new position gets a new
            // updater for its new slot instead of writing to the old one.
            if (!isFixed) Switch(checked = enabled, onCheckedChange = remember(index) {
                ItemCheckedUpdater(
                    items,
                    index
                )
            })
        }
    }
}
