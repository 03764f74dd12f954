/*
 * Each invocation emits one filled DragHandle icon at a fixed 24 dp through runComposable,
 * dropping the changed flags; as an object it is one instance shared by every caller.
 */
package app.ui.setting

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable

/**
 * Stateless singleton that draws a 24 dp drag-handle icon with a content description.
 */
object DragHandleIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Icon(Icons.Default.DragHandle, "拖动", Modifier.size(24.dp))
    }
}
