/*
 * Draws one focus category row by handing the category, the drag flag and a modifier from
 * CommonUtils to CategoryItem, while restoring the row calls the view model's restoreCategory.
 */
package app.focus2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gesture.ModifierFactory
import app.todo.TaskActionCallback
import app.usage.ui.CommonUtils
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel

@Composable
private fun ModifierFactory.FocusCategoryItemContent(
    category: FocusCategory,
    viewModel: FocusCategoryViewModel,
    selectedState: MutableState<FocusCategory?>,
    confirmState: MutableState<Boolean>,
    isDragging: Boolean,
) {
    // remember(category) keeps one TaskActionCallback across recompositions and builds a new one
    // only when a different category is passed.
    CategoryItem(
        category = category,
        modifier = CommonUtils.defaultModifier(this, Modifier),
        isDragging = isDragging,
        callback = remember(category) { TaskActionCallback(category, selectedState, confirmState) },
        onRestore = { viewModel.restoreCategory(category) }
    )
}
