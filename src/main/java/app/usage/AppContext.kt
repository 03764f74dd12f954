/*
 * Draws the fixed 查看更多 text and ignores the scope and the change flags, so every call looks the
 * same.
 */
package app.usage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/** Label of the day list's "more" button ([NavLambdas.lambda]). */
object AppContext : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composer.runComposable { Text("查看更多") }
    }
}
