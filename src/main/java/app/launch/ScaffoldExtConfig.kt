package app.launch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import unnamed.BottomNavItem

/**
 * One page of the home screen: its bottom-bar item and the slots MainScreen gives its Scaffold.
 * [onNavIconClick] is the page's navigation-icon action (the todo drawer).
 */
class ScaffoldExtConfig(
    val navItem: BottomNavItem,
    val topBar: (@Composable () -> Unit)? = null,
    val floatingActionButton: (@Composable () -> Unit)? = null,
    val onNavIconClick: (() -> Any?)? = null,
    val content: @Composable (PaddingValues) -> Unit,
)
