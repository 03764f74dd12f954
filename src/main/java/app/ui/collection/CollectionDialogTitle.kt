/*
 * The title is chosen from isEdit on each invocation; since isEdit is fixed per instance,
 * switching between the new and edit titles needs a fresh instance.
 */
package app.ui.collection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Title of the collection dialog (showCollectionDialog): 编辑合集 when a collection is edited, else
 * 新建合集. kind 0, the dialog's title, is the only kind the tree uses.
 */
class CollectionDialogTitle(
    private val isEdit: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Text(if (isEdit) "编辑合集" else "新建合集") }
    }
}
