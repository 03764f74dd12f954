package app.todo

import com.drake.net.Put
import com.drake.net.request.BodyRequest
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineScope

class FetchTodoTaskLambda(private val taskId: String, private val configBlock: BodyRequest.() -> Unit) {
    // The url and PUT are set before configBlock runs, so the block can override them; the
    // interceptor runs after it and sees the final request settings.
    suspend fun invoke(scope: CoroutineScope): TodoTask = scope.Put<TodoTask>(taskId, configBlock).await()
}
