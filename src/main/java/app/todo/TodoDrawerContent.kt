package app.todo

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.todo.TodoDrawerSheetContent
import com.telnerix.call.ui.todo.TodoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the drawer's dependencies so the composable can be called without arguments.
 */
internal class TodoDrawerContent(
    private val todoViewModel: TodoViewModel,
    private val drawerScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val mainViewModel: MainViewModel,
    private val drawerOpen: State<com.telnerix.call.ui.todo.TodoUiState>,
) {
    @Composable
    internal operator fun invoke() {
        // The sheet spans 80% of the width and the full height. Only its end corners are rounded,
        // so the edge facing the content is curved while the screen edge stays square.
        ModalDrawerSheet(
            modifier = Modifier.fillMaxWidth(0.8f).fillMaxHeight(),
            drawerShape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
            content = {
                with(TodoDrawerSheetContent(todoViewModel, drawerScope, drawerState, mainViewModel, drawerOpen)) { Content() }
            }
        )
    }
}
