/*
 * Each invocation emits the filled Edit icon, labelled edit for screen readers and tinted with the
 * primary colour of the MaterialTheme around the call, so it follows the active scheme.
 */
package app.ui.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws the edit icon of the collection menu in the primary colour.
 */
object EditIconComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Icon(Icons.Default.Edit, "编辑", tint = MaterialTheme.colorScheme.primary)
    }
}
