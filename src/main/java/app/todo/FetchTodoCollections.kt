package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoCollection
import net.braretro.NetConfig
import convert.findTag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import request.HttpMethod2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchTodoCollections(private val scope: CoroutineScope, val callback: TodoCollectionJsonWriter) {
    // Posts the collections request and converts the body with the converter tagged on the request.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(): TodoCollection {
        val rh = a9fZx_2.V5kZo(scope)
        rh.url("https://api.todo-service.example/apiv2/app/timetodo/todo/collections")
        rh.method = HttpMethod2.POST
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, rh, null)
        // The callback sees the URL and POST method already set. Common headers are added only
        // after it returns.
        callback.invoke(rh)
        // With no repository, no common headers are added.
        NetConfig.repository?.addCommonHeaders(rh)
        val okRequest = a9fZx_2.z7RpQ(TodoCollection::class.java, rh.pendingRequest, rh)
        // execute() blocks the calling thread until the response arrives.
        val response = rh.client.newCall(okRequest).execute()
        // CancellationException and NetException pass through unchanged, so cancellation and
        // network errors are not reported as converter failures. Any other error becomes a
        // ConvertException that carries the response.
        return try {
            val converter = response.request.findTag()
            converter.convert(typeOf<TodoCollection>().javaType, response) as TodoCollection
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
