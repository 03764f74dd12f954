/*
 * Draws the archive toggle in the theme's secondary colour, choosing between the filled Archive
 * and Unarchive images by the flag passed in.
 */
package app.ui.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Icon and label follow the archived flag fixed at construction. Showing the other state needs a
 * new instance.
 */
class ArchiveIconComposable(val archived: Boolean) : Function2<Composer, Int, Unit> {
    /**
     * The tint is read from MaterialTheme on each invocation, so the icon follows whichever colour
     * scheme encloses the call; the changed flags are dropped because runComposable passes 0.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // An archived collection shows the unarchive icon, which is the action a tap would
        // take, not the current state. The label follows the same flag.
        Icon(
            if (archived) Icons.Filled.Unarchive else Icons.Filled.Archive,
            if (archived) "取消归档" else "归档",
            tint = MaterialTheme.colorScheme.secondary
        )
    }
}
