/*
 * Three shared RowScope lambdas for Material button content; each ignores its scope and flags and
 * emits one fixed Text through runComposable. @JvmField makes them static fields, so Java callers
 * read these same instances without getters.
 */
package app.ui.collection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Button texts of the collection dialog, wrapped by IconComposables: collapseIcon is the confirm
 * button, expandIcon the cancel button, toggle the icon picker button.
 */
object ButtonComposables {
    @JvmField
    val collapseIcon: (RowScope, Composer, Int) -> Unit = { _, c, _ -> c.runComposable { Text("确定") } }

    @JvmField
    val expandIcon: (RowScope, Composer, Int) -> Unit = { _, c, _ -> c.runComposable { Text("取消") } }

    @JvmField
    val toggle: (RowScope, Composer, Int) -> Unit = { _, c, _ -> c.runComposable { Text("选择") } }
}
