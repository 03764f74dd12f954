/*
 * Deletes a collection or a task from the local database and, when a login token is stored, from
 * the server too. Each remote request runs on the IO dispatcher through async and is awaited, so
 * callers suspend until it finishes.
 */
package app.todo

import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.ComposeNodeHelper

/**
 * 删除合集函数（无回调）
 */
suspend fun deleteCollection(
    viewModel: TodoViewModel,
    itemId: String,
    scope: CoroutineScope
) {
    val dao = viewModel.collectionDao
    val token = MMKVUtil.token
    
    // 未登录时只删除本地数据
    if (token.isBlank()) {
        dao.deleteCollectionById(itemId)
        return
    }

    val url = ComposeNodeHelper.buildUrl("https://api.todoservice.example/apiv2/app/timetodo/todo/collections/", itemId)
    // await rethrows any failure of the request, so in that case the local row is kept; it is
    // removed only after the server call completes.
    scope.async(Dispatchers.IO + SupervisorJob()) { with(DeleteTodoRequest(url)) { invoke() } }.await()
    dao.deleteCollectionById(itemId)
}

/**
 * 删除任务函数（无回调）
 */
suspend fun deleteTask(
    viewModel: TodoViewModel,
    itemId: String,
    scope: CoroutineScope
) {
    val dao = viewModel.taskDao
    val token = MMKVUtil.token
    
    // 未登录时只删除本地数据
    if (token.isBlank()) {
        dao.deleteTaskById(itemId)
        return
    }

    // Unlike collections, the task's local row is deleted first, so it is already gone if the
    // remote delete then fails.
    dao.deleteTaskById(itemId)
    val url = ComposeNodeHelper.buildUrlWithSeparator("https://api.todoservice.example/apiv2/app/timetodo/todo/tasks", "/", itemId)
    scope.async(Dispatchers.IO + SupervisorJob()) { deleteTodoTask(url) }.await()
}
