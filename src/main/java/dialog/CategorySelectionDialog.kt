/*
 * Wraps FocusSelectCategoryContent in a Compose Dialog and passes it the categories, the current
 * selection, both callbacks and the composition's LocalNavController. The same onDismissRequest
 * closes the Dialog and is handed to the content.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.core2.LocalNavController
import app.focus2.FocusSelectCategoryContent
import com.telnerix.call.data.FocusCategory

/**
 * 专注分类选择：点一项即交给 [onCategorySelected]，当前分类用主色标出；加号打开分类管理。
 */
@Composable
fun CategorySelectionDialog(
    categories: List<FocusCategory>,
    currentCategory: FocusCategory?,
    onCategorySelected: (FocusCategory) -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        FocusSelectCategoryContent(categories, currentCategory, onCategorySelected, onDismissRequest, LocalNavController.current)
    }
}
