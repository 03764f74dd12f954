/*
 * Four shared (Composer, Int) lambdas, each emitting one fixed Text through runComposable:
 * contentCard shows edit, itemCard delete, managementItem the collection-name label and editDialog
 * the description label. As @JvmField statics they are the same instances on every use.
 */
package app.ui.collection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Texts of the collection menu entries and labels of the collection dialog's fields, wrapped by
 * CollectionComposables and IconComposables.
 */
object CollectionComposables2 {
    @JvmField
    val contentCard: (Composer, Int) -> Unit = { c, _ -> c.runComposable { Text("编辑") } }

    @JvmField
    val itemCard: (Composer, Int) -> Unit = { c, _ -> c.runComposable { Text("删除") } }

    @JvmField
    val managementItem: (Composer, Int) -> Unit = { c, _ -> c.runComposable { Text("合集名称") } }

    @JvmField
    val editDialog: (Composer, Int) -> Unit = { c, _ -> c.runComposable { Text("描述") } }
}
