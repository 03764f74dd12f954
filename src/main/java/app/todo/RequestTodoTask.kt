package app.todo

import com.drake.net.Put
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineScope

/**
 * 以 PUT 方式发送请求，并将响应转换为 TodoTask
 */
suspend fun requestTodoTask(url: String, configBlock: TodoTaskJsonWriter, scope: CoroutineScope): TodoTask =
    scope.Put<TodoTask>(url) { configBlock(this) }.await()
