package dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.FocusCategory

/**
 * 专注分类选择：点一项即交给 [onCategorySelected]，当前分类用主色标出。
 */
@Composable
fun CategorySelectionDialog(
    categories: List<FocusCategory>,
    currentCategory: FocusCategory?,
    onCategorySelected: (FocusCategory) -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text("选择分类") },
        text = {
            LazyColumn {
                items(categories) { category ->
                    Text(
                        text = listOfNotNull(category.icon, category.name).joinToString(" "),
                        color = if (category.id == currentCategory?.id) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.fillMaxWidth().clickable { onCategorySelected(category) }.padding(12.dp)
                    )
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismissRequest) { Text("取消") } }
    )
}
