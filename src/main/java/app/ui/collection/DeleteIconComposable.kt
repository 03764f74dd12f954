/*
 * Each invocation emits the filled Delete icon, labelled delete for screen readers and tinted with
 * the error colour of the MaterialTheme around the call, so it follows light and dark schemes.
 */
package app.ui.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws the delete icon of the collection menu in the error colour.
 */
object DeleteIconComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Icon(Icons.Default.Delete, "删除", tint = MaterialTheme.colorScheme.error)
    }
}
