/*
 * Inserts a new collection into local storage. When a login token is stored, it then sends the
 * collection to the server and saves it locally as synced. sortOrder is the current collection
 * count, so the new one goes after the others: with 4 existing collections it gets 4.
 */
package app.todo

import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 创建任务集合；有登录 token 时异步处理后标记为已同步并更新
 */
suspend fun CoroutineScope.createCollectionTask(
    name: String,
    description: String?,
    iconName: String,
    colorHex: String,
    viewModel: TodoViewModel
) {
    val newCollection = TodoCollection(
        name = name,
        description = description,
        icon = iconName,
        color = colorHex,
        sortOrder = viewModel.mutableUiState.value.collections.size
    )
    viewModel.collectionDao.insertCollection(newCollection)
    // The row is read back from the DAO instead of reusing newCollection. The whole sync step is
    // skipped if that read returns null.
    val createdCollection = viewModel.collectionDao.getLastCollection()
    if (createdCollection != null && MMKVUtil.token.isNotBlank()) {
        val updatedCollection = createdCollection.copy(syncStatus = SyncStatus.SYNCED)
        val writer = TodoCollectionJsonWriter(updatedCollection, 1)
        // The request runs on the IO dispatcher, and await suspends until it finishes. A failure
        // is rethrown here, so the synced state is never saved when the request fails.
        async(kotlinx.coroutines.Dispatchers.IO + SupervisorJob()) {
            FetchTodoCollections(this, writer).invoke()
        }.await()
        viewModel.collectionDao.updateCollection(updatedCollection)
    }
}
