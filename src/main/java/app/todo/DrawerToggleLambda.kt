package app.todo

import androidx.compose.material3.DrawerState

class DrawerToggleLambda(val drawerState: DrawerState, val kind: Int) {
    // Kind 4 opens the drawer; every other kind closes it.
    suspend fun invoke() {
        // open and close are suspend calls, so this must run in a coroutine.
        if (kind != 4) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
}
