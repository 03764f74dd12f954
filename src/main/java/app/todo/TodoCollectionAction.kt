package app.todo

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.telnerix.call.ui.todo.ArchiveCollectionLambda
import com.telnerix.call.ui.todo.ReorderCollectionsLambda
import com.telnerix.call.ui.todo.TodoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundSyncCoroutine

class TodoCollectionAction(private val viewModel: TodoViewModel, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val collectionId = p1 as String
            val isArchived = p2 as Boolean
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { ArchiveCollectionLambda(viewModel, collectionId, isArchived) }
            )
            // The sync runs in its own scope with errors dropped by the empty catch, and nothing
            // orders it relative to the IO job launched above.
            viewModel.scopeNetLife {
                BackgroundSyncCoroutine().run { syncTodoCollection(viewModel, collectionId) }
            }.catch { }
            Unit
        }
        else -> {
            val fromIndex = p1 as Int
            val toIndex = p2 as Int
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ReorderCollectionsLambda(viewModel, fromIndex, toIndex)
            )
            Unit
        }
    }
}
