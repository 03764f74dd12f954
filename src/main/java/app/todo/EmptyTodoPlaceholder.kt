/*
 * Shows an empty-state card: an emoji, a title, a hint line and a tonal button, all centred in a
 * rounded column. The button's click is routed through a remembered DismissAction built from the
 * view model and the dialog flag. The button's label comes from a shared composable lambda, not
 * inline text.
 */
package app.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.todo.TodoViewModel

@Composable
internal fun EmptyTodoPlaceholder(
    viewModel: TodoViewModel,
    showAddTaskDialog: MutableState<Boolean>,
) {
    // The first padding sits outside the clip and the second inside it. So the rounded shape is
    // inset 8/24 dp from the parent, and the content sits a further 16/32 dp inside the rounded
    // edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🎯", fontSize = 32.sp)
        Text("没有待完成的待办", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text("点击 + 或下方按钮创建一个提醒，保持节奏", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        // The remember is keyed on viewModel only, so a new view model builds a new action. If a
        // different showAddTaskDialog object arrives on recomposition, the old action is kept.
        val onClick = remember(viewModel) { DismissAction(viewModel, showAddTaskDialog, 2) }
        FilledTonalButton(onClick = { onClick.invoke() }) { TodoScreenComposables.todoScreenLambda.invoke(this, currentComposer, 0) }
    }
}
