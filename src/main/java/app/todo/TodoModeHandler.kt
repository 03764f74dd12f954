package app.todo

import androidx.compose.material3.DrawerState
import com.telnerix.call.ui.todo.TodoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind picks how the argument is read. 0 means a collection id; any other value means a
 * TaskFilter.
 */
internal class TodoModeHandler(
    private val viewModel: TodoViewModel,
    private val handlerScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        when (kind) {
            0 -> {
                // A null id is accepted and passed on. A non-String argument throws
                // ClassCastException.
                val collectionId = selected as String?
                viewModel.selectCollection(collectionId)
                viewModel.setViewMode(TodoViewModel.TaskFilter.COLLECTION)
                handlerScope.launch { DrawerToggleLambda(drawerState, 0).invoke() }
            }
            else -> {
                val mode = selected as TodoViewModel.TaskFilter
                viewModel.setViewMode(mode)
                // Choosing any filter other than COLLECTION drops the selected collection, so it
                // does not linger behind a different view.
                if (mode != TodoViewModel.TaskFilter.COLLECTION) viewModel.selectCollection(null)
                handlerScope.launch { DrawerToggleLambda(drawerState, 0).invoke() }
            }
        }
    }
}
