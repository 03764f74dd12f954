/*
 * Draws a collection header row with a menu button, a bold title and an overflow menu holding a
 * single search item. The title comes first from the task filter, then from the selected
 * collection's name, and otherwise falls back to a fixed all-items label. Both the whole row and
 * its menu icon call onOpenMenu, so a tap anywhere on the header opens the menu. The dropdown's
 * open state lives only inside this composable through remember.
 */
package app.ui.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel

/**
 * 合集头部栏：左侧菜单按钮与当前筛选（或所选合集）标题，右侧更多菜单
 */
@Composable
fun CollectionHeaderSelector(
    collections: List<TodoCollection>,
    selectedCollectionId: String?,
    onOpenMenu: () -> Unit,
    onSearch: () -> Unit,
    onSort: () -> Unit,
    modifier: Modifier = Modifier,
    filter: TodoViewModel.TaskFilter?
) {
    // The filter takes priority over the selection: with filter TODAY the label is always the
    // today text, even when a collection is selected.
    val titleText = when(filter) {
        TodoViewModel.TaskFilter.TODAY -> "今日"
        TodoViewModel.TaskFilter.TOMORROW -> "明日"
        TodoViewModel.TaskFilter.THIS_WEEK -> "本周"
        else -> {
            // A null id, or an id that matches no entry in collections, gives the same all-items
            // label. For example, id "x" with no collection "x" shows that label rather than an
            // empty title.
            if (selectedCollectionId == null) "全部"
            else collections.firstOrNull { it.id == selectedCollectionId }?.name ?: "全部"
        }
    }

    // The row-level clickable makes the whole header a target for onOpenMenu, in addition to the
    // icon button below.
    Row(
        modifier = Modifier
            .clickable(onClick = onOpenMenu)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onOpenMenu) {
            Icon(Icons.Filled.Menu, contentDescription = null)
        }

        // 标题
        Text(
            text = titleText,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.weight(1f)) // 推动右侧按钮到最右边

        // 右侧按钮（放到更多菜单中）
        var expanded by remember { mutableStateOf(false) }
        // Wrapping the icon and the DropdownMenu in one Box anchors the popup to the overflow
        // icon.
        Box(contentAlignment = Alignment.TopStart) {
            // This toggles the menu, so a second tap on the icon while it is open closes it.
            IconButton(onClick = {
                expanded = !expanded
            }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            // A tap outside the menu or a back press resets expanded, so the next icon tap opens
            // the menu again.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The item closes the menu before it forwards to onSearch.
                DropdownMenuItem(
                    text = { Text("搜索") },
                    onClick = {
                        expanded = false
                        onSearch()
                    }
                )
            }
        }
    }
}
