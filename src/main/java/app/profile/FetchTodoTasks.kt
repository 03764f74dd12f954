package app.profile

import com.drake.net.Get
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineScope

class FetchTodoTasks(private val url: String) {
    suspend fun fetch(scope: CoroutineScope): List<TodoTask> = scope.Get<List<TodoTask>>(url).await()
}
