/*
 * Draws a tab's icon as a Function2 called with a Composer. When selected is true it uses
 * item.navItem's selected icon, otherwise the unselected one, and it gives no content description.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.launch.ScaffoldExtConfig
import app.ui.compose.runComposable

/**
 * Both fields are final, so a change in selection needs a new instance. Reusing an old one keeps
 * showing the previous icon.
 */
class TabIconContent(val selected: Boolean, val item: ScaffoldExtConfig) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Icon(if (selected) item.navItem.selectedIcon else item.navItem.unselectedIcon, null)
    }
}
