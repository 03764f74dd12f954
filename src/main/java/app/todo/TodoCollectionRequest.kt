package app.todo

import com.drake.net.Put
import com.drake.net.request.BodyRequest
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.CoroutineScope

class TodoCollectionRequest(
    val url: String,
    val configure: BodyRequest.() -> Unit
) {
    /**
     * Suspends until the response arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope): TodoCollection = scope.Put<TodoCollection>(url, configure).await()
}
