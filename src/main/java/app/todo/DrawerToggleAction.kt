package app.todo

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerToggleAction(private val kind: Int, private val drawerState: DrawerState, private val scope: CoroutineScope) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Returns true only when an open drawer was handed to the close job, and false when it
            // is already closed and nothing is launched.
            val drawerState = this.drawerState
            if (drawerState.isOpen) {
                scope.launch(block = DrawerToggleLambda(drawerState, null, 5) as suspend CoroutineScope.() -> Unit)
                true
            } else false
        }
        1 -> { scope.launch(block = DrawerToggleLambda(drawerState, null, 0) as suspend CoroutineScope.() -> Unit); Unit }
        2 -> { scope.launch(block = DrawerToggleLambda(drawerState, null, 2) as suspend CoroutineScope.() -> Unit); Unit }
        else -> { scope.launch(block = DrawerToggleLambda(drawerState, null, 4) as suspend CoroutineScope.() -> Unit); Unit }
    }

    /**
     * Defaults to kind 0, the open-drawer check.
     */
    constructor(drawerState: DrawerState, scope: CoroutineScope) : this(0, drawerState, scope)
}
