package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.convert.converter
import net.braretro.NetSettings
import net.request.HttpMethod
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Sends a DELETE request on the calling thread and converts the response into a Boolean.
suspend fun CoroutineScope.deleteTodoTask(taskId: String): Boolean {
    val requestBuilder = a9fZx_2.V5kZo(this)
    requestBuilder.setPath(taskId)
    requestBuilder.method = HttpMethod.DELETE
    a9fZx_2.Q7kXt(this.coroutineContext, CoroutineExceptionHandler.Key, requestBuilder, null)
    // There is no caller block, so common headers follow the path and method directly.
    NetSettings.repository?.addCommonHeaders(requestBuilder)

    val response = requestBuilder.client
        .newCall(a9fZx_2.z7RpQ(Boolean::class.java, requestBuilder.okHttpRequest, requestBuilder))
        .execute()

    // Cancellation and NetException pass through unchanged. Anything else, including a
    // ClassCastException when the result is not a Boolean, is wrapped as a ConvertException.
    try {
        return response.request.converter().convert(typeOf<Boolean>().javaType, response) as Boolean
    } catch (t: CancellationException) {
        throw t
    } catch (t: NetException) {
        throw t
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
