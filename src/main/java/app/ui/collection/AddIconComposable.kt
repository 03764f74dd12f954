/*
 * One shared Function2 over Composer and changed flags: each invocation emits one filled Add icon
 * through runComposable, which ignores the incoming flags and passes 0.
 */
package app.ui.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws the add icon of the new-collection button (AddIconLambdas.addIconLambda).
 */
object AddIconComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The description string is the accessibility label for the new-collection button.
        Icon(Icons.Default.Add, "新建合集")
    }
}
