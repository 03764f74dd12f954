package app.todo

import com.drake.net.Post
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.CoroutineScope

class FetchTodoCollections(private val scope: CoroutineScope, val callback: TodoCollectionJsonWriter) {
    // Posts the collection. The callback sees the URL and POST method already set; common headers
    // are added only after it returns.
    suspend fun invoke(): TodoCollection =
        scope.Post<TodoCollection>("https://api.todo-service.example/apiv2/app/timetodo/todo/collections") {
            callback(this)
        }.await()
}
