package app.todo

import com.drake.net.Put
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.CoroutineScope

internal class PutTodoCollectionRequest internal constructor(
    private val url: String,
    private val initializer: TodoCollectionJsonWriter,
) {
    // The initializer runs after url and method are set and before common headers and request
    // building, so whatever it writes is part of the built request.
    suspend operator fun CoroutineScope.invoke(): TodoCollection = Put<TodoCollection>(url) { initializer(this) }.await()
}
