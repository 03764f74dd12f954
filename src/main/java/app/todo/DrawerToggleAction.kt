/*
 * Drawer callback whose behavior is chosen by kind. Each branch launches a coroutine on the given
 * scope that runs DrawerToggleLambda with a different integer code, and the secondary constructor
 * defaults to kind 0.
 */
package app.todo

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerToggleAction(private val kind: Int, private val drawerState: DrawerState, private val scope: CoroutineScope) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val drawerState = this.drawerState
            // Kind 0 acts only when the drawer is open and returns whether it did, so a caller can
            // tell if the event was consumed.
            if (drawerState.isOpen) {
                scope.launch(block = { DrawerToggleLambda(drawerState, 5).invoke() })
                true
            } else false
        }
        1 -> { scope.launch(block = { DrawerToggleLambda(drawerState, 0).invoke() }); Unit }
        2 -> { scope.launch(block = { DrawerToggleLambda(drawerState, 2).invoke() }); Unit }
        else -> { scope.launch(block = { DrawerToggleLambda(drawerState, 4).invoke() }); Unit }
    }

    constructor(drawerState: DrawerState, scope: CoroutineScope) : this(0, drawerState, scope)
}
