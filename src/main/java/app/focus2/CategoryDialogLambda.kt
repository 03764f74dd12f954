/*
 * Shows the category name inside Chinese quotes; kind is never read.
 */
package app.focus2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable
import com.telnerix.call.data.FocusCategory

/** The delete confirmation's question for [category] (the list passes kind 1). */
class CategoryDialogLambda(val category: FocusCategory, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text("确定删除分类“${category.name}”吗？")
    }
}
