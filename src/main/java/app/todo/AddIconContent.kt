package app.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws the add icon with a content description.
 */
object AddIconContent : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).runComposable { Icon(Icons.Default.Add, contentDescription = "添加任务") }
        return Unit
    }
}
