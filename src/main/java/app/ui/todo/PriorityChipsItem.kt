/*
 * Renders a labelled row of filter chips, one per TaskPriority entry, for picking a task's
 * priority. The selection is hoisted: the chip equal to selectedPriority shows as selected, and a
 * tap reports that chip's priority through onPriorityChange, leaving the caller to update the
 * state.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.TaskPriority
import unnamed.PriorityChipLabel

/**
 * 优先级选择芯片
 */
@Composable
fun LazyItemScope.PriorityChipsItem(
    selectedPriority: TaskPriority,
    onPriorityChange: (TaskPriority) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "优先级",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Chips follow the enum's declaration order. Tapping the already selected chip calls
            // onPriorityChange again with the same value, so the choice cannot be cleared here.
            TaskPriority.entries.forEach { priority ->
                FilterChip(
                    selected = selectedPriority == priority,
                    onClick = { onPriorityChange(priority) },
                    label = { PriorityChipLabel(priority) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = if (selectedPriority == TaskPriority.NONE) {
                            // Selected colors come from selectedPriority, not the chip's own
                            // priority. For the one selected chip these are equal. NONE gets gray,
                            // and every other priority gets its own color at 20% opacity as the
                            // background.
                            Color.Gray.copy(alpha = 0.2f)
                        } else {
                            Color(selectedPriority.color).copy(alpha = 0.2f)
                        },
                        selectedLabelColor = if (selectedPriority == TaskPriority.NONE) {
                            // The label uses the same color at full opacity, so it stands out
                            // against the tinted background.
                            Color.Gray
                        } else {
                            Color(selectedPriority.color)
                        }
                    )
                )
            }
        }
    }
}
