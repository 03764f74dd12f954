/*
 * Invoking the singleton emits the filled Add icon through runComposable, which calls it with 0 as
 * the changed flags, so the argument passed in here is not used.
 */
package app.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws the add icon with a content description. Its key in
 * TodoScreenComposables.lambda1 is 707324138.
 */
object AddIconContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Icon(Icons.Default.Add, contentDescription = "添加任务") }
    }
}
