package app.todo

import com.drake.net.Delete
import kotlinx.coroutines.CoroutineScope

// Sends a DELETE request and converts the response into a Boolean.
suspend fun CoroutineScope.deleteTodoTask(taskId: String): Boolean = Delete<Boolean>(taskId).await()
