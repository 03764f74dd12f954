package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.convert.converter
import net.braretro.NetSettings
import net.request.HttpMethod
import net.request.RequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Sends a POST request on the calling thread and converts the response into a TodoTask.
suspend fun CoroutineScope.createTodoTask(
    taskId: String,
    builder: RequestBuilder.() -> Unit,
): TodoTask {
    val requestBuilder = a9fZx_2.V5kZo(this)
    requestBuilder.setPath(taskId)
    requestBuilder.method = HttpMethod.POST
    a9fZx_2.Q7kXt(this.coroutineContext, CoroutineExceptionHandler.Key, requestBuilder, null)
    // The caller's block runs after path and method are set, so anything it sets wins; common
    // headers are added after it.
    requestBuilder.builder()
    NetSettings.repository?.addCommonHeaders(requestBuilder)

    // execute() blocks the calling thread until the response arrives.
    val response = requestBuilder.client
        .newCall(a9fZx_2.z7RpQ(TodoTask::class.java, requestBuilder.okHttpRequest, requestBuilder))
        .execute()

    try {
        return response.request.converter().convert(typeOf<TodoTask>().javaType, response) as TodoTask
    } catch (t: CancellationException) {
        throw t
    } catch (t: NetException) {
        throw t
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
