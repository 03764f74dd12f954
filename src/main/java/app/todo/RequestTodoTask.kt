package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoTask
import converter.RequestConverters
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.braretro.NetConfig
import request.HttpMethod2

/**
 * 以 PUT 方式发送请求，并将响应转换为 TodoTask
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun requestTodoTask(url: String, configBlock: TodoTaskJsonWriter, scope: CoroutineScope): TodoTask{
    val req = a9fZx_2.V5kZo(scope)
    req.setUrl(url)
    req.setMethod(HttpMethod2.PUT)
    a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, req, null)
    configBlock.invoke(req)
    // Common headers are added only when a repository is configured, and after configBlock has
    // run.
    NetConfig.repository?.addCommonHeaders(req)
    
    val request = a9fZx_2.z7RpQ(TodoTask::class.java, req.method, req)
    val call = req.okHttpClient.newCall(request)
    
    val response = call.execute()
    // Cancellation and NetException pass through unchanged so callers still see them; any other
    // converter failure is wrapped in ConvertException carrying the response.
    try {
        val type = typeOf<TodoTask>().javaType
        return (RequestConverters.converterOf(response.request).convert(type, response) as TodoTask)
    } catch (e: CancellationException) { throw e
    } catch (e: NetException) { throw e
    } catch (e: Throwable) { throw ConvertException(response, "An unexpected error occurred in the converter", e) }
}
