/*
 * Fills a button's content slot: when given a Composer as its first argument, it emits a progress
 * spinner if built with loading true and an add icon otherwise.
 */
package app.limit.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable

/**
 * Button content that shows a small spinner while loading and the add icon otherwise.
 */
class LoadingOrAddIcon(val loading: Boolean) : Function2<Any?, Any?, Any?> {
    /**
     * loading is fixed at construction, so switching between spinner and icon needs a new
     * instance; obj2 is ignored.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        (obj as Composer).runComposable {
            // The spinner is 20dp in size with a 2dp stroke.
            if (loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            else Icon(Icons.Filled.Add, "添加")
        }
        return Unit
    }
}
