/*
 * Draws a full-width header row with a completed-task count on the left and a toggle button on the
 * right, pushed apart by SpaceBetween. The button's click goes through an action object bound to
 * showCompleted. The icon inside the button reads that same state.
 */
package app.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.setting.StateSetterAction

@Composable
fun LazyItemScope.CompletedCountItem(
    completedTasks: ArrayList<*>,
    showCompleted: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses only the list's size, so three completed tasks read 已完成 (3) and an empty
        // list shows 0.
        Text(
            text = "已完成 (${completedTasks.size})",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        
        // remember builds this action once for this spot in the composition and reuses it on every
        // recomposition, so a click never creates a new one.
        val onClick = remember { StateSetterAction(showCompleted, 14) }
        IconButton(
            onClick = { onClick.invoke() }
        ) {
            CompletedToggleIcon(showCompleted)
        }
    }
}
