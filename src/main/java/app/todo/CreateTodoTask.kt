package app.todo

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineScope

// Sends a POST request and converts the response into a TodoTask. The caller's block runs after
// path and method are set, so anything it sets wins; common headers are added after it.
suspend fun CoroutineScope.createTodoTask(
    taskId: String,
    builder: BodyRequest.() -> Unit,
): TodoTask = Post<TodoTask>(taskId, builder).await()
