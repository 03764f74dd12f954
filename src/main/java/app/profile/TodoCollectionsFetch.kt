package app.profile

import com.drake.net.Get
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.TodoCollectionsFetch(): List<TodoCollection> =
    Get<List<TodoCollection>>("https://api.service.example/apiv2/app/timetodo/todo/collections").await()
