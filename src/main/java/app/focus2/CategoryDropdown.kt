/*
 * Draws one category as a filter chip.
 */
package app.focus2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.FocusCategory

/** One category of the category grid: its icon and name, marked when it is the selected one. */
@Composable
fun CategoryDropdown(category: FocusCategory, isSelected: Boolean, onClick: () -> Unit) {
    // listOfNotNull drops a missing icon, so the label is then just the name, without a leading
    // space.
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        label = { Text(listOfNotNull(category.icon, category.name).joinToString(" ")) },
        modifier = Modifier.padding(4.dp)
    )
}
